/*
 * Adapter for the home screen list that turns each HomeItem into one of five row types by its
 * getType value: spotlight carousel (1), special section (2), category (3), links (4) and
 * tap-to-refresh (5). Creation and binding switch on the same number, and binding hands each
 * holder the home fragment. A spotlight row builds its own SpotlightPagerAdapter once per holder,
 * later only refreshes its data, and re-links the page indicator on each bind. pendingCategoryName
 * and pendingSectionTitle form a one-shot request that the next bound category or special row
 * consumes to scroll its inner list to a matching offer.
 */
package ca.dalnevan.mybenefits.home.list;

import androidx.recyclerview.widget.RecyclerView;

import util.ListUtils;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import ca.dalnevan.mybenefits.home.HomeFragment;
import ca.dalnevan.mybenefits.home.list.viewholder.TapToRefreshViewHolder;
import ca.dalnevan.mybenefits.home.list.viewholder.category.CategoryViewHolder;
import ca.dalnevan.mybenefits.home.list.viewholder.links.LinksViewHolder;
import ca.dalnevan.mybenefits.home.list.viewholder.special.SpecialViewHolder;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import holders.BaseCategoryViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.offers.OfferRecord;

import homeitems.CategoryModel;
import homeitems.HomeItem;
import homeitems.LinksSection;
import homeitems.SpecialSection;
import homeitems.SpotlightSection;


public final class HomeListAdapter extends RecyclerView.Adapter {
    /**
     * HomeItem rows in display order; each position's getType decides which holder class is
     * created and how it is bound.
     */
    public List items;
    public HomeFragment homeFragment;
    /**
     * Both pending fields must be non-null for a request to be considered; the category and
     * special binds match and clear them.
     */
    public String pendingCategoryName;
    public String pendingSectionTitle;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseCategoryViewHolder holder = null;

        // Each view type inflates its own layout resource; the links row also gets its
        // LinearLayoutManager and divider decoration once here rather than on every bind.
        if (1 == viewType) {
            holder = new SpotlightViewHolderModernised(util.AnalyticsBundles.inflate(parent, 2131558565, parent, false));
        } else if (3 == viewType) {
            holder = new CategoryViewHolder(util.AnalyticsBundles.inflate(parent, 2131558559, parent, false));
        } else if (2 == viewType) {
            holder = new SpecialViewHolder(util.AnalyticsBundles.inflate(parent, 2131558563, parent, false));
        } else if (4 == viewType) {
            View view = util.AnalyticsBundles.inflate(parent, 2131558566, parent, false);
            holder = new LinksViewHolder(view);
            view.getContext();
            ((LinksViewHolder) holder).linksRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            ((LinksViewHolder) holder).linksRecyclerView.addItemDecoration(new DividerItemDecoration(view.getContext(), 1));
        } else if (5 == viewType) {
            holder = new TapToRefreshViewHolder(util.AnalyticsBundles.inflate(parent, 2131558567, parent, false));
        }

