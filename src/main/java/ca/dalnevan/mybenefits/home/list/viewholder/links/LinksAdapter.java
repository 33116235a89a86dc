/*
 * Feeds a list of User_Links.Links to quick-link cards. onCreateViewHolder inflates and binds a
 * card, and onBindViewHolder gives each holder its link and the owning fragment. LinksViewHolder
 * sets links and fragment from outside, and links must be non-null before the list is drawn,
 * because getItemCount reads its size.
 */
package ca.dalnevan.mybenefits.home.list.viewholder.links;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.homepage.User_Links;
import ca.dalnevan.mybenefits.home.HomeFragment;

import com.bumptech.glide.c_2;

import util.AnalyticsBundles;

import java.util.List;
import java.util.Objects;

public final class LinksAdapter extends RecyclerView.Adapter {
    public List links;
    public HomeFragment fragment;

    @Override public final int getItemCount() {
        return this.links.size();
    }

    @Override public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LinksAdapter$ViewHolder quickLinksBindingHolder = (LinksAdapter$ViewHolder) viewHolder;
        User_Links.Links quickLink = (User_Links.Links)this.links.get(position);
        HomeFragment homeFragment = this.fragment;

        // requireNonNull throws on a null entry in the list, so a null link fails while binding
        // rather than later, on a click.
        quickLinksBindingHolder.link = Objects.requireNonNull(quickLink);
        quickLinksBindingHolder.fragment = homeFragment;

        // The card shows only the link's description; the holder keeps the whole link for the
        // click.
        quickLinksBindingHolder.winnerTextView.setText(quickLink.link_descr.getDisplayString());
    }

    @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without attaching it to parent, because RecyclerView attaches item
        // views itself.
        View inflate = AnalyticsBundles.inflate(parent, 2131558561, parent, false);
        LinksAdapter$ViewHolder quickLinksBindingHolder = new LinksAdapter$ViewHolder(inflate);
        ButterKnife.bind(quickLinksBindingHolder, inflate);

        c_2.s(quickLinksBindingHolder.rootLayout.getContext(), quickLinksBindingHolder.rootLayout, 6, null);
        return quickLinksBindingHolder;
    }
}
