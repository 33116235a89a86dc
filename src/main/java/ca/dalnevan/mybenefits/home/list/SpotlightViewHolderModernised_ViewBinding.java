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

import i1.b_2;

/**
 * Binds the carousel views; the controller click toggles play and pause.
 */
public class SpotlightViewHolderModernised_ViewBinding implements Unbinder {

    public SpotlightViewHolderModernised_ViewBinding(SpotlightViewHolderModernised target, View source) {
        target.spotlightPager = (ViewPager2) b_2.c(
                source, 2131362904, "field 'spotlightPager'", ViewPager2.class);

        View view = b_2.b(source, 2131362901, "field 'spotlightDescTv'");
        target.spotlightDescTv = (TextView) b_2.a(view, 2131362901,
                "field 'spotlightDescTv'", TextView.class);

        view = b_2.b(source, 2131362906, "field 'indicator'");
        target.indicator = (TabLayout) b_2.a(view, 2131362906,
                "field 'indicator'", TabLayout.class);

        view = b_2.b(source, 2131361969,
                "field 'carousel_controller' and method 'setCarouselPlayingState'");
        target.carousel_controller = (ImageView) b_2.a(view, 2131361969,
                "field 'carousel_controller'", ImageView.class);
        // ActivityClickListener kind 1 is the callback that calls setCarouselPlayingState.
        view.setOnClickListener(new ActivityClickListener(target, 1));

        view = b_2.b(source, 2131362006, "field 'circular_carousel_progress'");
        target.circular_carousel_progress = (CircularProgressIndicator) b_2.a(view, 2131362006,
                "field 'circular_carousel_progress'", CircularProgressIndicator.class);

        view = b_2.b(source, 2131362900, "field 'spotlightContainer'");
        target.spotlightContainer = (LinearLayoutCompat) b_2.a(view, 2131362900,
                "field 'spotlightContainer'", LinearLayoutCompat.class);
    }
}
