package app.ui;

/**
 * Part of the stand-in for the Urban Airship SDK (not served here), under the name the app's code
 * imports: how an in-app message display ended.
 */
public final class ResultCodes {

    public static final String DISMISSED = "user_dismissed";
    public static final String BUTTON_CLICK = "button_click";

    public final String type;
    /** The button action for BUTTON_CLICK, else null. */
    public final Object action;

    private ResultCodes(String type, Object action) {
        this.type = type;
        this.action = action;
    }

    public static ResultCodes dismissed() {
        return new ResultCodes(DISMISSED, null);
    }

    public static ResultCodes buttonClicked(Object action) {
        return new ResultCodes(BUTTON_CLICK, action);
    }
}
