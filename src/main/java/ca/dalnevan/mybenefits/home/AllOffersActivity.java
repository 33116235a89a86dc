package ca.dalnevan.mybenefits.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.events.EventBus;
import app.offers.OfferRecord;
import app.ui.base.BaseActivity;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.home.list.viewholder.alloffers.AllOffersAdapter;
import ca.dalnevan.mybenefits.models.OfferDetails;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsActivity;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsListActivity;

import com.squareup.otto.Subscribe;

import events.NewOfferDetailsEvent;

import homeitems.CategoryModel;
import homeitems.HomeItem;
import homeitems.SpecialSection;

import java.util.ArrayList;
import java.util.List;

import listeners.ToolbarClickListener;

/**
 * Every offer of one home category ("See all"). Extras: "category" (the title), "list-items" (the
 * category's home row), "is-auth", "is-special-item" and "all-offers-discover-list". A tapped offer
 * opens like a home card: its offers' list when tagged, its details when cached, else after
 * GET_OFFER_DETAILS brings them.
 */
public class AllOffersActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public EventBus eventBus;
    public OfferDetailsMap offerDetailsMap;
    /**
     * Stays empty when "list-items" is absent or neither a SpecialSection nor a CategoryModel.
     */
    public List offers = new ArrayList<>();
    public ArrayList allOffersList;
    public String category;
    /**
     * The offer whose details were asked for; read by onNewIntent's handler only while
     * awaitingOfferDetails is true.
     */
    public OfferRecord pendingOffer;
    public boolean awaitingOfferDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_offers);
        eventBus = VirginApplication.getComponent(this).getPreferences();
        // Read once here; details stored later are not seen by onOfferSelected, which fetches them
        // instead.
        offerDetailsMap = VirginApplication.getComponent(this).getDataCache().getCached(OfferDetailsMap.class);

        category = getIntent().getStringExtra("category");
        HomeItem item = (HomeItem) getIntent().getSerializableExtra("list-items");
        if (item instanceof SpecialSection) {
            offers = ((SpecialSection) item).offers;
        } else if (item instanceof CategoryModel) {
            offers = ((CategoryModel) item).offers;
        }
        allOffersList = (ArrayList) getIntent().getSerializableExtra("all-offers-discover-list");

        ((TextView) findViewById(R.id.all_offers_title)).setText(category);
        findViewById(R.id.all_offers_close).setOnClickListener(new ToolbarClickListener(this, 3));
        AllOffersAdapter adapter = new AllOffersAdapter(category, offers, getIntent().getBooleanExtra("is-special-item", false));
        adapter.activity = this;
        RecyclerView recyclerView = findViewById(R.id.all_offers_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);
    }

    public final void onOfferSelected(OfferRecord offer, String source, List list) {
        // Tagged offers open their offers' list, with no details lookup.
        if (offer.tags != null && !offer.tags.isEmpty()) {
            OfferDetailsListActivity.launch(this, offer.tags, offer.offerCode, offer.endDate, offer.validUntil, source,
                    "OfferDetailsActivity", list, allOffersList);
            return;
        }
        // region carries the offer id, the key of offerDetailsMap.
        OfferDetails details = offerDetailsMap != null ? (OfferDetails) offerDetailsMap.get(offer.region) : null;
        // Partial details count as missing and are fetched again.
        if (details != null && !details.hasPartialData()) {
            openOfferDetails(offer, source);
            return;
        }
        // A second tap before the answer replaces pendingOffer, so only the last tapped offer
        // opens.
        awaitingOfferDetails = true;
        pendingOffer = offer;
        NetworkService.startGetOfferDetails(this, offer.region);
        showLoadingIfNeeded();
    }

    public final void openOfferDetails(OfferRecord offer, String source) {
        OfferDetailsActivity.launchFromScreen(this, offer.region, offer.offerCode, offer.active, source,
                "AllOffersActivity", offers, allOffersList, 4);
    }

    @Subscribe
    public void onNewOfferDetails(NewOfferDetailsEvent event) {
        // Events for other offers, or when nothing is awaited, are ignored; registered only while
        // resumed, so an answer arriving while paused is not handled here.
        if (awaitingOfferDetails && event.offerDetails.getOfferId().equals(pendingOffer.region)) {
            awaitingOfferDetails = false;
            dismissLoading();
            // The category title is passed as the source.
            openOfferDetails(pendingOffer, category);
        }
    }
}
