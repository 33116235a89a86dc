/*
 * Updates a VirginPageIndicator's dots when the page changes. The previously selected dot is
 * loaded with one image, selectedPage is updated, and the new dot is loaded with another image.
 */
package app.widgets;

import android.widget.ImageView;

import ca.dalnevan.mybenefits.views.VirginPageIndicator;

import com.bumptech.glide.Glide;

public final class PageIndicatorListener implements PageSelectedCallback {

    public final VirginPageIndicator indicator;

    public PageIndicatorListener(VirginPageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onPageSelected(int position) {

        final VirginPageIndicator indicator = this.indicator;

        int previousPage = indicator.selectedPage;

        // Selecting the current page again does nothing. Both selectedPage and position must be
        // valid indexes into indicators.
        if (previousPage != position) {
            final ImageView previousView = (ImageView) indicator.indicators.get(previousPage);
            Glide.with(previousView).load(2131755061).into(previousView);

            indicator.selectedPage = position;
            final ImageView selectedView = (ImageView) indicator.indicators.get(position);
            Glide.with(selectedView).load(2131755060).into(selectedView);
        }
    }
}
