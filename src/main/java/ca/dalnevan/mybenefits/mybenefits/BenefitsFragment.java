/*
 * Shows the user's redeemed offers in five tabs backed by an OfferListController, with a search
 * overlay and filter tags that narrow the current tab's list. onViewCreated builds the controller
 * and its sorters, the tabs, the pager and the search listeners, then asks NetworkService for the
 * active and past lists; onResume and onPause register and unregister the receiver. The search
 * text and the focusedOnSearch and focusedOnFilter flags are shared state: the OfferActionListener
 * callbacks set the flags, applySearchState chooses a mode from them, and the tab methods send the
 * result to the sorter of viewPager's current page. openOfferFromIntent can open an offer named in
 * the activity's intent extras.
 */
package ca.dalnevan.mybenefits.mybenefits;

import androidx.recyclerview.widget.DividerItemDecoration;

import app.benefits.ui.EnterKeyListener;
import app.benefits.ui.FilterOption;
import app.benefits.ui.OfferActionListener;
import app.benefits.ui.OfferListController;
import app.benefits.ui.OfferPagerAdapter;
import app.benefits.ui.StringListAdapter;
import benefits.TabTitleProvider;

import app.contest.ui.EditorActionHandler;

import app.shared.AnalyticsTracker;
import app.shared.AnalyticsTracker2;
import app.shared.AppComponent;
import app.shared.BaseFragment;
import app.shared.DataCache;

import listeners.ToolbarClickListener;

import util.StringUtils;

import app.events.EventBus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.gamification.finalstate.ErrorStateActivity;
import ca.dalnevan.mybenefits.models.RedeemedOffer;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.promo.PromoCodeActivity;
import ca.dalnevan.mybenefits.views.SwipeToggleViewPager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A fragment to show the offers to the user
 */
public class BenefitsFragment extends BaseFragment implements OfferActionListener {

    @BindView(2131362937)
    com.google.android.material.tabs.TabLayout tabLayout;
    @BindView(2131363082)
    SwipeToggleViewPager viewPager;
    @BindView(2131362517)
    AppCompatAutoCompleteTextView myOverlaySearchView;
    @BindView(2131362661)
    AppCompatImageButton clearSearch;
    @BindView(2131362515)
    AppCompatImageButton filterToggleButton;
    @BindView(2131362830)
    ConstraintLayout searchOverlayView;
    @BindView(2131362516)
    AppCompatButton overlayCancelBtn;
    @BindView(2131362833)
    RecyclerView searchTagRecyclerView;
    @BindView(2131362216)
    RecyclerView filterTagRecyclerView;
    /**
     * Filled with filterItems at the end of onViewCreated; setFilterTagSelected notifies it per
     * row, so it must exist before any tag callback runs.
     */
    public FilterTagAdapter filterTagAdapter;

    /**
     * Created in onViewCreated; openOfferFromIntent returns early while it is null and
     * synchronizes on it while reading the active or past list.
     */
    public OfferListController offerCollections;
    /**
     * Assigned in onViewCreated, which the fragment lifecycle runs before onResume and onPause use
     * it.
     */
    public EventBus receiverRegistry;
    public ArrayList<String> tabTitles;
    public String lastQuery;
    /**
     * The same instance is registered in onResume and unregistered in onPause, keeping the pair
     * balanced.
     */
    public final BenefitsEventHandler receiver = new BenefitsEventHandler(this);

    public static final int DEFAULT_TAB = 0;

    /**
     * Replaced by filterProvider.buildOptions() in onViewCreated; the same FilterOption objects go
     * into filterTagAdapter.tags, so setting selected here shows in the adapter after a notify.
     */
    public ArrayList<FilterOption> filterItems = new ArrayList<>();
    public FilterOption filterProvider;
    public DataCache dataCache;

    /**
     * Set to "saved" in onViewCreated; onStart turns it into an analytics page name and
     * openRedeemedOffer passes it to PromoCodeActivity.
     */
    public String listType = "BenefitsFragment";


    /**
     * When true, each onResume calls openOfferFromIntent; the intent's own extra then decides
     * whether anything opens.
     */
    public boolean isFromOfferDetails;

