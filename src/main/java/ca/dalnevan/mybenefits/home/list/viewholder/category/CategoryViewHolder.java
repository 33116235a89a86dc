/*
 * Binds one home-screen category row: a header with the capitalized title, a see-all button, and a
 * horizontal list of offer cards drawn by a SuggestedOffersAdapter. The adapter is created on the
 * first bind and reused afterwards. On each bind it receives the offers, the fragment and the
 * first category name. fragment is set from outside and cleared by resetState, and whatever it
 * holds at bind time becomes the target of card taps.
 */
package ca.dalnevan.mybenefits.home.list.viewholder.category;

import util.ListUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;

import util.StringUtils;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.home.HomeFragment;

import com.bumptech.glide.c_2;

import homeitems.CategoryModel;
import holders.BaseCategoryViewHolder;
import listeners.SectionClickListener;

import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.Objects;

public class CategoryViewHolder extends BaseCategoryViewHolder {
    public static final int DEFAULT_INDEX = 0;

    public HomeFragment fragment;
    public SuggestedOffersAdapter adapter;
    @BindView(R.id.header_text_view) TextView headerTextView;
    @BindView(R.id.header_space) View headerSpace;
    @BindView(R.id.categories_recyclerView) public RecyclerView categoryRecyclerView;
    @BindView(R.id.seeall_btn) AppCompatImageButton seeAllBtn;
    @BindDrawable(R.drawable.offer_thumbnail_divider) Drawable dividerDrawable;

    public CategoryViewHolder(View itemView) {
        super(itemView);

        // Runs right after super, so categoryRecyclerView and dividerDrawable must already be
        // bound by the base constructor. Orientation 0 on the decoration is horizontal, matching
        // the layout manager, and index -1 appends the decoration.
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(itemView.getContext(), 0);
        itemDecoration.setDrawable(dividerDrawable);
        categoryRecyclerView.addItemDecoration(itemDecoration, -1);

        String forNowAnnouncement = itemView.getResources().getString(R.string.fornow_card_announcement);
        c_2.s(headerTextView.getContext(),headerTextView, 2, null);
    }

    @Override
    public final void resetState() {
        fragment = null;
    }

    public final void bind(final CategoryModel category) {
        headerTextView.setText(StringUtils.capitalize(category.title));

        //accessibility click seeall
        Context viewholderContext = seeAllBtn.getContext();
        c_2.s(viewholderContext,seeAllBtn, 3,
                viewholderContext.getString(R.string.suggested_offer_see_all));

        if (adapter == null) {
            // categoryNames must have an element at index 0, or an ArrayIndexOutOfBoundsException
            // is thrown.
            adapter = new SuggestedOffersAdapter(category.offers, category.categoryNames[DEFAULT_INDEX]);
            categoryRecyclerView.setAdapter(adapter);
        } else {
            Objects.requireNonNull(category.offers);
            // The list is swapped only when ListUtils reports the adapter's list empty or
            // different from category.offers. Null offers fail at requireNonNull first.
            if (!ListUtils.isNotEmpty(adapter.offers) || !ListUtils.sameItems(adapter.offers, category.offers)) {
                adapter.offers = category.offers;
                adapter.notifyDataSetChanged();
            }
        }
        // Each notifyDataSetChanged rebinds every card, so cards pick up the new fragment here and
        // the new title below. After resetState this passes null, and taps are ignored.
        adapter.fragment = fragment;
        adapter.notifyDataSetChanged();

        headerTextView.setOnClickListener(new SectionClickListener(this, category, 0));

        seeAllBtn.setOnClickListener(new SectionClickListener(this, category, 1));

        adapter.categoryTitle = category.categoryNames[DEFAULT_INDEX];
        adapter.notifyDataSetChanged();
    }

    public final void setHeaderVisible(boolean visible) {
        headerSpace.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
