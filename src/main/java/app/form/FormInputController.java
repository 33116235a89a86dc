package app.form;

/** A dropdown text field's popup state (FocusChangeDispatcher's last kind), updated on focus changes. */
public abstract class FormInputController {
    public boolean focused;
    public boolean pending;
    public boolean popupVisible;
    /**
     * The field whose popup these flags track. Null until assigned.
     */
    public android.widget.AutoCompleteTextView autoComplete;

    public abstract void refreshState();

    public abstract void setActive(boolean active);

    public abstract void setPopupVisible(boolean visible);
}
