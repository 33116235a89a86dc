package events;

/**
 * Stand-in for the Urban Airship layout reporting event (not served here), under the name the app's
 * code uses. listeners.ToolbarClickListener (kind 0) reports one to ModalActivity when its close
 * button is clicked: type 4, the time shown so far, and no layout state.
 */
public final class LayoutEvent {

    public final int type;
    public final long displayTime;
    public final Object state;

    public LayoutEvent(int type, long displayTime, Object state) {
        this.type = type;
        this.displayTime = displayTime;
        this.state = state;
    }
}
