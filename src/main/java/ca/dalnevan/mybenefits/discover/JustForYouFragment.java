package ca.dalnevan.mybenefits.discover;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.jobs.ComponentManager;
import app.offers.OfferRecord;
import app.shared.BaseFragment;
import app.shared.DataCache;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.models.DiscoverItemsList;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.models.OfferIndices;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsActivity;

import com.bumptech.glide.Glide;
import com.squareup.otto.Subscribe;

import events.SyncEvent;

import java.util.ArrayList;

import app.events.EventBus;

/**
 * The "Just for you" tab: one DiscoverCardView for each offer picked for the member in the cached
 * DiscoverItemsList (the offers the home feed shows), or an EmptyCardView when there is none. A
 * card opens the offer's details. Opened with an "offerid" (a Just for you link), it opens that
 * offer at once.
 */
public class JustForYouFragment extends BaseFragment {
    public DataCache dataCache;
    public EventBus eventBus;
    public LinearLayout listView;
    /**
     * Set once the home content has been asked for, so showOffers starts the service at most once
     * per fragment instance.
     */
    public boolean homeRequested;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_just_for_you, container, false);
        listView = view.findViewById(R.id.just_for_you_list);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dataCache = VirginApplication.getComponent(getActivity()).getDataCache();
        // Both come from the application component; onViewCreated runs before onResume, which
        // needs eventBus.
        eventBus = VirginApplication.getComponent(getActivity()).getPreferences();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed; a SyncEvent sent while paused is not received here, so
        // onResume calls showOffers itself.
        eventBus.register(this);
        // The extras are read from the activity's intent; HomeTabActivity.openJustForYou puts them
        // there.
        Intent intent = getActivity().getIntent();
        String offerId = intent.getStringExtra("offerid");
        // An id of "none" marks a link already handled; without the deep-link flag the tab shows
        // only the list.
        if (intent.getBooleanExtra("is-from-deep-link", false) && offerId != null && !offerId.equals("none")) {
            // The link is handled once.
            intent.putExtra("offerid", "none");
            // Opened with no offer lists, unlike a card tap, which passes both.
            OfferDetailsActivity.launchFromScreen(getActivity(), offerId, "", false, "Just For You", "HomeFragment", null, null, 1);
        }
        showOffers();
    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);
    }

    /**
     * The network service has stored what it fetched (the home content among it). Opened before the
     * Home tab has stored its list, the tab builds it from the stored offers as the home feed does.
     */
    @Subscribe
    public void onSyncComplete(SyncEvent event) {
        DiscoverItemsList items = dataCache.getCached(DiscoverItemsList.class);
        OfferIndices indices = dataCache.getCached(OfferIndices.class);
        OfferDetailsMap details = dataCache.getCached(OfferDetailsMap.class);
        // Builds only when no list is stored yet and both indices and details are; otherwise the
        // stored list stands.
        if ((items == null || items.isEmpty()) && indices != null && details != null && indices.getCategories() != null) {
            ComponentManager builder = new ComponentManager();
            builder.argument0 = getActivity().getApplicationContext();
            builder.param1 = VirginApplication.getComponent(getActivity()).geolocationHelper.get();
            builder.param2 = indices;
            builder.param3 = details;
            items = new DiscoverItemsList();
            // Rows are added in category order; an offer in several categories yields several
            // records, which showOffers folds into one card.
            for (String category : indices.getCategories()) {
                items.addAll(builder.getOffersForKey(category));
            }
            // Stored so the next showOffers, and anything else reading the cache, sees this list.
            dataCache.save(items);
        }
        showOffers();
    }

    public final void showOffers() {
        DiscoverItemsList items = dataCache.getCached(DiscoverItemsList.class);
        ArrayList<OfferRecord> offers = new ArrayList<>();
        if (items != null) {
            for (OfferRecord record : items) {
                // The record's expired slot carries OfferDetails.isJustForYouOffer(). The list has
                // a record for each home row an offer is in (region holds its id); one card each.
                if (record.expired && offers.stream().noneMatch(o -> o.region.equals(record.region))) {
                    offers.add(record);
                }
            }
        }
        // Also runs when a list is cached but empty.
        if ((items == null || items.isEmpty()) && !homeRequested) {
            // Nothing cached yet: the home content brings the offers.
            homeRequested = true;
            Context context = getActivity();
            context.startService(new Intent(context, NetworkService.class)
                    .putExtra("task-type", "GET_MOBILESERVICE_HOMEPAGE_ALLCONTENT"));
        }
        // Keeps the title, drops the earlier cards.
        listView.removeViews(1, listView.getChildCount() - 1);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        if (offers.isEmpty()) {
            EmptyCardView emptyCard = (EmptyCardView) inflater.inflate(R.layout.view_empty_card, listView, false);
            emptyCard.titleView.setText(getLocalizedString(R.string.discover_empty_title, "discover_empty_title"));
            emptyCard.subtitleView.setText(getLocalizedString(R.string.discover_empty_subtitle, "discover_empty_subtitle"));
            listView.addView(emptyCard);
            return;
        }
        for (int i = 0; i < offers.size(); i++) {
            OfferRecord offer = offers.get(i);
            DiscoverCardView card = (DiscoverCardView) inflater.inflate(R.layout.view_discover_card, listView, false);
            // offerCode holds the title, channel the badge text and offerType the image.
            card.textView.setText(offer.offerCode);
            card.subtitleView.setText(offer.channel);
            card.triangleView.position = i;
            Glide.with(card).load(offer.offerType).into(card.imageView);
            // Each card captures its own offer and the whole deduplicated list shown.
            card.setOnClickListener(v -> openOffer(offer, offers));
            listView.addView(card);
        }
    }

    /**
     * Passes the cards' offers and a copy of the full cached list, with the offer's id (region),
     * title and active flag.
     */
    public final void openOffer(OfferRecord offer, ArrayList<OfferRecord> offers) {
        Activity activity = getActivity();
        OfferDetailsActivity.launchFromScreen(activity, offer.region, offer.offerCode, offer.active, "Just For You",
                "HomeFragment", offers, new ArrayList<>(dataCache.getCached(DiscoverItemsList.class)), 1);
    }
}
