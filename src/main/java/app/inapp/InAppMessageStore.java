/*
 * A contract through which an implementation follows an in-app message through its lifecycle
 * events and reports its display priority.
 */
package app.inapp;

public interface InAppMessageStore {
    void onPause(InAppMessage message);

    void onStart(InAppMessage message);

    void dismiss(InAppMessage message);

    void display(InAppMessage message, MessageFilter filter);

    void onResume(InAppMessage message);

    int getPriority(InAppMessage message);
}
