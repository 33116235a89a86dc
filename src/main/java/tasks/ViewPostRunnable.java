package tasks;

import ca.dalnevan.mybenefits.personalization.PersonalizationActivity;

/**
 * Work posted to a view so it runs once the view is laid out (kind 12: a scheduled observer's
 * completion; kind 4: PersonalizationActivity
 * shows the category it was on when its profile comes back).
 */
public final class ViewPostRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public ViewPostRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 12: a scheduled observer's completion, handed on to its downstream.
        if (this.kind == 12) {
            ((app.reactive.ScheduledObserver) this.owner).downstream.onComplete();
            // Returns here so an observer owner is never cast to an activity.
            return;
        }
        // Every kind other than 12 casts the owner to PersonalizationActivity.
        PersonalizationActivity activity = (PersonalizationActivity) this.owner;
        activity.list.scrollToPosition(activity.position);
    }
}
