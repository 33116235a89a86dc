/*
 * Fills the carousel holder's view fields from its item view by resource id, and each lookup fails
 * when the view is missing or of the wrong type. The play/pause control also gets an
 * ActivityClickListener built with the holder and 1. unbind is empty, so the fields and the click
 * listener stay in place.
 */
package ca.dalnevan.mybenefits.home.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import app.contest.ui.ActivityClickListener;

import butterknife.Unbinder;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class SpotlightViewHolderModernised_ViewBinding implements Unbinder {

    public SpotlightViewHolderModernised_ViewBinding(SpotlightViewHolderModernised target, View source) {
        // findRequiredViewAsType finds and casts in one call; the other fields do the same in two
        // steps through findRequiredView and castView.
        target.spotlightPager = (ViewPager2) Utils.findRequiredViewAsType(
                source, 2131362904, "field 'spotlightPager'", ViewPager2.class);

        View view = Utils.findRequiredView(source, 2131362901, "field 'spotlightDescTv'");
        target.spotlightDescTv = (TextView) Utils.castView(view, 2131362901,
                "field 'spotlightDescTv'", TextView.class);

        view = Utils.findRequiredView(source, 2131362906, "field 'indicator'");
        target.indicator = (TabLayout) Utils.castView(view, 2131362906,
                "field 'indicator'", TabLayout.class);

        view = Utils.findRequiredView(source, 2131361969,
                "field 'carousel_controller' and method 'setCarouselPlayingState'");
        target.carousel_controller = (ImageView) Utils.castView(view, 2131361969,
                "field 'carousel_controller'", ImageView.class);
        view.setOnClickListener(new ActivityClickListener(target, 1));

        view = Utils.findRequiredView(source, 2131362006, "field 'circular_carousel_progress'");
        target.circular_carousel_progress = (CircularProgressIndicator) Utils.castView(view, 2131362006,
                "field 'circular_carousel_progress'", CircularProgressIndicator.class);

        view = Utils.findRequiredView(source, 2131362900, "field 'spotlightContainer'");
        target.spotlightContainer = (LinearLayoutCompat) Utils.castView(view, 2131362900,
                "field 'spotlightContainer'", LinearLayoutCompat.class);
    }

    @Override
    public void unbind() {
    }
}
