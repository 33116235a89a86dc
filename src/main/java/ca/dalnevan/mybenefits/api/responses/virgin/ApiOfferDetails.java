/*
 * Serializable offer detail model holding translated attributes, form fields, scheduling config,
 * and game questions and rewards. getFormFields builds the form to show by copying every field
 * except the four identity fields into a new map and marking each copied field as required.
 */
package ca.dalnevan.mybenefits.api.responses.virgin;

import ca.dalnevan.mybenefits.api.responses.virgin.gamification.Question;
import ca.dalnevan.mybenefits.api.responses.virgin.gamification.Reward;
import ca.dalnevan.mybenefits.models.FormField;
import ca.dalnevan.mybenefits.models.Translation;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiOfferDetails implements Serializable {
    public Map<String, Translation> attributes;
    public Map<String, FormField> fields;
    public ApiOfferDetailsConfig config;
    public List<Question> questions_list;
    public List<Reward> reward_list;
    /**
     * Starts true for each new instance, so the skill-testing question counts as required unless a
     * caller clears it.
     */
    public boolean isRequiredSkillTestingQuestion = true;
    /**
     * These three strings start empty rather than null, so they can be compared or concatenated
     * before they are assigned.
     */
    public String questionid = "", answervalue = "", iscontestwinneroffer = "";

    /**
     * Leaves out the first name, last name, MDN and email fields and marks every remaining field as required.
     *
     * @return the form fields that should be shown to the user
     */
    public Map<String, FormField> getFormFields() {
        Map<String, FormField> list = new HashMap<>();
        if (fields != null) {
            for (String key : fields.keySet()) {
                switch (key) {
                    case "firstname":
                    case "lastname":
                    case "mdn":
                    case "email":
                        break;
                    default:
                            // This sets required on the shared FormField object, so the change
                            // also shows through fields and not only in the returned map. A null
                            // fields map gives an empty result. For fields {firstname, postal},
                            // the result is {postal}, with postal.required now "Y".
                            fields.get(key).required = "Y";
                            list.put(key, fields.get(key));
                }
            }
        }
        return list;
    }

    public List<Question> getQuestions_list() {
        return questions_list;
    }

    public List<Reward> getReward_list() {
        return reward_list;
    }

    public void setQuestions_list(List<Question> questions_list) {
        this.questions_list = questions_list;
    }

    public void setReward_list(List<Reward> reward_list) {
        this.reward_list = reward_list;
    }

    @Override
    public String toString() {
        return "ApiOfferDetails: { \n\t attributes: " + attributes + "\n\t fields: " + fields + "\n\t config: "
                + config + "\n}";
    }
}
