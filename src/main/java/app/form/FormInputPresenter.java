package app.form;

/** A dropdown text field's end-icon behaviour (FocusChangeDispatcher kind 3): re-applies its selection on focus changes. */
public interface FormInputPresenter {
    int getSelection();

    /**
     * Takes a value in the form getSelection returns, so a saved selection can be applied again.
     */
    void applySelection(int selection);

    void setPopupVisible(boolean visible);
}
