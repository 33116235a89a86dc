/*
 * Drives a home screen of offers. It pulls offer indices, offer details, the profile and user
 * links from the data cache, turns them into list sections with matching toolbar tabs, and reacts
 * to event-bus results of background network work. The cache loads and event-bus registration
 * start in onResume, and the bus is unregistered in onPause, so the subscriber methods receive
 * events only while the fragment is resumed. An offer tap goes through onOfferSelected. That
 * method either opens details straight from the cached map or requests them and waits for a
 * NewOfferDetailsEvent that matches the pending offer. Expiry reminders share one
 * ServiceContainer, which holds the repository, the alarm manager and a slot for the running task.
 */
package ca.dalnevan.mybenefits.home;

import androidx.recyclerview.widget.RecyclerView;

import app.offers.ClickHandler;
import offers.ExpirationAlarmEvent;
import app.offers.SnackbarView;
import app.offers.ExpiryHolder;
import app.offers.ResultConsumer;
import app.offers.SnackbarHostAdapter;
import offers.NotificationPermissionListener;
import offers.OfferDataListener;
import app.offers.OfferDataTask;
import app.offers.OfferRecord;
import app.offers.ServiceContainer;
import app.offers.ActionRunnable;
import app.offers.SnackbarController;
import app.offers.CategoryLoadTask;
import app.offers.ViewClickHandler;

import categories.CategoryNameCache;

import androidx.core.app.NotificationManagerCompat;

import datalisteners.DataChangeListener;

import homeitems.CategoryModel;
import homeitems.FooterItem;
import homeitems.HomeItem;
import homeitems.LinksSection;
import homeitems.SpecialSection;
import homeitems.SpotlightSection;

import util.ListUtils;

import events.AuthMismatchEvent;
import events.GetOfferDetailsFailedEvent;
import events.InvalidOfferIdEvent;
import events.MiddleWareErrorEvent;
import events.NewOfferDetailsEvent;
import events.RemoteConnectionErrorEvent;
import events.SessionExpiredEvent;
import events.SyncEvent;
import events.SyncFailedEvent;
import events.MaintenanceEvent;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import api.request.RequestUtils;
import app.events.EventBus;
import app.common.DialogFactory;
import holders.SnackbarOptions;
import homeevents.HomeListener;
import listeners.ItemActionHandler;
import app.channels.ChannelIdProvider;
import location.GeolocationHelper;
import tasks.CacheType;
import util.StringUtils;
import app.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.homepage.User_Links;
import ca.dalnevan.mybenefits.discover.ExpirationAlarmReceiver;
import ca.dalnevan.mybenefits.home.list.HomeListAdapter;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.DiscoverItemsList;
import ca.dalnevan.mybenefits.models.OfferDetails;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.models.OfferIndices;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.models.RedeemedOffer;
import ca.dalnevan.mybenefits.models.Translation;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsActivity;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsListActivity;
import ca.dalnevan.mybenefits.views.profile.ProfilePillViewModernised;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.shared.AnalyticsTracker;
import app.shared.AnalyticsTracker2;
import app.shared.AppComponent;
import app.shared.BaseFragment;
import app.shared.BiometricSetupClickListener;
import app.shared.DataCache;
import app.shared.DialogCancelListener;
import app.shared.LocalizedStrings;


public class HomeFragment extends BaseFragment implements NotificationPermissionListener, OfferDataListener, ItemActionHandler, HomeListener {
    public static String TAG;
    // Whether the last homepage load reported new notifications ("Y"/"N"); set by HomepageTask.
    public static String hasNewNotifications;
    /**
     * Offer details keyed by the value an OfferRecord keeps in region; onOfferSelected looks
     * offers up by that key, and the load tasks receive the whole map.
     */
    public OfferDetailsMap offerDetailsMap;
    public DataCache dataStore;
    public EventBus eventBus;
    public ConnectivityManager connectivityManager;
    /**
     * Shared by reloadOffers, showExpirationSnackbar and startExpirationAlarmTask; its repository
     * stores the ExpiryHolder, its alarmManager schedules the reminder, and its task slot holds
     * the running OfferDataTask.
     */
    public ServiceContainer expirationScheduler;
    /**
     * The CategoryLoadTask most recently started by reloadOffers; it is cancelled before a
     * replacement is created, so only one runs at a time.
     */
    public CategoryLoadTask refreshTask;
    public boolean isSignedIn;

    /**
     * Cancelled in onDestroy if it is still running, then dropped.
     */
    public OfferDataTask loadTask;
    public final String tag = "HomeFragment";
    public boolean loaded = false;

    /**
     * Passed to dataStore.loadAsync for Profile in registerListeners; the three other
     * DataChangeListener fields differ only by their number and the type they are loaded for.
     */
    public final DataChangeListener profileListener = new DataChangeListener(this, 0);

    public HomeListAdapter homeAdapter;

    /**
     * Set in onCreateView when the intent extra "fd-link-two" equals "jfy". While set,
     * populateOffers and onNewOfferDetails skip navigateBack, and onResume calls refreshHost.
     */
    public boolean openJustForYou;