        // A view type outside 1 to 5 leaves holder null, and requireNonNull then throws a
        // NullPointerException with this message.
        return Objects.requireNonNull(holder, "found unhandled item type");
    }

    @Override
    public final int getItemViewType(int position) {
        // The returned value arrives as viewType in onCreateViewHolder, so HomeItem.getType must
        // return one of the five handled numbers.
        return ((HomeItem) items.get(position)).getType();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseCategoryViewHolder viewHolder = (BaseCategoryViewHolder) holder;
        HomeItem categoryModel = (HomeItem) items.get(position);
        // Called on every bind before the type switch; for spotlight holders resetState is empty.
        viewHolder.resetState();

        // There is no default branch, so an unlisted type binds nothing, though onCreateViewHolder
        // already throws for such types.
        switch (categoryModel.getType()) {
            case 1: {
                final SpotlightViewHolderModernised spotHolder = (SpotlightViewHolderModernised) viewHolder;
                spotHolder.homeFragment = homeFragment;
                SpotlightSection spotlightCategory = (SpotlightSection) categoryModel;

                // First bind of this holder: offers must hold at least one element, because item 0
                // fills the description text before any tab is selected.
                if (spotHolder.pagerAdapter == null) {
                    spotHolder.pagerAdapter = new SpotlightPagerAdapter();
                    spotHolder.pagerAdapter.items = spotlightCategory.offers;
                    spotHolder.pagerAdapter.source = spotlightCategory.categoryNames[0];
                    spotHolder.spotlightPager.setAdapter(spotHolder.pagerAdapter);
                    final OfferRecord offer = (OfferRecord) spotHolder.pagerAdapter.items.get(0);
                    spotHolder.spotlightDescTv.setText(offer.offerCode);
                } else {
                    Objects.requireNonNull(spotlightCategory.offers,
                            "offers should not be null.  If it is, then it should be decided to be hidden much earlier than this.");

                    // Later binds keep the same adapter and swap in the new offers with a full
                    // refresh, unless the current list is non-empty and ListUtils.sameItems
                    // reports a match; an empty current list is always replaced.
                    if (!(ListUtils.isNotEmpty(spotHolder.pagerAdapter.items)
                            && ListUtils.sameItems(spotHolder.pagerAdapter.items, spotlightCategory.offers))) {
                        spotHolder.pagerAdapter.items = spotlightCategory.offers;
                        spotHolder.pagerAdapter.notifyDataSetChanged();
                    }
                }

                spotHolder.pagerAdapter.homeFragment = spotHolder.homeFragment;
                // Set on every bind because a recycled holder may now show another section; pages
                // already created keep the source they were built with.
                spotHolder.pagerAdapter.source = spotlightCategory.categoryNames[0];

                spotHolder.indicator.setClickable(false);
                spotHolder.indicator.setLongClickable(false);
                spotHolder.indicator.setFocusable(false);
                spotHolder.indicator.setFocusableInTouchMode(false);

                // A new listener is added on every bind of this holder, and the listener added by
                // the previous bind is removed first.
                Object previousListener = spotHolder.indicator.getTag();
                if (previousListener instanceof OffersTabSelectedListener) {
                    spotHolder.indicator.removeOnTabSelectedListener((OffersTabSelectedListener) previousListener);
                }
                OffersTabSelectedListener tabListener = new OffersTabSelectedListener(spotHolder, spotlightCategory);
                spotHolder.indicator.addOnTabSelectedListener(tabListener);
                spotHolder.indicator.setTag(tabListener);

                // attach the indicator to the pager
                TabLayout indicator = spotHolder.indicator;
                ViewPager2 spotlightPager = spotHolder.spotlightPager;
                // TabLayoutMediator links pager pages and indicator tabs both ways and rebuilds
                // the tabs when the adapter data changes; the indicator tabs have no text. The
                // pager needs its adapter before linking, which is why the adapter is set first
                // above. Attaching selects the tab for the current page at once so the indicator
                // starts in step.
                Object previousMediator = spotlightPager.getTag();
                // The mediator is kept in the pager's tag so the next bind of this holder can
                // detach it; otherwise a rebound holder would have two mediators driving the same
                // pager and tabs.
                if (previousMediator instanceof TabLayoutMediator) {
                    ((TabLayoutMediator) previousMediator).detach();
                }
                TabLayoutMediator mediator = new TabLayoutMediator(indicator, spotlightPager, (tab, tabPosition) -> {
                });
                mediator.attach();
                spotlightPager.setTag(mediator);
                break;
            }
            case 3: {
                final CategoryViewHolder categoryHolder = (CategoryViewHolder) viewHolder;
                // The header is hidden only when this row sits at adapter position 1.
                categoryHolder.setHeaderVisible(position != 1);
                categoryHolder.fragment = this.homeFragment;
                CategoryModel model = (CategoryModel) categoryModel;
                categoryHolder.bind(model);
                // A request matches only when both strings are non-blank after trimming and the
                // trimmed row title equals the trimmed category name. The search compares each
                // offer's trimmed region with pendingSectionTitle as it is, untrimmed, and takes
                // the first match, or 0 when none matches.
                if (pendingSectionTitle != null && pendingCategoryName != null) {
                    if (!pendingSectionTitle.trim().equals("")
                            && !pendingCategoryName.trim().equals("")) {
                        if (model.title.trim().equals(pendingCategoryName.trim())) {
                            // Example: pending category " Dining ", section "West", row title
                            // "Dining" and regions "East" and "West " give index 1, which is
                            // scrolled to 280 pixels from the start of the inner list.
                            int scrollToPosition = 0;
                            for (int i = 0; i < model.offers.size(); i++) {
                                if (((OfferRecord) model.offers.get(i)).region.trim().equals(pendingSectionTitle)) {
                                    scrollToPosition = i;
                                    break;
                                }
                            }
                            // scroll to position scrollToPosition
                            ((LinearLayoutManager) categoryHolder.categoryRecyclerView
                                    .getLayoutManager()).scrollToPositionWithOffset(scrollToPosition, 280);
                        }
                    }
                    // Both fields are cleared whenever they were non-null, matched or not, so the
                    // first category or special row bound after they are set consumes the request.
                    pendingCategoryName = null;
                    pendingSectionTitle = null;
                }
                break;
            }
            case 2: {
                final SpecialViewHolder specialHolder = (SpecialViewHolder) viewHolder;
                // Only the exact, untrimmed category name JUST FOR YOU passes pendingSectionTitle
                // to the holder, and this is set before bind runs.
                if (pendingSectionTitle != null
                        && pendingCategoryName != null
                        && pendingCategoryName.equals("JUST FOR YOU")) {
                    specialHolder.category = pendingSectionTitle;
                }

                specialHolder.setHeaderVisible(position != 1);
                specialHolder.fragment = this.homeFragment;
                SpecialSection specialCategory = (SpecialSection) categoryModel;
                specialHolder.bind(specialCategory);

                // Same matching, scrolling and one-shot clearing as the category case, using the
                // special section's title and offers.
                if (pendingSectionTitle != null && pendingCategoryName != null) {
                    if (!pendingSectionTitle.trim().equals("")
                            && !pendingCategoryName.trim().equals("")) {
                        if (specialCategory.title.trim().equals(pendingCategoryName.trim())) {
                            int scrollToPosition = 0;
                            for (int i = 0; i < specialCategory.offers.size(); i++) {
                                if (((OfferRecord) specialCategory.offers.get(i)).region.trim().equals(pendingSectionTitle)) {
                                    scrollToPosition = i;
                                    break;
                                }
                            }
                            // scroll to position scrollToPosition
                            ((LinearLayoutManager) specialHolder.categoryRecyclerView
                                    .getLayoutManager()).scrollToPositionWithOffset(scrollToPosition, 280);
                        }
                    }
                    pendingCategoryName = null;
                    pendingSectionTitle = null;
                }
                break;
            }
            case 4: {
                final LinksViewHolder linksHolder = (LinksViewHolder) viewHolder;
                linksHolder.fragment = this.homeFragment;
                LinksSection linksCategory = (LinksSection) categoryModel;
                linksHolder.bind(linksCategory);
                break;
            }
            case 5: {
                final TapToRefreshViewHolder zeroHolder = (TapToRefreshViewHolder) viewHolder;
                zeroHolder.fragment = this.homeFragment;
                break;
            }
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
