/*
 * Callback that receives the position and text of a picked choice.
 */
package app.profile.ui;

public interface ChoiceListener {
    void onChoice(int index, String choice);
}
