/*
 * Binds a links section of the home list. It sets the section title, then creates a LinksAdapter
 * for the inner RecyclerView on the first bind, or swaps a new list into the existing adapter when
 * the content changed. The adapter is kept across binds and receives the fragment on every bind.
 * resetState clears the fragment here, and the adapter only sees that change at the next bind.
 */
package ca.dalnevan.mybenefits.home.list.viewholder.links;

import util.ListUtils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.homepage.User_Links;
import ca.dalnevan.mybenefits.home.HomeFragment;

import com.bumptech.glide.c_2;

import homeitems.LinksSection;
import holders.BaseCategoryViewHolder;
import util.StringUtils;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class LinksViewHolder extends BaseCategoryViewHolder {
    @BindView(2131362394)
    public RecyclerView linksRecyclerView;
    @BindView(2131362761)
    TextView quickLinksTextView;

    public LinksAdapter adapter;
    public HomeFragment fragment;

    @Override
    public final void resetState() {
        fragment = null;
    }

    public final void bind(LinksSection linksSection) {
        User_Links quickLinksSection = linksSection.userLinks;
        if (quickLinksSection != null) {
            // The title is set only when it is present and non-empty. Otherwise the TextView keeps
            // whatever text an earlier bind gave it.
            if (quickLinksSection.title != null && !TextUtils.isEmpty(quickLinksSection.title.getDisplayString())) {
                quickLinksTextView.setText(StringUtils.toDisplayText(quickLinksSection.title.getDisplayString()));
            }
        }

        // sourceTag[0] is read below, so categoryNames must have at least one entry or binding
        // throws.
        String[] sourceTag = linksSection.categoryNames;
        if (this.adapter == null) {
            // A null userLinks or list of links is treated as an empty list of links.
            List links =  quickLinksSection != null && quickLinksSection.links != null ? quickLinksSection.links : Collections.emptyList();
            String source = sourceTag[0];
            LinksAdapter newAdapter = new LinksAdapter();
            newAdapter.links = Objects.requireNonNull(links);
            adapter = newAdapter;
            linksRecyclerView.setAdapter(newAdapter);
        } else {
            List links = quickLinksSection != null && quickLinksSection.links != null ? quickLinksSection.links : Collections.emptyList();
            Objects.requireNonNull(links);
            // Only refresh when the list is empty or its content changed
            if(!ListUtils.isNotEmpty(adapter.links) || !ListUtils.sameItems(adapter.links, links)) {
                adapter.links = links;
                adapter.notifyDataSetChanged();
            }
        }

        c_2.s(quickLinksTextView.getContext(), quickLinksTextView, 2, quickLinksTextView.getContext().getString(2131952036));

        // The adapter gets the fragment on every bind, after it is sure to exist. Cards already on
        // screen keep their old fragment until they are bound again.
        adapter.fragment = fragment;
        String source = sourceTag[0];
    }

    public LinksViewHolder(View view) {
        super(view);
    }
}
