/*
 * Turns bus events received through @Subscribe methods into updates on the single BenefitsFragment
 * passed in at construction. A failed network call calls the fragment's navigateBack, shows an
 * error dialog and records a form error labelled by the fragment's list type. Loaded redeemed
 * offers, new offer details and a finished sync each refresh the offer collections with the
 * fragment's current search query. After a sync it also reapplies search state, may select and
 * load a tab, then flags the fragment before asking it to open an offer from its intent.
 */
package ca.dalnevan.mybenefits.mybenefits;

import app.benefits.ui.GenericErrorEvent;
import app.benefits.ui.RedeemedOffersLoadedEvent;

import events.NewOfferDetailsEvent;
import events.SyncEvent;

import app.common.DialogFactory;

import app.shared.AnalyticsTracker;

import com.squareup.otto.Subscribe;

import ca.dalnevan.mybenefits.VirginApplication;

public final class BenefitsEventHandler {
    public final BenefitsFragment fragment;

    public BenefitsEventHandler(BenefitsFragment fragment) {
        this.fragment = fragment;
    }

    @Subscribe
    public void onFailedNetworkCall(GenericErrorEvent event) {
        int unused = BenefitsFragment.DEFAULT_TAB;
        BenefitsFragment bf = this.fragment;
        bf.navigateBack();
        DialogFactory.createErrorDialog(bf.getActivity()).show();
        // A null list type records nothing; only "saved" and "used" are tracked, the second under
        // the "history" label.
        if (bf.listType != null) {
            if (bf.listType.equals("saved")) {
                AnalyticsTracker.trackFormError("something-went-wrong", VirginApplication.component.resources().getLocalizedText(2131952578), "my benefits", "saved");
            } else if (bf.listType.equals("used")) {
                AnalyticsTracker.trackFormError("something-went-wrong", VirginApplication.component.resources().getLocalizedText(2131952578), "my benefits", "history");
            }
        }
    }

    @Subscribe
    public void onNewBenefits(RedeemedOffersLoadedEvent event) {
        this.fragment.offerCollections.refresh(this.fragment.searchQuery);
        this.fragment.myOverlaySearchView.setCursorVisible(true);
    }

    @Subscribe
    public void onNewOfferDetails(NewOfferDetailsEvent event) {
        this.fragment.offerCollections.refresh(this.fragment.searchQuery);
    }

    @Subscribe
    public void syncComplete(SyncEvent event) {
        this.fragment.offerCollections.refresh(this.fragment.searchQuery);
        BenefitsFragment.applySearchState(this.fragment);
        // The two flags are checked independently, so when both are set the tab at index 4 is
        // selected last.
        if (this.fragment.offerCollections.openFirstTab) {
            this.fragment.tabLayout.getTabAt(0).select();
            this.fragment.offerCollections.firstTabSource.load(this.fragment.searchQuery);
        }
        if (this.fragment.offerCollections.openLastTab) {
            this.fragment.tabLayout.getTabAt(4).select();
            this.fragment.offerCollections.lastTabSource.load(this.fragment.searchQuery);
        }
        this.fragment.isFromOfferDetails = true;
        this.fragment.openOfferFromIntent();
    }
}