    public TabTitleProvider tabTitleProvider;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_benefits, container, false);
        // Binding must follow inflation because it looks up every @BindView id inside this view;
        // the bound fields are first used in onViewCreated.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();
        receiverRegistry.unregister(receiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        receiverRegistry.register(receiver);

        if (isFromOfferDetails) openOfferFromIntent();
    }

    public final void openOfferFromIntent() {
        // This local shadows the field and comes from the activity intent, so it alone governs
        // this method.
        boolean isFromOfferDetails = getActivity().getIntent().getBooleanExtra("is-from-off-details", false);
        String offid = getActivity().getIntent().getStringExtra("offerid");

        if (isFromOfferDetails) {
            // Clearing the extra at once keeps a later onResume from opening the same offer again.
            getActivity().getIntent().putExtra("is-from-off-details", false);

            //if the intent has the offerid coupon specified, we open that offerid's coupon details screen
            if (offid != null) {
                // The offerid extra is overwritten so a later call does not find the same id.
                getActivity().getIntent().putExtra("offerid", "no-offer-id");
                if (offerCollections == null) return;
                synchronized (offerCollections) {
                    // One index from indexOfOffer is read from activeOffers or pastOffers by the
                    // selected flags: if both are set the past entry wins because it is read last,
                    // and if neither is set off stays null and the no-references toast shows.
                    int offerIndex = offerCollections.indexOfOffer(offid);
                    if (offerIndex != -1) {
                        RedeemedOffer off = null;

                        if (offerCollections.selectedInActive) {
                            off = (RedeemedOffer) offerCollections.activeOffers.get(offerIndex);
                        }

                        //corresponding offer for selected in past tab
                        if (offerCollections.selectedInPast) {
                            off = (RedeemedOffer) offerCollections.pastOffers.get(offerIndex);
                        }

                        if (off != null) {
                            openRedeemedOffer(off);
                            getActivity().getIntent().putExtra("is-from-off-details", false);
                        } else {
                            Toast.makeText(getActivity(), R.string.no_references_available, Toast.LENGTH_LONG).show();
                        }

                    } else {
                        // indexOfOffer returned -1, so the id is not in the controller.
                        Toast.makeText(getActivity(), R.string.coupon_not_available, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final AppComponent appComponent = VirginApplication.getComponent(getActivity());
        dataCache = appComponent.getDataCache();
        receiverRegistry = appComponent.getPreferences();
        tabTitleProvider = new TabTitleProvider();
        tabTitleProvider.context = (Context) appComponent.contextProvider.get();
        filterProvider = new FilterOption((Context) appComponent.contextProvider.get());

        final ArrayList<String> searchTermsList;
        listType = "saved";
        // Keywords arrive as one translated string split on a literal pipe: "a|b|c" gives three
        // tags, and trailing empty pieces are dropped, so "a|b|" gives two. A null translation
        // gives an empty list.
        String searchString = getTranslation("benefits_search_keywords");
        if (searchString != null) {
            searchTermsList = new ArrayList<>(Arrays.asList(searchString.split("\\|")));
        } else {
            searchTermsList = new ArrayList<>();
        }

        final StringListAdapter tagAdapter = new StringListAdapter(searchTermsList, this);
        // Orientation 1 is vertical, and index -1 adds the divider at the end of the decorations.
        searchTagRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1),
                -1);
        searchTagRecyclerView.setAdapter(tagAdapter);
        // AutoCompleteTextView treats a threshold of 0 as 1, so suggestions start with the first
        // typed character.
        myOverlaySearchView.setThreshold(0);
        // One listener class serves clear, filter toggle and cancel, told apart by its second
        // argument.
        clearSearch.setOnClickListener(new SearchToolbarClickListener(this, 0));
        myOverlaySearchView.setOnTouchListener(new SearchTouchListener(this));
        myOverlaySearchView.setOnFocusChangeListener(new SearchFocusListener(this));
        filterToggleButton.setOnClickListener(new SearchToolbarClickListener(this, 1));
        overlayCancelBtn.setOnClickListener(new SearchToolbarClickListener(this, 2));
        myOverlaySearchView.setOnEditorActionListener(new EditorActionHandler(this, 1));
        myOverlaySearchView.setOnKeyListener(new EnterKeyListener(this));

        // notify the tag search adapter when my search input has changed
        myOverlaySearchView.addTextChangedListener(new SearchTextWatcher(this, tagAdapter));
        // Each sorter gets a back-reference to this fragment and the controller reports offer
        // actions to it, before the sorters are handed to the pager adapter.
        offerCollections = new OfferListController(dataCache);
        offerCollections.sorterDefault.fragment = this;
        offerCollections.sorterPast.fragment = this;
        offerCollections.sorterActive.fragment = this;
        offerCollections.sorterFour.fragment = this;
        offerCollections.sorterThree.fragment = this;
        offerCollections.sorterAll.fragment = this;
        offerCollections.actionListener = this;
        filterItems = filterProvider.buildOptions();

        // The title order fixes the tab indices that the filter methods map to sorters: 0 active,
        // 1 sorterFour, 2 sorterThree, 3 sorterAll, 4 past.
        final ArrayList<String> titles = new ArrayList<>();
        final Context titleContext = tabTitleProvider.context;
        titles.add(titleContext.getString(2131952121));
        titles.add(titleContext.getString(2131952125));
        titles.add(titleContext.getString(2131952146));
        titles.add(titleContext.getString(2131951872));
        titles.add(titleContext.getString(2131952151));
        tabTitles = titles;

        // add a tab for each title
        for (String tabTitle : tabTitles) {
            final com.google.android.material.tabs.TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabTitle);
            tabLayout.addTab(tab);
        }

        // keep the tabs and the view pager in sync
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        // Page changes move the tab indicator, while TabSelectedListener handles taps on tabs.
        final com.google.android.material.tabs.TabLayout.TabLayoutOnPageChangeListener pageChangeListener = new com.google.android.material.tabs.TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setSwipeEnabled(false);
        viewPager.setAdapter(new OfferPagerAdapter(offerCollections.sorterPast, new ToolbarClickListener(this, 5),
                tabTitles, offerCollections.sorterActive,
                offerCollections.sorterFour, offerCollections.sorterThree, offerCollections.sorterAll));

        refreshHost();

        // Get the list of the active coupons
        context.startService(new Intent(context, NetworkService.class)
                .putExtra("task-type", "GET_MY_BENEFITS_ACTIVE")
                .putExtra("clear-benefits", true));

        // Get the list of the past coupons
        context.startService(new Intent(context, NetworkService.class)
                .putExtra("task-type", "GET_MY_BENEFITS_PAST")
                .putExtra("clear-benefits", true));

        // Tags are added to the adapter's list directly, so notifyDataSetChanged is needed to show
        // them.
        filterTagAdapter = new FilterTagAdapter(this);
        filterTagRecyclerView.setAdapter(filterTagAdapter);
        filterTagAdapter.tags.addAll(filterItems);
        filterTagAdapter.notifyDataSetChanged();
        com.bumptech.glide.c_2.s(filterToggleButton.getContext(), filterToggleButton,
                3, getString(R.string.copywrite_a11y_filter));
        com.bumptech.glide.c_2.s(overlayCancelBtn.getContext(), overlayCancelBtn,
                3, getString(R.string.voice_back_title));
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Any listType other than "saved" is set to "used" and reported as history.
        if (listType.equals("saved")) {
            listType = "saved";
            AnalyticsTracker.trackPageView("my benefits", "saved");
        } else {
            listType = "used";
            AnalyticsTracker.trackPageView("my benefits", "history");
        }
    }

    public boolean focusedOnSearch = false;
    public boolean focusedOnFilter = false;
    public String searchQuery = "";

    /**
     * When a tag flag is on, typed text is cleared and the flagged tag filters are reapplied to
     * the current tab; otherwise filterCurrentTab clears tags and flags and filters by
     * searchQuery.
     */
    public static void applySearchState(BenefitsFragment fragment) {
        if (fragment.focusedOnFilter || fragment.focusedOnSearch) {
            fragment.clearSearchText();
            if (fragment.focusedOnSearch) {
                fragment.applyFocusSearchToTab();
            }
            if (fragment.focusedOnFilter) {
                fragment.applyFocusFilterToTab();
            }
        } else {
            fragment.filterCurrentTab();
        }
    }

    public final void setSearchOverlayVisibility(int visibility) {
        searchOverlayView.setVisibility(visibility);
    }

    /**
     * Keeps at most one tag selected: the row at position takes the given state and all others are
     * cleared, so -1 clears every row, as filterCurrentTab uses it.
     */
    public final void setFilterTagSelected(int position, boolean selected) {
        for (int i = 0; i < filterItems.size(); i++) {

            if (position == i) {
                filterItems.get(i).selected = selected;
            } else {
                filterItems.get(i).selected = false;
            }

            filterTagAdapter.notifyItemChanged(i);
        }
    }

    /**
     * getDetails() must be set or this throws NullPointerException. Physical offers go to
     * ErrorStateActivity with getMaGameDynamicTextOnImage as promo code; others go to
     * PromoCodeActivity with listType.
     */
    public final void openRedeemedOffer(RedeemedOffer offer) {
        AnalyticsTracker2.trackEvent(getActivity(), "My Benefits", "Benefit Actions",
                "Select Offer", offer.toString(), dataCache);
        showTabsHideKeyboard();

        navigateBack();
        if (offer.getDetails().isPhysicalOffer()) {
            String promoCode = offer.getDetails().getMaGameDynamicTextOnImage();
            ErrorStateActivity.start(getActivity(), offer.getDetails(), promoCode);
        } else {
            PromoCodeActivity.launchFromOffer(getActivity(), offer, listType, 2);
        }
    }

    public final void clearSearchText() {
        // With an empty query nothing changes, so the hint is reset only when text is actually
        // cleared.
        if (StringUtils.isNotEmpty(searchQuery)) {
            searchQuery = "";
            myOverlaySearchView.setText("");
            myOverlaySearchView.setHint(VirginApplication.getComponent(context).getSettings()
                    .getTranslationOrResource(R.string.my_benefits_search_benefits, "my_benefits_search_benefits"));
        }
    }

    public final void showTabsHideKeyboard() {
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getActivity().getCurrentFocus();
        // With nothing focused a new View is used so getWindowToken has a receiver instead of
        // throwing NullPointerException.
        if (view == null) {
            view = new View(getActivity());
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * An index outside 0 to 4 does nothing; focusedOnFilter both turns the expiring-soon filter on
     * and, when false, off.
     */
    public final void applyFocusFilterToTab() {
        if (viewPager.getCurrentItem() == 0) {
            offerCollections.sorterActive.filterExpiringSoon(focusedOnFilter);
        } else if (viewPager.getCurrentItem() == 1) {
            offerCollections.sorterFour.filterExpiringSoon(focusedOnFilter);
        } else if (viewPager.getCurrentItem() == 2) {
            offerCollections.sorterThree.filterExpiringSoon(focusedOnFilter);
        } else if (viewPager.getCurrentItem() == 3) {
            offerCollections.sorterAll.filterExpiringSoon(focusedOnFilter);
        } else if (viewPager.getCurrentItem() == 4) {
            offerCollections.sorterPast.filterExpiringSoon(focusedOnFilter);
        }
    }

    public final void filterCurrentTab() {

        // Clearing every tag and both flags first lets the text search replace any tag mode; an
        // empty query still runs filter("").
        setFilterTagSelected(-1, false);
        focusedOnFilter = false;
        focusedOnSearch = false;

        if (!searchQuery.isEmpty()) {
            filterTagRecyclerView.setVisibility(View.GONE);
        }

        if (viewPager.getCurrentItem() == 1) {
            offerCollections.sorterFour.offerFilter.filter(searchQuery);
        } else if (viewPager.getCurrentItem() == 0) {
            offerCollections.sorterActive.offerFilter.filter(searchQuery);
        } else if (viewPager.getCurrentItem() == 2) {
            offerCollections.sorterThree.offerFilter.filter(searchQuery);
        } else if (viewPager.getCurrentItem() == 3) {
            offerCollections.sorterAll.offerFilter.filter(searchQuery);
        } else if (viewPager.getCurrentItem() == 4) {
            offerCollections.sorterPast.offerFilter.filter(searchQuery);
        }
    }

    public final void applyFocusSearchToTab() {

        // The caret moves to the end of the text; filterRecent then gets focusedOnSearch, so false
        // undoes the recent filter.
        myOverlaySearchView.setSelection(myOverlaySearchView.getText().length());

        if (viewPager.getCurrentItem() == 0) {
            offerCollections.sorterActive.filterRecent(focusedOnSearch);
        } else if (viewPager.getCurrentItem() == 1) {
            offerCollections.sorterFour.filterRecent(focusedOnSearch);
        } else if (viewPager.getCurrentItem() == 2) {
            offerCollections.sorterThree.filterRecent(focusedOnSearch);
        } else if (viewPager.getCurrentItem() == 3) {
            offerCollections.sorterAll.filterRecent(focusedOnSearch);
        } else if (viewPager.getCurrentItem() == 4) {
            offerCollections.sorterPast.filterRecent(focusedOnSearch);
        }
    }

    @Override
    public final void onEmptyChanged(boolean isEmpty) {
        // Tag 0 follows isEmpty: text is cleared, filter mode is off and search mode matches the
        // tag.
        clearSearchText();

        focusedOnFilter = false;
        focusedOnSearch = isEmpty;
        applyFocusSearchToTab();
        setFilterTagSelected(0, isEmpty);
    }

    @Override
    public final void onRefreshChanged(boolean isRefresh) {
        // Tag 1 follows isRefresh and drives the expiring-soon filter of the current tab.
        clearSearchText();

        focusedOnFilter = isRefresh;
        focusedOnSearch = false;
        applyFocusFilterToTab();
        setFilterTagSelected(1, isRefresh);
    }

    /**
     * The flags are reset before the filter runs, so the tab shows its whole list again.
     */
    @Override
    public final void onLoadingChanged(boolean isLoading) {
        clearSearchText();

        focusedOnFilter = false;
        focusedOnSearch = false;
        applyFocusSearchToTab();
        // Tag 2 takes isLoading while the tab gets filterRecent(false).
        setFilterTagSelected(2, isLoading);
    }
}
