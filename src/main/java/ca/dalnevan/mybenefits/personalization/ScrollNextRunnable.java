/*
 * Scrolls the activity's category list one page forward, and does nothing once the current
 * position is the last category.
 */
package ca.dalnevan.mybenefits.personalization;

public final class ScrollNextRunnable implements Runnable {
    public final PersonalizationActivity activity;

    public ScrollNextRunnable(PersonalizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int position = activity.position + 1;
        // With three categories at position 2, the target 3 is out of range, so no scroll happens.
        if (position < activity.favouriteTypes.size()) {
            activity.list.smoothScrollToPosition(position);
        }
    }
}
