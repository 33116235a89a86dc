package ca.dalnevan.mybenefits.home.list.viewholder.special;

import sections.SpecialSection;

import lists.ListUtils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;

import ca.dalnevan.mybenefits.home.HomeFragment;

import com.bumptech.glide.GlideViewUtils;

import holders.BaseCategoryViewHolder;
import text.StringUtils;
import listeners.SectionClickListener;
import decoration.DividerDecoration;

import java.util.List;
import java.util.Objects;

/**
 * Home section that shows a horizontal row of offers with a header and a see-all button.
 */
public class SpecialViewHolder extends BaseCategoryViewHolder {
    @BindView
    public RecyclerView categoryRecyclerView;
    @BindView
    TextView headerTextView;
    @BindView
    View headerSpace;
    @BindView
    AppCompatImageButton seeAllBtn;
    @BindDrawable
    Drawable dividerDrawable;

    public SpecialAdapter adapter;
    public HomeFragment fragment;

    public String category;

    public static final int defaultSpacing;

    static {
        defaultSpacing = 0;
    }

    @Override
    public final void release() {
        fragment = null;
    }

    public final void bind(SpecialSection homeOffersGroupSection) {
        // The header text is set on every bind, unlike the quick links title.
        headerTextView.setText(StringUtils.formatText(homeOffersGroupSection.title));

        String[] sourceTag = homeOffersGroupSection.sourceTag;
        List items = homeOffersGroupSection.items;
        if (adapter == null) {
            SpecialAdapter adapter = new SpecialAdapter();
            // The category is set only when the adapter is created, so later changes to the
            // holder's category do not reach it.
            adapter.items = Objects.requireNonNull(items);
            adapter.sourceTag = sourceTag[0];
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

        GlideViewUtils.applyAccessibility(seeAllBtn.getContext(), seeAllBtn, 3, seeAllBtn.getContext().getString(2131952477));

        adapter.homeFragment = fragment;
        adapter.sourceTag = homeOffersGroupSection.sourceTag[0];

        // The header and see-all button share the listener class. The last argument, 0 or 1, tells
        // them apart.
        this.headerTextView.setOnClickListener(new SectionClickListener(this, homeOffersGroupSection, 0));

        this.seeAllBtn.setOnClickListener(new SectionClickListener(this, homeOffersGroupSection, 1));
        // sourceTag is assigned twice, with the same value.
        adapter.sourceTag = homeOffersGroupSection.sourceTag[0];
    }

    public final void setHeaderVisible(boolean visible) {
        headerSpace.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public SpecialViewHolder(View view) {
        super(view);
        // 0 selects horizontal orientation.
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(0));
        DividerDecoration circleDivider = new DividerDecoration(view.getContext(), 0);
        circleDivider.setDrawable(dividerDrawable);
        categoryRecyclerView.addItemDecoration(circleDivider, -1);
        view.getResources().getString(2131951648);
        GlideViewUtils.applyAccessibility(headerTextView.getContext(), headerTextView, 2, null);
    }
}
