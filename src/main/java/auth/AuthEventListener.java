package auth;

import navigation.ActivityEvent;

/**
 * A home tab that follows the sign-in state: told when it changes and when a sign-in flow started
 * from the tab comes back.
 */
public interface AuthEventListener {
    /**
     * Called on each change of sign-in state, so the tab can redraw for it.
     */
    void onAuthChanged();

    void onActivityEvent(ActivityEvent event);
}