    /**
     * Position of the tab to reselect after populateOffers rebuilds the tabs; written to the
     * saved-state bundle and read back from savedState in onResume.
     */
    public int selectedTabIndex;
    /**
     * Created lazily by showExpirationSnackbar around rootLayout, then reused, so at most one
     * expiry snackbar is tracked.
     */
    public SnackbarController snackbarHelper;
    /**
     * The offer whose details were requested from the network; onNewOfferDetails compares incoming
     * details against its region.
     */
    public OfferRecord pendingOffer = null;
    public final DataChangeListener offerIndicesListener = new DataChangeListener(this, 1);
    public final DataChangeListener offerDetailsMapListener = new DataChangeListener(this, 2);

    /**
     * True from the moment onOfferSelected requests missing details until the matching
     * NewOfferDetailsEvent arrives.
     */
    public boolean awaitingOfferDetails;
    /**
     * Source label of the tap that is waiting for details; passed on when the details open, then
     * cleared.
     */
    public String offerSource;
    /**
     * The bundle last given to onSaveInstanceState, kept so onResume can restore selectedTabIndex
     * from it.
     */
    public Bundle savedState = null;

    public GeolocationHelper sessionHelper;

    /**
     * Every offer from every category, in category order, rebuilt on each populateOffers call; it
     * goes to the data cache and to the detail and all-offers screens.
     */
    public final ArrayList allOffers = new ArrayList<>();

    public User_Links userLinks;
    /**
     * Category to scroll to, read from the intent on each resume; populateOffers compares it with
     * each item's categoryNames and then clears it.
     */
    public String initialCategory;
    /**
     * Offer id that applyInitialSelection hands to the adapter together with initialCategory; it
     * stays "" unless the intent carries one.
     */
    public String initialOfferId = "";
    public OfferIndices offerIndices;
    public Profile profile;

    /**
     * The list that came with the last offer tap; it goes to the detail screens as the related
     * offers.
     */
    public List offerList = null;

