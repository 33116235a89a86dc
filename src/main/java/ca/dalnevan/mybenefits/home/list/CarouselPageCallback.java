/*
 * Reacts to each page change of a spotlight pager by restarting that holder's carousel timers. It
 * reads the offer at the pager's current item rather than the position argument and passes its
 * offerCode to c_2.a. While the holder is playing, the next auto-advance is pushed a full interval
 * away and the progress countdown starts again, so a page turned by hand or by the timer gets the
 * whole interval.
 */
package ca.dalnevan.mybenefits.home.list;

import androidx.viewpager2.widget.ViewPager2;

import android.view.View;

import app.offers.OfferRecord;

public final class CarouselPageCallback extends ViewPager2.OnPageChangeCallback {

    public final SpotlightViewHolderModernised holder;
    public final View view;

    public CarouselPageCallback(SpotlightViewHolderModernised holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final void onPageSelected(int position) {
        final OfferRecord offer = (OfferRecord) ((SpotlightPagerAdapter) holder.spotlightPager.getAdapter()).items.get(holder.spotlightPager.getCurrentItem());
        com.bumptech.glide.c_2.a(holder.spotlightPager.getContext(), offer.offerCode);
        // When paused nothing is reposted, so the timers stay stopped until
        // setCarouselPlayingState resumes them. The progress field goes back to 0 here, but the
        // ring is next redrawn by the first tick, 50 ms (5000 / 100) later, which shows 1.
        if (holder.playing) {
            holder.autoAdvanceHandler.removeCallbacks(holder.autoAdvanceTask);
            holder.autoAdvanceHandler.postDelayed(holder.autoAdvanceTask, holder.carouselIntervalMs);
            holder.progress = SpotlightViewHolderModernised.INITIAL_PROGRESS;
            holder.progressHandler.removeCallbacks(holder.progressTask);
            holder.progressHandler.postDelayed(holder.progressTask, holder.carouselIntervalMs / 100L);
            holder.carousel_controller.setContentDescription(view.getContext().getString(2131952309));
        }

    }
}
