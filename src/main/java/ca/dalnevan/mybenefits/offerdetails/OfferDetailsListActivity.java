/*
 * Shows the offers handed over by launch as a list, with a title and a date-range subtitle in the
 * toolbar. launch packs the list, the header texts and the navigation extras into the intent.
 * onCreate reads them back, registers an ExpiredOfferSubscriber on the app event bus, and builds
 * the first adapter by calling removeOffer with an empty id. removeOffer drops a matching offer,
 * finishes the activity once the list is empty, and rebuilds the adapter from the intent extras.
 * The bus registration lasts until onDestroy.
 */
package ca.dalnevan.mybenefits.offerdetails;

import app.offers.ViewClickHandler;

import app.ui.base.BaseActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import app.offers.ui.ExpiredOfferSubscriber;
import app.offers.ui.Offer;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.events.EventBus;

import app.shared.AnalyticsTracker;

import util.StringUtils;

public class OfferDetailsListActivity extends BaseActivity {
    /**
     * Fallback for the previous-screen extra when it is absent.
     */
    public static final int DEFAULT_VALUE = 0;
    @BindView(2131362613)
    RecyclerView recyclerView;
    @BindView(2131363101)
    VirginToolbarExtended toolbar;
    public EventBus repository;
    public OfferDetailsListAdapter adapter;
    /**
     * This raw list comes from the list-intent extra. Its elements are cast to Offer wherever they
     * are read, and removeOffer edits it in place.
     */
    public List offers;

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    public final ExpiredOfferSubscriber listener = new ExpiredOfferSubscriber(this);

    /**
     * startDate and endDate must be non-null because they feed Calendar.setTime. Both discover
     * lists are cast to Serializable, so they must be serializable lists. previous-screen is
     * always 6 for this list, and the adapter passes it on to each offer it opens.
     */
    public static void launch(Activity activity, ArrayList arrayList, String title, Date startDate, Date endDate, String featuredArea, String fromScreen, List discoverList, List allOffersDiscoverList) {

        Intent intent = new Intent(activity, OfferDetailsListActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("list-intent", arrayList)
                .putExtra("header-title-intent", title);

        // The subtitle shows the date range, leaving out the parts shared by both dates
        String dateRange;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        int fromYear = calendar.get(Calendar.YEAR);

        calendar = Calendar.getInstance();
        calendar.setTime(endDate);
        int toYear = calendar.get(Calendar.YEAR);

        // Different years show both dates in full, as "MMM d, yyyy - MMM d, yyyy". Months are only
        // compared when the years match.
        if (fromYear != toYear) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
            String fromDate = simpleDateFormat.format(startDate);

            simpleDateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
            String toDate = simpleDateFormat.format(endDate);

            dateRange = fromDate + " - " + toDate;
        } else {
            calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            int fromMonth = calendar.get(Calendar.MONTH);

            calendar = Calendar.getInstance();
            calendar.setTime(endDate);
            int toMonth = calendar.get(Calendar.MONTH);

            // Same year but a different month: the year appears once, at the end, as "MMM d - MMM
            // d, yyyy".
            if (fromMonth != toMonth) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM d", Locale.getDefault());
                String fromDate = simpleDateFormat.format(startDate);

                simpleDateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
                String toDate = simpleDateFormat.format(endDate);

                dateRange = fromDate + " - " + toDate;
            } else {
                // Same month and year: the month also appears once, as "MMM d - d, yyyy". Month
                // names follow the device's default locale.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM d", Locale.getDefault());
                String fromDate = simpleDateFormat.format(startDate);

                simpleDateFormat = new SimpleDateFormat("d, yyyy", Locale.getDefault());
                String toDate = simpleDateFormat.format(endDate);

                dateRange = fromDate + " - " + toDate;
            }
        }

        intent.putExtra("header-subtitle-intent", dateRange)
                .putExtra("featured-area", featuredArea)
                .putExtra("from-screen", fromScreen)
                .putExtra("previous-screen", 6);
        intent.putExtra("discover-list", (Serializable) discoverList);
        intent.putExtra("all-offers-discover-list", (Serializable) allOffersDiscoverList);
        activity.startActivity(intent);
    }

    /**
     * A null or empty id removes nothing, which is how onCreate builds the first adapter. Only the
     * first offer whose id matches, ignoring case, is removed. Once the list is empty the activity
     * finishes. Every call still creates a new adapter and layout manager from the current list
     * and intent extras.
     */
    public final void removeOffer(String offerId) {
        if (StringUtils.isNotEmpty(offerId)) {
            for (int i = 0; i < offers.size(); i++) {
                if (((Offer) offers.get(i)).offerId.equalsIgnoreCase(offerId)) {
                    offers.remove(i);
                    break;
                }
            }
        }

        if (offers.size() == 0) {
            finish();
        }

        adapter = new OfferDetailsListAdapter(offers, getIntent().getStringExtra("featured-area"), getIntent().getStringExtra("from-screen"), (List) getIntent().getSerializableExtra("discover-list"), (List) getIntent().getSerializableExtra("all-offers-discover-list"), getIntent().getIntExtra("previous-screen", DEFAULT_VALUE));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * A missing or empty title or subtitle throws IllegalArgumentException, which happens after
     * the bus registration has already been made.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setup(savedInstanceState);
        setContentView(2131558454);
        ButterKnife.bind(this);

        repository = VirginApplication.getComponent(getApplicationContext()).getEventBus();
        repository.register(listener);

        String title = getIntent().getStringExtra("header-title-intent");
        if (StringUtils.isEmpty(title)) {
            throw new IllegalArgumentException("Offer Venue Header title is empty.");
        }
        toolbar.setTitle(title);
        String subtitle = getIntent().getStringExtra("header-subtitle-intent");
        if (StringUtils.isEmpty(subtitle)) {
            throw new IllegalArgumentException("Offer Venue Header subtitle is empty.");
        }
        toolbar.setSubtitle(subtitle);
        toolbar.setActionButton(2131230865);
        toolbar.setActionButtonOnClickListener(new ViewClickHandler(this, 6));

        offers = (List) getIntent().getSerializableExtra("list-intent");
        removeOffer("");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        repository.unregister(listener);
    }

    /**
     * Analytics use the category and subcategory of the first offer only, and are skipped when the
     * list is empty.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (offers != null && !offers.isEmpty()) {
            Offer offer = (Offer) offers.get(0);
            AnalyticsTracker.updateBenefitContext(null, offer.category, offer.subCategory, null);
            AnalyticsTracker.trackPageView("benefits list");
        }
    }
}
