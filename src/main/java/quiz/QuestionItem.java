package quiz;

import java.util.List;

// One skill-testing question: its expressions, the four answer options and the right answer.
public final class QuestionItem {
    public final int questionId;
    public final List expressions;
    public final List options;
    public final String correctAnswer;

    /**
     * Both lists are stored as passed, not copied, so later changes by the caller show through.
     */
    public QuestionItem(int questionId, List expressions, List options, String correctAnswer) {
        this.questionId = questionId;
        this.expressions = expressions;
        this.options = options;
        this.correctAnswer = correctAnswer;
    }
}
