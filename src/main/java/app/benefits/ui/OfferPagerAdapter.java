/*
 * Builds the pages of a ViewPager, one list page per title. Each page is a RecyclerView with an
 * empty-state view and a retry button. The page position picks which of the five OfferAdapters the
 * list shows, and every page shares the same retry listener. Pages are added to the pager when
 * created and removed when destroyed, and the page view itself is the key object the pager tracks.
 */
package app.benefits.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.mybenefits.EmptyStateRecyclerView;

import listeners.ToolbarClickListener;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public final class OfferPagerAdapter extends PagerAdapter {

    public final OfferAdapter activeAdapter;
    public final OfferAdapter allAdapter;
    public final OfferAdapter contestAdapter;
    public final OfferAdapter expiredAdapter;
    public final OfferAdapter upcomingAdapter;
    public final ToolbarClickListener retryListener;
    public final ArrayList pageTitles;
    /**
     * These hold the most recently created page's list and layout manager; each instantiateItem
     * overwrites them.
     */
    public EmptyStateRecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    public OfferPagerAdapter(OfferAdapter allAdapter, ToolbarClickListener retryListener, ArrayList pageTitles, OfferAdapter activeAdapter, OfferAdapter expiredAdapter, OfferAdapter upcomingAdapter, OfferAdapter contestAdapter) {
        this.allAdapter = allAdapter;
        this.expiredAdapter = expiredAdapter;
        this.upcomingAdapter = upcomingAdapter;
        this.activeAdapter = activeAdapter;
        this.retryListener = retryListener;
        this.pageTitles = pageTitles;
        this.contestAdapter = contestAdapter;
    }

    @Override
    public final void destroyItem(ViewGroup viewPager, int position, Object obj) {
        viewPager.removeView((View) obj);
    }

    @Override
    public final int getCount() {
        // Page count follows the titles list; a position above 4 gets a page with no adapter set.
        return this.pageTitles.size();
    }

    @Override
    public final View instantiateItem(ViewGroup viewPager, int i) {
        View inflate = LayoutInflater.from(viewPager.getContext()).inflate(2131558478, viewPager, false);
        this.recyclerView = inflate.findViewById(R.id.recycler_view);
        this.recyclerView.getContext();
        this.layoutManager = new LinearLayoutManager(this.recyclerView.getContext());
        // Declares that item changes don't alter the list's size, letting RecyclerView skip a full
        // relayout.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setEmptyView(inflate.findViewById(R.id.empty_state_layout));
        EmptyStateRecyclerView emptyStateRecyclerView = this.recyclerView;
        // Positions map to adapters: 0 active, 1 expired, 2 upcoming, 3 contests, 4 all.
        switch (i) {
            case 0:
                emptyStateRecyclerView.setAdapter(this.activeAdapter);
                break;
            case 1:
                emptyStateRecyclerView.setAdapter(this.expiredAdapter);
                break;
            case 2:
                emptyStateRecyclerView.setAdapter(this.upcomingAdapter);
                break;
            case 3:
                emptyStateRecyclerView.setAdapter(this.contestAdapter);
                break;
            case 4:
                emptyStateRecyclerView.setAdapter(this.allAdapter);
                break;
        }
        Button button = inflate.findViewById(R.id.retry_button);
        TextView textView = inflate.findViewById(R.id.title_text_view);
        button.setOnClickListener(this.retryListener);
        com.bumptech.glide.c_2.s(button.getContext(), button, 3, null);
        com.bumptech.glide.c_2.s(textView.getContext(), textView, 2, null);
        // The page is added to the pager before it is returned; destroyItem removes this same
        // view.
        viewPager.addView(inflate);
        return inflate;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the page view as its key, so an identity comparison is enough.
        return view == obj;
    }
}
