package app.ui;

/**
 * Part of the stand-in for the Urban Airship SDK (not served here), under the name the app's code
 * imports: a modal in-app message button and the action it carries.
 */
public final class ModalPayload {

    public final Object action;

    public ModalPayload(Object action) {
        this.action = action;
    }
}
