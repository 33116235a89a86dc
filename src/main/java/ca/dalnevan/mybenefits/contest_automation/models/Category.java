/*
 * Gson-mapped category entry from the response JSON, holding an id, a Translation for its label
 * and a position, each set from its serialized key or by the setters.
 */
package ca.dalnevan.mybenefits.contest_automation.models;

import com.google.gson.annotations.SerializedName;

import ca.dalnevan.mybenefits.models.Translation;

public class Category {
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("category_text")
    private Translation categoryText;
    /**
     * Kept as text, so comparing positions as strings would put "10" before "2".
     */
    @SerializedName("category_position")
    private String categoryPosition;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryPosition() {
        return categoryPosition;
    }

    public Translation getCategoryText() {
        return categoryText;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryPosition(String categoryPosition) {
        this.categoryPosition = categoryPosition;
    }

    public void setCategoryText(Translation categoryText) {
        this.categoryText = categoryText;
    }
}
