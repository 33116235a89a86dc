/*
 * Holder for the spotlight carousel row, which auto-advances its pager and fills a circular
 * progress ring toward each advance. Two Handler and CarouselTask pairs share the playing flag and
 * progress count: CarouselPageCallback restarts both whenever a page is selected while playing,
 * and the play/pause control toggles them. A key listener on the container adds keyboard paging.
 */
package ca.dalnevan.mybenefits.home.list;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import ca.dalnevan.mybenefits.home.HomeFragment;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import holders.BaseCategoryViewHolder;

import java.util.ArrayList;

public class SpotlightViewHolderModernised extends BaseCategoryViewHolder {

    /**
     * Time each page stays before auto-advance; tick delays derive from it, 50 ms for the first
     * tick and 45 ms after that.
     */
    public final long carouselIntervalMs = 5000;
    public static final int INITIAL_PROGRESS = 0;

    @BindView(2131362904)
    ViewPager2 spotlightPager;

    @BindView(2131362906)
    TabLayout indicator;

    @BindView(2131362901)
    TextView spotlightDescTv;

    @BindView(2131362900)
    LinearLayoutCompat spotlightContainer;

    @BindView(2131361969)
    ImageView carousel_controller;

    @BindView(2131362006)
    CircularProgressIndicator circular_carousel_progress;

    public boolean playing = true;
    public int progress = INITIAL_PROGRESS;

    /**
     * Built without a Looper argument, so both handlers post to the thread that constructs the
     * holder.
     */
    public final Handler autoAdvanceHandler = new Handler();
    public final CarouselTask autoAdvanceTask = new CarouselTask(this, 0);

    public final Handler progressHandler = new Handler();
    public final CarouselTask progressTask = new CarouselTask(this, 1);

    public SpotlightPagerAdapter pagerAdapter;
    public HomeFragment homeFragment;

    public SpotlightViewHolderModernised(View itemView) {
        super(itemView);

        // The bound views must already be filled when super returns, since the pager and container
        // are used here. Nothing is posted, so the timers first start from a page selection or a
        // resume.
        spotlightPager.registerOnPageChangeCallback(new CarouselPageCallback(this, itemView));
        spotlightContainer.setOnKeyListener(new SpotlightKeyListener(this));
    }

    @OnClick
    @SuppressWarnings("unused") // invoked from butter knife
    public void setCarouselPlayingState() {
        playing = !playing;
        // Resume posts the first progress tick after 50 ms and queues one advance after 5000 ms,
        // removing any pending advance first; pause sets the ring back to 0 and removes both
        // tasks.
        if (playing) {
            progressHandler.postDelayed(progressTask, carouselIntervalMs / 100L);
            autoAdvanceHandler.removeCallbacks(autoAdvanceTask);
            autoAdvanceHandler.postDelayed(autoAdvanceTask, carouselIntervalMs);
            carousel_controller.setImageResource(2131230923);
            carousel_controller.setContentDescription(itemView.getContext().getString(2131952309));
        } else {
            progress = INITIAL_PROGRESS;
            circular_carousel_progress.setProgress(progress);
            progressHandler.removeCallbacks(progressTask);
            autoAdvanceHandler.removeCallbacks(autoAdvanceTask);
            carousel_controller.setImageResource(2131230924);
            carousel_controller.setContentDescription(itemView.getContext().getString(2131952383));
        }
    }

    @Override
    public final void resetState() {
    }
}
