/*
 * Carries one gamification question: its id, its text as a GameTranslation, an answer_value string
 * and an AnswerList of choices.
 */
package ca.dalnevan.mybenefits.api.responses.virgin.gamification;

import ca.dalnevan.mybenefits.models.GameTranslation;

import java.io.Serializable;

public class Question implements Serializable {

    public Integer question_id;
    public GameTranslation question;
    /**
     * Has no getter or setter, so code reads and writes it through the public field directly.
     */
    public String answer_value;
    public AnswerList answer_list;

    public AnswerList getAnswerList() {
        return answer_list;
    }

    public GameTranslation getQuestion() {
        return question;
    }

    public Integer getQuestionId() {
        return question_id;
    }

    public void setAnswerList(AnswerList answer_list) {
        this.answer_list = answer_list;
    }

    public void setQuestion(GameTranslation question) {
        this.question = question;
    }

    public void setQuestionId(Integer question_id) {
        this.question_id = question_id;
    }

}
