/*
 * One Runnable type drives both spotlight carousel timers, chosen by kind: 0 moves the pager to
 * the next page, and any other value ticks the circular progress ring. When c_2.i returns true for
 * the item view's context, the advance is skipped and the ring is set back to 0 without
 * rescheduling. The advance task does not repost itself; the next one is queued by
 * CarouselPageCallback when the page changes.
 */
package ca.dalnevan.mybenefits.home.list;

import android.content.Context;

public final class CarouselTask implements Runnable {

    public final SpotlightViewHolderModernised spotlight;

    public final int kind;

    public CarouselTask(SpotlightViewHolderModernised spotlight, int kind) {
        this.kind = kind;
        this.spotlight = spotlight;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                final Context context = spotlight.itemView.getContext();
                if (!com.bumptech.glide.c_2.i(context)) {
                    final int currentItem = spotlight.spotlightPager.getCurrentItem();
                    final int nextItem = currentItem + 1;
                    // Wraps from the last page to the first and jumps without animation; with 3
                    // offers, page 1 goes to 2 and page 2 goes to 0.
                    if (nextItem == spotlight.pagerAdapter.items.size()) {
                        spotlight.spotlightPager.setCurrentItem(0, false);
                    } else {
                        spotlight.spotlightPager.setCurrentItem(nextItem, false);
                    }
                }
                break;
            default:
                final Context context2 = spotlight.itemView.getContext();
                if (!com.bumptech.glide.c_2.i(context2)) {
                    // Counts 0 up to 101, reposting itself every (5000 - 500) / 100 = 45 ms. The
                    // first tick comes 50 ms after the start, so 101 reaches the ring at about 50
                    // + 100 × 45 = 4550 ms, before the 5000 ms advance. The run after that removes
                    // any pending copy and stops.
                    if (spotlight.progress < 101) {
                        spotlight.progress++;
                        spotlight.circular_carousel_progress.setProgress(spotlight.progress);
                        spotlight.progressHandler.postDelayed(this, (spotlight.carouselIntervalMs - 500L) / 100L);
                    } else {
                        spotlight.progressHandler.removeCallbacks(this);
                    }
                } else {
                    // Only the ring is reset, the progress field is kept, and nothing is reposted,
                    // so ticking stops until the task is posted again.
                    spotlight.circular_carousel_progress.setProgress(SpotlightViewHolderModernised.INITIAL_PROGRESS);
                }
                break;
        }
    }
}
