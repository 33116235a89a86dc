/*
 * Binds one offer row of the home list: a header, a see-all button and a horizontal RecyclerView
 * of offer cards. The constructor sets the horizontal layout and divider once. bind creates a
 * SpecialAdapter on the first call and afterwards only swaps in a changed list. It then gives the
 * adapter the current fragment and label, and attaches section click listeners to the header and
 * the see-all button. resetState clears the fragment here, and the adapter sees that change only
 * at the next bind.
 */
package ca.dalnevan.mybenefits.home.list.viewholder.special;

import homeitems.SpecialSection;

import util.ListUtils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;

import ca.dalnevan.mybenefits.home.HomeFragment;

import com.bumptech.glide.c_2;

import holders.BaseCategoryViewHolder;
import util.StringUtils;
import listeners.SectionClickListener;
import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.List;
import java.util.Objects;

public class SpecialViewHolder extends BaseCategoryViewHolder {
    @BindView(2131362893)
    public RecyclerView categoryRecyclerView;
    @BindView(2131362280)
    TextView headerTextView;
    @BindView(2131363018)
    View headerSpace;
    @BindView(2131362842)
    AppCompatImageButton seeAllBtn;
    @BindDrawable(2131230940)
    Drawable dividerDrawable;

    public SpecialAdapter adapter;
    public HomeFragment fragment;

    /**
     * Copied into the adapter only when the adapter is first created, so later changes do not
     * reach an existing adapter.
     */
    public String category;

    public static final int defaultSpacing;

    static {
        defaultSpacing = 0;
    }

    @Override
    public final void resetState() {
        fragment = null;
    }

    public final void bind(SpecialSection homeOffersGroupSection) {
        headerTextView.setText(StringUtils.toDisplayText(homeOffersGroupSection.title));

        String[] sourceTag = homeOffersGroupSection.categoryNames;
        List items = homeOffersGroupSection.offers;
        if (adapter == null) {
            SpecialAdapter adapter = new SpecialAdapter();
            // requireNonNull makes a section with no offer list fail here, at bind.
            adapter.items = Objects.requireNonNull(items);
            adapter.label = sourceTag[0];
            this.adapter = adapter;
            adapter.category = category;
            categoryRecyclerView.setAdapter(adapter);
        } else {
            Objects.requireNonNull(items);
            // Only refresh when the list is empty or its content changed
            if(!ListUtils.isNotEmpty(adapter.items) || !ListUtils.sameItems(adapter.items, items)) {
                adapter.items = items;
                adapter.notifyDataSetChanged();
            }
        }

        c_2.s(seeAllBtn.getContext(), seeAllBtn, 3, seeAllBtn.getContext().getString(2131952477));

        adapter.homeFragment = fragment;
        // The label is taken from the first category name on every bind, so a kept adapter follows
        // the current section. categoryNames needs at least one entry.
        adapter.label = homeOffersGroupSection.categoryNames[0];

        // The header and the see-all button use the same listener class, told apart by its last
        // argument: 0 here and 1 for see-all.
        this.headerTextView.setOnClickListener(new SectionClickListener(this, homeOffersGroupSection, 0));

        this.seeAllBtn.setOnClickListener(new SectionClickListener(this, homeOffersGroupSection, 1));
        adapter.label = homeOffersGroupSection.categoryNames[0];
    }

    public final void setHeaderVisible(boolean visible) {
        // GONE removes the spacer from the layout, so hiding it pulls the header up instead of
        // leaving a blank gap.
        headerSpace.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public SpecialViewHolder(View view) {
        super(view);
        // These fields are read right after super(view), so they must already be bound when it
        // returns.
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Orientation 0 is horizontal, matching the layout manager, so dividerDrawable is drawn
        // between neighbouring cards.
        DividerItemDecoration circleDivider = new DividerItemDecoration(view.getContext(), 0);
        circleDivider.setDrawable(dividerDrawable);
        // An index of -1 appends this decoration after any existing ones.
        categoryRecyclerView.addItemDecoration(circleDivider, -1);
        view.getResources().getString(2131951648);
        c_2.s(headerTextView.getContext(), headerTextView, 2, null);
    }
}
