/*
 * Click handler for the offer details screen, with the mode picking the action. Mode 0 logs a Find
 * A Store event and opens the nearby screen for the fragment's offer and featured area. Any other
 * mode logs a How To Use This or Visit Website event when the url matches the offer's
 * corresponding link, then opens the url in a browser through a Custom Tabs view intent.
 */
package app.offers.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import ca.dalnevan.mybenefits.home.HomeTabActivity;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsFragment;

import app.shared.AnalyticsTracker2;
import androidx.core.content.ContextCompat;

public final class OfferClickListener implements View.OnClickListener {

    public final OfferDetailsFragment fragment;
    public final String url;
    public final int mode;

    public OfferClickListener(OfferDetailsFragment fragment, String url, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.url = url;
    }


    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                OfferDetailsFragment fragment = this.fragment;
                AnalyticsTracker2.trackEvent(fragment.getActivity(),
                        "Offer Details", "Offer Actions",
                        "Find A Store", null,
                        fragment.dataCache
                );
                HomeTabActivity.openNearby(fragment.getActivity(),
                        this.url, fragment.offerDetails.getAnalyticsBenefitName(),
                        fragment.offerDetails.getAnalyticsBenefitCategory(),
                        fragment.offerDetails.getAnalyticsBenefitSubCategory(),
                        fragment.getFeaturedArea(), false, null);
                break;
            default:
                OfferDetailsFragment fragment2 = this.fragment;
                String url = this.url;
                // The url is compared case-insensitively with the offer's links to pick the
                // analytics label; a url matching neither still opens, just without an event. The
                // url must be non-null here, as it is dereferenced.
                if (url.equalsIgnoreCase(fragment2.offerDetails.getHowUrl())) {
                    AnalyticsTracker2.trackEvent(
                            fragment2.getActivity(),
                            "Offer Details", "Offer Actions",
                            "How To Use This", null, fragment2.dataCache);
                } else if (url.equalsIgnoreCase(fragment2.offerDetails.getMoreInfoUrl())) {
                    AnalyticsTracker2.trackEvent(
                            fragment2.getActivity(), "Offer Details", "Offer Actions",
                            "Visit Website", null, fragment2.dataCache);
                }
                // Custom Tabs view intent with its extras set by hand
                Intent startBrowser = new Intent(Intent.ACTION_VIEW);
                // A new intent never carries the session extra, so this always runs; a SESSION
                // entry, even one holding a null binder, is what marks the intent as a Custom Tabs
                // request.
                if (!startBrowser.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle extras = new Bundle();
                    extras.putBinder("android.support.customtabs.extra.SESSION", null);
                    startBrowser.putExtras(extras);
                }
                startBrowser.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                startBrowser.putExtras(new Bundle());
                startBrowser.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                Activity activity = fragment2.getActivity();
                startBrowser.setData(Uri.parse(url));
                // No launch options bundle is passed; the fragment must still be attached, since
                // its activity is the launch context.
                ContextCompat.startActivity(activity, startBrowser, null);
                break;
        }
    }
}