    @BindView(R.id.rootLayout)
    CoordinatorLayout rootLayout;
    @BindView(R.id.home_recycler_view)
    RecyclerView homeRecyclerView;

    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.toolbar_tab_layout)
    TabLayout toolbarTabLayout;
    @BindView(R.id.profile_pill_view)
    ProfilePillViewModernised profilePillView;

    /**
     * Its namesByCategory maps each category code to {code, French name}. populateOffers rebuilds
     * it on every call that has data.
     */
    public final CategoryNameCache categoryCache = new CategoryNameCache();

    public final DataChangeListener userLinksListener = new DataChangeListener(this, 3);

    /**
     * Kept so the next populateOffers can remove it before the tabs are rebuilt.
     */
    private HomeTabSelectedListener tabSelectedListener;

    /**
     * Kept so the next populateOffers can detach it instead of stacking a second scroll listener
     * on the list.
     */
    private HomeScrollListener scrollListener;

    // Cancels a running offer load, starts a new one and reloads the stored expiry when biometric access is available.
    public static void reloadOffers(HomeFragment fragment) {
        AsyncTask task = fragment.refreshTask;
        if (task != null) {
            task.cancel(true);
        }
        boolean hasAccess = false;
        // The sign-in flag is refreshed before the adapter is notified and before the new task
        // starts, so both see the current state.
        fragment.isSignedIn = fragment.isUserSignedIn();
        RecyclerView.Adapter adapter = fragment.homeAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        (fragment.refreshTask = new CategoryLoadTask(fragment.context, fragment.offerIndices, fragment.offerDetailsMap,
                fragment.sessionHelper, fragment)).execute();
        AbstractMap detailsMap = fragment.offerDetailsMap;
        if (detailsMap != null) {
            detailsMap.size();
        }
        BaseActivity activity = (BaseActivity) fragment.getActivity();
        // With no activity attached, hasAccess stays false, so the stored expiry is reloaded only
        // when a BaseActivity reports biometric access.
        if (activity != null ? activity.hasBiometricAccess() : hasAccess) {
            ServiceContainer scheduler = fragment.expirationScheduler;
            ResultConsumer callback = new ResultConsumer(scheduler, 0);
            scheduler.repository.loadAsync(ExpiryHolder.class, callback);
        }
    }

    /**
     * Rebuilds the list items and toolbar tabs from a map of category code to offer list, and
     * returns at once if the fragment is not added. Sections follow indices.getCategories() order,
     * and a category whose list is missing or empty gets no section. Example: categories
     * [SPOTLIGHT, JUST FOR YOU, FOOD] with FOOD empty give a SpotlightSection and a Just For You
     * section, then a links section if there is one, then a FooterItem.
     */
    public final void populateOffers(Map map) {
        map.toString();
        if (!isAdded()) {
            return;
        }
        OfferIndices indices = offerIndices;
        boolean signedIn = isUserSignedIn();
        LocalizedStrings strings = VirginApplication.getComponent(getActivity()).getLocalizedStrings();
        CategoryNameCache cache = this.categoryCache;
        List items;
        // Sections are built only when indices exist and both indices and map are non-empty;
        // otherwise the list starts empty and can hold only a links section and the footer.
        if (indices != null && !indices.isEmpty() && !map.isEmpty()) {
            // Reset so the names are rebuilt from the current indices. The rebuild happens lazily
            // at the first non-empty category.
            cache.namesByCategory = null;
            ArrayList sections = new ArrayList<>();
            items = sections;
            List<String> categories = indices.getCategories();
            List<String> displayCategories = indices.getDisplayCategories();
            for (int i = 0; i < categories.size(); i++) {
                String category = categories.get(i);
                List offers = (List) map.get(category);
                if (ListUtils.isEmpty(offers)) {
                    StringUtils.areEqual(category, "SPOTLIGHT");
                } else {
                    String displayCategory = displayCategories.get(i);
                    if (cache.namesByCategory == null) {
                        cache.namesByCategory = new HashMap<>();
                        List<String> allCategories = indices.getCategories();
                        List<String> frenchCategories = indices.getFrenchCategories();
                        // Pairs category j with French category j, so getFrenchCategories must
                        // have at least as many entries as getCategories or get throws.
                        for (int j = 0; j < allCategories.size(); j++) {
                            String[] names = new String[2];
                            String name = names[0] = allCategories.get(j);
                            names[1] = frenchCategories.get(j);
                            cache.namesByCategory.put(name, names);
                        }
                    }
                    // These names let the initial-category scroll below match either the code or
                    // the French name.
                    String[] names = (String[]) cache.namesByCategory.get(category);
                    if (StringUtils.areEqual(category, "SPOTLIGHT")) {
                        sections.add(new SpotlightSection(offers, names));
                    } else if (StringUtils.areEqual(category, "JUST FOR YOU")) {
                        // A signed-in user gets a SpecialSection under the server's display name;
                        // anyone else gets a plain CategoryModel titled with the
                        // "category_just_for_you_unauth" translation.
                        if (signedIn) {
                            sections.add(new SpecialSection(displayCategory, offers, names));
                        } else {
                            String title = strings.getTranslation("category_just_for_you_unauth");
                            sections.add(new CategoryModel(title, offers, names));
                        }
                    } else {
                        sections.add(new CategoryModel(displayCategory, offers, names));
                    }
                }
            }
        } else {
            items = new ArrayList<>();
        }
        User_Links links = userLinks;
        // A links section is added only when links has a title. A non-empty title becomes its
        // name. An empty title falls back to the translated "menu_home_links_label", but only if
        // there are links. A null title adds nothing.
        if (links != null) {
            Translation title = links.title;
            if (title != null) {
                if (!title.getDisplayString().isEmpty()) {
                    String[] names = new String[1];
                    User_Links currentLinks = userLinks;
                    names[0] = currentLinks.title.getDisplayString();
                    items.add(new LinksSection(currentLinks, names));
                } else {
                    List<User_Links.Links> linkList = userLinks.links;
                    if (linkList != null && !linkList.isEmpty()) {
                        User_Links currentLinks = userLinks;
                        String[] names = {getTranslation("menu_home_links_label")};
                        items.add(new LinksSection(currentLinks, names));
                    }
                }
            }
        }

        // The scroll listener of an earlier call is removed before a new one is added.
        if (scrollListener != null) {
            homeRecyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new HomeScrollListener(this);
        homeRecyclerView.addOnScrollListener(scrollListener);

        // The old tab listener is detached before the tabs are cleared and re-added, so rebuilding
        // and reselecting does not trigger it.
        if (tabSelectedListener != null) {
            toolbarTabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        toolbarTabLayout.removeAllTabs();
        List<String> categories = offerIndices.getCategories();
        List<String> displayCategories = offerIndices.getDisplayCategories();
        allOffers.clear();
        if (categories != null) {
            for (int i = 0; i < categories.size() ; i++) {
                String str = categories.get(i);
                String category = displayCategories.get(i);
                List offers = (List) map.get(str);
                // Tabs are made only for non-empty lists, in category order, and the links tab
                // mirrors the links section, so tab i corresponds to list item i when sections
                // exist; the scroll code below relies on this.
                if (offers != null) {
                    allOffers.addAll(offers);
                    offers.size();
                    if (ListUtils.isNotEmpty(offers)) {
                        TabLayout.Tab tab = toolbarTabLayout.newTab();
                        tab.setText(StringUtils.capitalize(category));
                        toolbarTabLayout.addTab(tab);
                    }
                }
            }
            if (userLinks != null && userLinks.title != null) {
                if (!userLinks.title.getDisplayString().isEmpty()) {
                    TabLayout.Tab tab = toolbarTabLayout.newTab();
                    tab.setText(StringUtils.capitalize(userLinks.title.getDisplayString()));
                    toolbarTabLayout.addTab(tab);
                } else if (userLinks.links != null && !userLinks.links.isEmpty()) {
                    TabLayout.Tab tab = toolbarTabLayout.newTab();
                    tab.setText(StringUtils.capitalize(getTranslation("menu_home_links_label")));
                    toolbarTabLayout.addTab(tab);
                }
            }
            // getTabAt returns null for an index out of range, so a saved index of 5 with three
            // tabs selects nothing.
            TabLayout.Tab currentTab = toolbarTabLayout.getTabAt(selectedTabIndex);
            if (currentTab != null) { currentTab.select(); }
            tabSelectedListener = new HomeTabSelectedListener(this);
            toolbarTabLayout.addOnTabSelectedListener(tabSelectedListener);
        }

        if (allOffers != null) {
            // The flattened offers are saved as a DiscoverItemsList, and the save happens only
            // once dataStore has been set in onViewCreated.
            if (dataStore != null) {
                DiscoverItemsList discoverItemsList = new DiscoverItemsList();
                discoverItemsList.addAll(allOffers);
                dataStore.save(discoverItemsList);
                for (int i = 0; i < discoverItemsList.size(); i++ ) {
                    String region = ((OfferRecord) allOffers.get(i)).region;
                }
            }
            allOffers.size();
        }

        // The first call creates the adapter and attaches the layout manager; later calls only
        // swap items. applyInitialSelection runs only after homeAdapter is assigned, because it
        // writes to that adapter.
        if (homeAdapter == null) {
            HomeListAdapter adapter = new HomeListAdapter();
            adapter.pendingSectionTitle = "";
            adapter.pendingCategoryName = "";
            adapter.items = items;
            // The footer is appended last, so items is never empty here, and the size > 1 test
            // below means real content exists.
            items.add(new FooterItem());
            homeAdapter = adapter;
            applyInitialSelection();
            HomeListAdapter currentAdapter = homeAdapter;
            currentAdapter.homeFragment = this;
            currentAdapter.notifyDataSetChanged();
            RecyclerView recyclerView = this.homeRecyclerView;
            getActivity();
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            homeRecyclerView.setAdapter(homeAdapter);
        } else {
            applyInitialSelection();
            HomeListAdapter currentAdapter = homeAdapter;
            currentAdapter.items = items;
            items.add(new FooterItem());
            currentAdapter.notifyDataSetChanged();
        }
        homeAdapter.notifyDataSetChanged();

        profilePillView.updateProfile(profile, isSignedIn);
        // Scrolls to the first item whose categoryNames contain initialCategory and selects the
        // tab at that same position. Example: initialCategory "FOOD" matching item 2 scrolls to
        // position 2 and selects tab 2.
        if (StringUtils.isNotEmpty(initialCategory)) {
            outer:
            for (int i = 0; i < items.size(); i++) {
                HomeItem item = (HomeItem) items.get(i);
                String category = this.initialCategory;
                if (!StringUtils.isEmpty(category)) {
                    String[] names = item.categoryNames;
                    if (names != null) {
                        for (String code : names) {
                            if (StringUtils.areEqual(code, category)) {
                                ((LinearLayoutManager) homeRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                                TabLayout.Tab tab = toolbarTabLayout.getTabAt(i);
                                if (tab != null) {
                                    selectedTabIndex = i;
                                    tab.select();
                                    tab.view.performAccessibilityAction(64, null);
                                }
                                break outer;
                            }
                        }
                    }
                }
            }

            // Cleared here and overwritten in the intent with null, so the next onResume reads
            // null and does not scroll again.
            initialCategory = null;
            getActivity().getIntent().putExtra("initial-category-intent", initialCategory);
        }

        // Once real content is shown, navigateBack runs. For a Just For You launch the flag is
        // cleared instead, and both intent extras are set to "none", so a recreated view no longer
        // matches "jfy".
        if (ListUtils.isNotEmpty(items) && items.size() > 1) {
            if (!openJustForYou) {
                navigateBack();
            } else {
                openJustForYou = false;
                getActivity().getIntent().putExtra("offerid", "none");
                getActivity().getIntent().putExtra("fd-link-two", "none");
            }
        }
        homeAdapter.notifyDataSetChanged();
    }

    /**
     * Shows a bottom snackbar for expiring redeemed offers and schedules the next reminder. It
     * does nothing when offers is null or empty, or when a snackbar is already shown. The title
     * always comes from the first offer.
     */
    public final void showExpirationSnackbar(List offers) {
        if (snackbarHelper == null) {
            CoordinatorLayout rootLayout = this.rootLayout;
            SnackbarController helper = new SnackbarController();
            helper.container = rootLayout;
            snackbarHelper = helper;
        }
        if (offers != null && !offers.isEmpty()) {
            SnackbarController helper = snackbarHelper;
            if (helper.snackbarView == null) {
                SnackbarOptions options = new SnackbarOptions(6, false);
                options.items = offers;
                options.tag = tag;
                String title = ((RedeemedOffer) offers.get(0)).getDetails().getTitle();
                Context context = this.context;
                LocalizedStrings settings = VirginApplication.component.getLocalizedStrings();
                String subtitle;
                // With one offer, the subtitle is formatted from the milliseconds left until its
                // expiration date. With several, a translated text is used in which {count}
                // becomes the number of other offers: three offers turn "{count}" into "2".
                if (offers.size() == 1) {
                    subtitle = StringUtils.formatExpiry(context,
                            ((RedeemedOffer) offers.get(0)).getExpirationDate().getTime()
                            - Calendar.getInstance().getTime().getTime(), "coupon_expiring_text", 2131951775);
                } else {
                    subtitle = settings.getTranslationOrResource(2131952120, "multiple_expiration_toast_body");
                }
                if (offers.size() > 1) {
                    subtitle = subtitle.replaceAll("\\{count\\}", String.valueOf(offers.size() - 1));
                }
                Activity activity = getActivity();
                // A single offer gets a ClickHandler that carries the options; several offers get
                // a ViewClickHandler on the activity.
                View.OnClickListener listener = offers.size() == 1 ? new ClickHandler(0, options, activity) : new ViewClickHandler(activity, 0);
                SnackbarView current = helper.snackbarView;
                ViewGroup parent = helper.container;
                if (current != null && parent != null) {
                    parent.removeView(current);
                    helper.snackbarView = null;
                }
                if (parent != null) {
                    Context parentContext = parent.getContext();
                    SnackbarView snackbar = new SnackbarView(parentContext);
                    View view = View.inflate(snackbar.getContext(), 2131558733, snackbar);
                    snackbar.titleView = (TextView) view.findViewById(2131362623);
                    snackbar.subtitleView = (TextView) view.findViewById(2131362622);
                    snackbar.closeButton = view.findViewById(2131362621);
                    snackbar.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    snackbar.setOrientation(0);
                    snackbar.setBackgroundResource(android.R.color.white);
                    helper.snackbarView = snackbar;
                    snackbar.setOnMeasuredListener(new SnackbarHostAdapter(helper));
                    helper.snackbarView.setTitle(title);
                    helper.snackbarView.setSubtitle(subtitle);
                    helper.snackbarView.setSnackbarClickListener(listener);
                    helper.snackbarView.setCloseClickListener(new ViewClickHandler(helper, 1));
                    // The view starts shifted down by the parent's measured height before it is
                    // added.
                    helper.snackbarView.setTranslationY(parent.getMeasuredHeight());
                    parent.addView(helper.snackbarView);
                    View shownSnackbar = helper.snackbarView;
                    ActionRunnable dismissRunnable = new ActionRunnable();
                    // The dismiss runnable holds the helper only through a WeakReference, so the
                    // 10000 ms delayed post does not keep the helper reachable.
                    dismissRunnable.target = new WeakReference<>(helper);
                    shownSnackbar.postDelayed(dismissRunnable, 10000L);
                }

                // The reminder time is saved as an ExpiryHolder so reloadOffers can read it back.
                // Then any earlier alarm with request code 2348 for ExpirationAlarmReceiver is
                // cancelled before a new one is set, because matching PendingIntents replace one
                // another.
                ServiceContainer scheduler = this.expirationScheduler;
                Calendar time = Calendar.getInstance();
                time.add(12, 2880);
                ExpiryHolder expiryHolder = new ExpiryHolder();
                expiryHolder.expiry = time;
                scheduler.repository.save(expiryHolder);
                AlarmManager alarmManager = scheduler.alarmManager;
                Context schedulerContext = scheduler.context;
                alarmManager.cancel(PendingIntent.getBroadcast(schedulerContext, 2348, new Intent(schedulerContext, ExpirationAlarmReceiver.class), 67108864));
                long timeInMillis = time.getTimeInMillis();
                Context alarmContext = scheduler.context;
                PendingIntent pendingIntent = PendingIntent.getBroadcast(alarmContext, 2348,
                        new Intent(alarmContext, ExpirationAlarmReceiver.class), 67108864);
                scheduler.alarmManager.set(1, timeInMillis, pendingIntent);
            }
        }
    }

    /**
     * Web-view offers with a URL open in an external VIEW intent with custom-tab extras.
     * Otherwise, an active redeemed offer in offerIndices opens with its own offer id and promo
     * code. Any other offer opens by its details' offer id. The title falls back to "" when option
     * is null or its name is empty.
     */
    public final void openOfferDetails(OfferDetails details, OfferRecord option, String source, List list) {
        this.offerList = list;
        RedeemedOffer activeOffer = this.offerIndices.findActive(details.getOfferId());
        if (details.isWebViewOffer() && StringUtils.isNotEmpty(details.getWebViewOfferUrl())) {
            Intent intent = new Intent("android.intent.action.VIEW");
            // A newly built Intent has no extras, so the custom-tabs session extra with a null
            // binder is added here.
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle bundle = new Bundle();
                bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(bundle);
            }

            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            intent.putExtras(new Bundle());
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            Activity activity = getActivity();
            intent.setData(Uri.parse(details.getWebViewOfferUrl()));
            ContextCompat.startActivity(activity, intent, null);
            return;
        }
        ArrayList allOffersList = this.allOffers;
        String offerTitle;
        if (activeOffer != null) {
            Activity context = this.getActivity();
            if (option == null || !StringUtils.isNotEmpty(offerTitle = option.offerName)) {
                offerTitle = "";
            }
            boolean isNew = option != null && option.active;
            List extraOffers = this.offerList;
            OfferDetailsActivity.launch(context, activeOffer.offerid, activeOffer.promocode, offerTitle, isNew, true, source, "HomeFragment", extraOffers, allOffersList, 1);
            return;
        }
        Activity context = this.getActivity();
        String offerId = details.getOfferId();
        if (option == null || !StringUtils.isNotEmpty(offerTitle = option.offerName)) {
            offerTitle = "";
        }
        OfferDetailsActivity.launchFromScreen(context, offerId, offerTitle, option != null && option.active, source, "HomeFragment", this.offerList, allOffersList, 1);
    }

    /**
     * Offers flagged extraB "Y" only show their non-blank note in a dialog. While offline, the
     * screen navigates back and shows a snackbar. While online, tagged offers open a list screen.
     * Fully cached details either open directly or, if expired, trigger a homepage reload.
     * Anything else is fetched from the network, and the result is handled in onNewOfferDetails.
     */
    @Override
    public final void onOfferSelected(OfferRecord option, String source, List list) {
        this.offerList = list;
        String extra = option.extraB;
        if (extra != null && extra.equals("Y")) {
            String note = option.noteL;
            if (note != null && !TextUtils.isEmpty(note.trim())) {
                new AlertDialog.Builder(this.getActivity(), 2132018296).setMessage(option.noteL)
                        .setPositiveButton(getTranslation("onboard_wifi_error_password_dialog_button"), null).show();
            }
            return;
        }

        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            AnalyticsTracker2.trackEvent(this.getActivity(), "Home", "Home", "Offer Selected", option.region, this.dataStore);
            this.offerSource = source;
            ArrayList tags = option.tags;
            if (tags != null && !tags.isEmpty()) {
                Activity activity = this.getActivity();
                List currentOffers = this.offerList;
                ArrayList allOffersList = this.allOffers;
                OfferDetailsListActivity.launch(activity, option.tags, option.offerCode, option.endDate, option.validUntil, source, "OfferDetailsActivity", currentOffers, allOffersList);
                return;
            }
            AbstractMap detailsMap = this.offerDetailsMap;
            String offerId = option.region;
            OfferDetails details = (OfferDetails) detailsMap.get(offerId);
            if (details != null && !details.hasPartialData()) {
                if (details.isExpired()) {
                    // The cast assumes the host activity is a BaseActivity.
                    BaseActivity activity = (BaseActivity) this.getActivity();
                    if (activity.shouldShowLoading()) {
                        activity.showLoading(false);
                    }

                    loadHomePage();
                    return;
                }

                this.openOfferDetails(details, option, source, this.offerList);
                return;
            }
            // The pending state is set before the request starts so the arriving details can be
            // matched to this tap.
            this.awaitingOfferDetails = true;
            this.pendingOffer = option;
            NetworkService.startGetOfferDetails(this.context, offerId);
            this.refreshHost();
            return;
        }
        this.navigateBack();
        DialogFactory.makeSnackbar(this.getActivity(), this.rootLayout).show();
    }

    /**
     * Copies the trimmed initialCategory and initialOfferId into the adapter only when both are
     * present. The category goes to pendingCategoryName and the offer id to pendingSectionTitle.
     * homeAdapter must already be set.
     */
    public final void applyInitialSelection() {
        if (this.initialCategory != null) {
            String offerId = this.initialOfferId;
            if (offerId != null && !offerId.trim().equals("")) {
                HomeListAdapter adapter = this.homeAdapter;
                String category = this.initialCategory.trim();
                String trimmedOfferId = this.initialOfferId.trim();
                adapter.pendingCategoryName = category;
                adapter.pendingSectionTitle = trimmedOfferId;
            }
        }
    }

    @Override
    public final void onNotificationPermissionChanged(int requestCode, String permission) {
        this.isSignedIn = this.isUserSignedIn();
        RecyclerView.Adapter adapter = homeAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        Context context = this.context;
        // When notifications are off at the system level but the profile still has them on, every
        // push flag is turned off, saved locally, and sent to the server as an UPDATE_PROFILE
        // task.
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            Profile notificationsSettings = this.profile;
            if (notificationsSettings != null && notificationsSettings.notificationsEnabled) {
                notificationsSettings.notificationsEnabled = false;
                notificationsSettings.pushNew = false;
                notificationsSettings.pushNearby = false;
                this.dataStore.save(notificationsSettings);
                NetworkService.startTask(this.getActivity(), CacheType.UPDATE_PROFILE);
                VirginApplication.component.getNotifications();
                Profile currentProfile = this.profile;
                ChannelIdProvider.updateProfile(currentProfile);
            }
        }
    }

    @com.squareup.otto.Subscribe
    public void onAuthKeyMismatchFailure(AuthMismatchEvent event) {
        this.navigateBack();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The Just For You flag is read from the launch intent before ButterKnife binds the views.
        View result = inflater.inflate(2131558552, container, false);
        String offerId = this.getActivity().getIntent().getStringExtra("fd-link-two");
        if (offerId != null && offerId.equals("jfy")) {
            this.openJustForYou = true;
        }

        ButterKnife.bind(this, result);
        return result;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AsyncTask task = this.loadTask;
        if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
            this.loadTask.cancel(true);
        }

        this.loadTask = null;
    }

    @com.squareup.otto.Subscribe
    public void onGetOfferDetailsFailure(GetOfferDetailsFailedEvent event) {
        this.navigateBack();
        DialogFactory.makeSnackbar(this.getActivity(), this.rootLayout).show();
    }

    @com.squareup.otto.Subscribe
    public void onInvalidOfferId(InvalidOfferIdEvent event) {

    }

    /**
     * Like the auth-mismatch and remote-connection handlers, this only calls navigateBack; the
     * sync and detail-fetch failure handlers also show a snackbar.
     */
    @com.squareup.otto.Subscribe
    public void onMiddlewareFailure(MiddleWareErrorEvent event) {
        this.navigateBack();
    }

    /**
     * Acts only on the details of the offer whose fetch onOfferSelected started, so details fetched
     * for other reasons (a sync) are ignored.
     */
    @com.squareup.otto.Subscribe
    public void onNewOfferDetails(NewOfferDetailsEvent event) {
        if (this.awaitingOfferDetails && event.offerDetails.getOfferId().equals(this.pendingOffer.region)) {
            this.awaitingOfferDetails = false;
            // A Just For You launch skips navigateBack here, matching populateOffers.
            if (!this.openJustForYou) {
                this.navigateBack();
            }

            this.openOfferDetails(event.offerDetails, this.pendingOffer, this.offerSource, this.offerList);
            // Only offerSource is cleared; pendingOffer keeps the last requested offer.
            this.offerSource = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Paired with register in onResume.
        this.eventBus.unregister(this);
        this.navigateBack();
    }

    @com.squareup.otto.Subscribe
    public void onRemoteConnectionIssue(RemoteConnectionErrorEvent event) {
        this.navigateBack();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.getContext().getSharedPreferences("is-biometric-already-displayed", 0).getBoolean("is-biometric-already-displayed", false);
        BaseActivity activity = (BaseActivity) this.getActivity();
        if (activity != null) {
            activity.hasBiometricAccess();
        }

        // The biometric prompt appears only when biometrics are not disabled, resumeFlag is set,
        // the prompt has not been shown before, the activity reports biometric access, and
        // biometrics are not yet enabled.
        if (!this.getActivity().getSharedPreferences("is-biometric-already-displayed", 0).getBoolean("is-biometric-disabled", false) && this.resumeFlag && !this.getContext().getSharedPreferences("is-biometric-already-displayed", 0).getBoolean("is-biometric-already-displayed", false)) {
            BaseActivity currentActivity = (BaseActivity) this.getActivity();
            if ((currentActivity != null ? currentActivity.hasBiometricAccess() : false) && !this.getContext().getSharedPreferences("has-biometric-enabled", 0).getBoolean("has-biometric-enabled", false)) {
                Context dialogContext = this.getContext();
                (progressDialog = new BottomSheetDialog(dialogContext, 2132017529)).setContentView(2131558537);
                progressDialog.setCanceledOnTouchOutside(true);
                progressDialog.setOnCancelListener(new DialogCancelListener(this, 0));
                View posButton = (Button) progressDialog.findViewById(R.id.btn_positive_biometric);
                if (posButton != null) {
                    posButton.setOnClickListener(new BiometricSetupClickListener(this, 0));
                }

                // The shown flag is written before the dialog opens, so the prompt appears only
                // once even if it is cancelled.
                SharedPreferences.Editor editor = this.getContext().getSharedPreferences("is-biometric-already-displayed", 0).edit();
                editor.putBoolean("is-biometric-already-displayed", true);
                editor.apply();
                progressDialog.show();
            }
        }

        if (this.savedState != null) {
            this.selectedTabIndex = this.savedState.getInt("tab_index");
        }
        if (openJustForYou == true) {
            refreshHost();
        }

        // Read on every resume, so a new intent extra can change the target category; the offer id
        // is replaced only when the extra exists.
        this.initialCategory = this.getActivity().getIntent().getStringExtra("initial-category-intent");
        if (this.getActivity().getIntent().getStringExtra("initial-category-offerid-intent") != null) {
            this.initialOfferId = this.getActivity().getIntent().getStringExtra("initial-category-offerid-intent");
        }
        // The bus is registered before the cache loads start.
        this.eventBus.register(this);
        this.registerListeners();
        long lastHomeApiCall = this.context.getSharedPreferences("timestamp-key", 0).getLong("home-call-api-timestamp", 0L);
        // A missing timestamp reads as 0, which forces a load. Example: a stored time 20 minutes
        // old gives 1200000 ms, which is not over the limit, so no reload happens.
        if (System.currentTimeMillis() - lastHomeApiCall > 1800000L) { //1800000l -> 30 mins
            loadHomePage();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle args) {
        super.onSaveInstanceState(args);
        // The same bundle is kept in savedState so onResume can restore the tab.
        args.putInt("tab_index", this.selectedTabIndex);
        this.savedState = args;
    }

    @com.squareup.otto.Subscribe
    public void onSessionExpired(SessionExpiredEvent event) {
        this.loadHomePage();
    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsTracker.trackPageView("browse categories");
    }

    @com.squareup.otto.Subscribe
    public void onSyncComplete(SyncEvent event) {
        // Rereads the cached data after a sync so the screen picks up what the sync stored.
        this.registerListeners();
    }

    @com.squareup.otto.Subscribe
    public void onSyncFailure(SyncFailedEvent event) {
        this.navigateBack();
        DialogFactory.makeSnackbar(this.getActivity(), this.rootLayout).show();
    }

    @com.squareup.otto.Subscribe
    public void onUnderMaintenance(MaintenanceEvent event) {
        this.navigateBack();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Dependencies are taken from the app component here, before onResume uses eventBus and
        // dataStore; the homepage request also starts here, once per view creation.
        AppComponent component = VirginApplication.getComponent(getActivity().getApplicationContext());
        dataStore = component.getDataCache();
        eventBus = component.getPreferences();
        connectivityManager = component.getConnectivityManager();
        expirationScheduler = (ServiceContainer) component.schedulerProvider.get();
        sessionHelper = (GeolocationHelper) component.geolocationHelper.get();

        refreshHost();
        loadHomePage();

        if (com.bumptech.glide.c_2.i(this.context)) {
            ((AppBarLayout.LayoutParams) this.collapsingToolbarLayout.getLayoutParams()).setScrollFlags(0);
        }
    }

    @com.squareup.otto.Subscribe
    public void startExpirationAlarmTask(ExpirationAlarmEvent event) {
        // Replaces any OfferDataTask still held by the scheduler with a new one over the current
        // indices and details, reporting back to this fragment.
        ServiceContainer scheduler = this.expirationScheduler;
        OfferIndices indices = offerIndices;
        OfferDetailsMap detailsMap = this.offerDetailsMap;
        AsyncTask task = scheduler.task;
        if (task != null) {
            task.cancel(true);
        }
        (scheduler.task = new OfferDataTask(indices, detailsMap, this)).execute(new Void[0]);
    }

    /**
     * Starts four independent async cache loads, one per data type, each with its own listener.
     */
    public final void registerListeners() {
        this.dataStore.loadAsync(OfferIndices.class, this.offerIndicesListener);
        this.dataStore.loadAsync(OfferDetailsMap.class, this.offerDetailsMapListener);
        this.dataStore.loadAsync(Profile.class, this.profileListener);
        this.dataStore.loadAsync(User_Links.class, this.userLinksListener);
    }

    /**
     * Asks NetworkService for the full homepage and to clear home offers. Nothing happens without
     * an activity. If startService throws, the failure is logged to Firebase Analytics with the
     * user id and a fixed bundle.
     */
    public final void loadHomePage() {
        try {
            Context context = this.getActivity();
            if (context != null) {
                context.startService(new Intent(context, NetworkService.class)
                        .putExtra("task-type", "GET_MOBILESERVICE_HOMEPAGE_ALLCONTENT")
                        .putExtra("clear-home-offers", true));
                return;
            }
        } catch (Exception ex) {
            Bundle bundle = new Bundle();
            bundle.putString("ClassName", "HomeFragment");
            bundle.putString("FunctionName", "callHome");
            bundle.putString("AtLineNo", "447");
            FirebaseAnalytics.getInstance(this.getActivity()).setUserId(RequestUtils.getUserId(this.getActivity()));
            FirebaseAnalytics.getInstance(this.getActivity()).logEvent("And_BackgroundServiceStartNotAllowedExp", bundle);
        }
    }

    /**
     * Signed in means an Auth object is cached and holds a sign-in token.
     */
    public final boolean isUserSignedIn() {
        Auth auth = (Auth) this.dataStore.getCached(Auth.class);
        return auth != null && auth.hasSignInToken();
    }

    /**
     * Opens AllOffersActivity with the category, the tapped item, the sign-in flag, the
     * special-item flag and the flattened offers of every category.
     */
    public final void openAllOffers(String category, HomeItem item, boolean isSpecialItem) {
        Activity context = this.getActivity();
        boolean signedIn = this.isUserSignedIn();
        ArrayList allOffersList = this.allOffers;
        context.startActivity(new Intent(context, AllOffersActivity.class).putExtra("category", category)
                .putExtra("list-items", item).putExtra("is-auth", signedIn).putExtra("is-special-item", isSpecialItem)
                .putExtra("all-offers-discover-list", allOffersList));
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public HomeFragment() {
    }
}
