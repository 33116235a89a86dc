/*
 * Hosts one OfferDetailsFragment for a single offer. The static launchers pack the offer data into
 * Intent extras, and onCreate reads them back; only on a fresh start does it copy them into the
 * fragment's argument Bundle and add the fragment under the tag "offer-details". onActivityResult
 * uses that tag to find the fragment again. Extra keys must match exactly between the launchers
 * and onCreate, and some are renamed for the fragment: "subtitle-string" becomes "subtitle", and
 * "should-send-benefit-details-analytic-state" becomes "should-send-details-state". The slide-in
 * played by launch is paired with the slide-out in finish.
 */
package ca.dalnevan.mybenefits.offerdetails;

import androidx.core.app.TaskStackBuilder;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import navigation.ActivityEvent;

import ca.dalnevan.mybenefits.R;

import java.io.Serializable;
import java.util.List;

import util.StringUtils;

import app.ui.base.BaseActivity;

public class OfferDetailsActivity extends BaseActivity {
    /**
     * Default for the "previous-screen" extra when a caller did not supply one; the deep-link
     * launcher always sets it to 1.
     */
    public static final int NO_VALUE = 0;
    /**
     * True only when started through launch, which always puts true; deep links leave the extra
     * out, so finish skips the slide-out animation.
     */
    public boolean shouldExpandAndShrink;

    /**
     * Kept so onCreate can tell a first creation (null) from a recreation, when the fragment is
     * already restored.
     */
    public Bundle savedInstanceState;

    /**
     * Both lists are cast to Serializable, so a List implementation that is not Serializable
     * throws ClassCastException here; null lists pass the cast. The isRedeemed value is stored in
     * the Intent, but onCreate does not pass it on to the fragment.
     */
    public static void launch(Activity activity, String offerId, String couponCode, String subTitle,
                              boolean hasLocations, boolean isRedeemed, String featuredArea,
                              String fromScreen, List discoverList, List allOffersDiscoverList,
                              int from_screen_type) {
        Intent intent = new Intent(activity, OfferDetailsActivity.class);
        intent.putExtra("offer-id", offerId)
                .putExtra("subtitle-string", subTitle)
                .putExtra("has-locations", hasLocations)
                .putExtra("is-redeemed", isRedeemed)
                .putExtra("should-expand-and-shrink", true)
                .putExtra("featured-area", featuredArea)
                .putExtra("from-screen", fromScreen)
                .putExtra("previous-screen", from_screen_type);
        // The coupon extra is left out when the code is null or empty, so onCreate then reads null
        // for it.
        if (StringUtils.isNotEmpty(couponCode)) {
            intent.putExtra("coupon-code", couponCode);
        }
        intent.putExtra("discover-list", (Serializable) discoverList);
        intent.putExtra("all-offers-discover-list", (Serializable) allOffersDiscoverList);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
    }

    /**
     * Delegates to launch with an empty coupon code, so no "coupon-code" extra is added, and with
     * isRedeemed fixed to false.
     */
    public static void launchFromScreen(Activity activity, String offerId,
                                        String subTitle, boolean hasLocations, String featuredArea,
                                        String fromScreen, List discoverList, List allOffersDiscoverList,
                                        int from_screen_type) {
        launch(activity, offerId, "", subTitle, hasLocations, false, featuredArea,
                fromScreen, discoverList, allOffersDiscoverList, from_screen_type);
    }

    /**
     * Builds a synthetic back stack so that Back from the details screen returns to the declared
     * parent activities instead of leaving the app. Because "should-expand-and-shrink" is not set,
     * finish plays no slide-out here.
     */
    public static void launchDeepLink(Context context, String mOfferId) {
        final Intent offerDetailsIntent = new Intent(context, OfferDetailsActivity.class)
                .putExtra("offer-id", mOfferId)
                .putExtra("from-screen", "HomeFragment")
                .putExtra("previous-screen", 1)
                .putExtra("IS_DEEP_LINK", true);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // The Intent was built with an explicit class, so its component is normally set already;
        // resolveActivity is only a fallback. If both are null, the parent stack is skipped and
        // just this activity is started.
        ComponentName component = offerDetailsIntent.getComponent();
        if (component == null) {
            component = offerDetailsIntent.resolveActivity(context.getPackageManager());
        }
        if (component != null) {
            stackBuilder.addParentStack(component);
        }
        stackBuilder.addNextIntent(offerDetailsIntent);
        stackBuilder.startActivities();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Life cycle
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reopens the promo code only for request codes 1 or 2 when the result code is 1, which is
        // Activity.RESULT_FIRST_USER and not RESULT_OK (-1).
        if ((requestCode == 2 || requestCode == 1) && resultCode == 1) {
            Fragment fragment = getFragmentManager().findFragmentByTag("offer-details");
            // instanceof also covers a null lookup, for example before the fragment has been
            // added.
            if (fragment instanceof OfferDetailsFragment) {
                ((OfferDetailsFragment) fragment).openPromoCode();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.savedInstanceState = savedInstanceState;

        setContentView(2131558442);

        final Intent intent = getIntent();

        boolean isDeepLink = intent.getBooleanExtra("IS_DEEP_LINK", false);
        final String offerId = intent.getStringExtra("offer-id");
        final String couponCode = intent.getStringExtra("coupon-code");
        final String subTitle = intent.getStringExtra("subtitle-string");
        final boolean hasLocations = intent.getBooleanExtra("has-locations", false);
        intent.getBooleanExtra("is-redeemed", false);
        // Defaults to true, so analytics state is sent unless a caller explicitly passes false.
        final boolean shouldSendAnalyticState = intent.getBooleanExtra("should-send-benefit-details-analytic-state", true);
        final String featuredArea = intent.getStringExtra("featured-area");
        final String fromScreen = intent.getStringExtra("from-screen");
        final int offerFromScreenType = intent.getIntExtra("previous-screen", NO_VALUE);
        shouldExpandAndShrink = intent.getBooleanExtra("should-expand-and-shrink", false);
        final List discoverOffers = (List) intent.getSerializableExtra("discover-list");
        final List allOffersDiscoverList = (List) intent.getSerializableExtra("all-offers-discover-list");

        // On recreation the FragmentManager restores the fragment together with its saved
        // arguments, so adding it again would stack a second copy in the container.
        if (this.savedInstanceState == null) {
            final FragmentManager fragmentManager = getFragmentManager();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            final OfferDetailsFragment fragment = new OfferDetailsFragment();

            final Bundle args = new Bundle();
            args.putString("offer-id", offerId);
            args.putString("coupon-code", couponCode);
            args.putString("subtitle", subTitle);
            args.putBoolean("has-locations", hasLocations);
            args.putBoolean("should-send-details-state", shouldSendAnalyticState);
            args.putString("featured-area", featuredArea);
            args.putString("from-screen", fromScreen);
            args.putInt("previous-screen", offerFromScreenType);
            args.putSerializable("discover-list", (Serializable) discoverOffers);
            args.putSerializable("all-offers-discover-list", (Serializable) allOffersDiscoverList);
            args.putBoolean("IS_DEEP_LINK", isDeepLink);
            fragment.setArguments(args);

            // The "offer-details" tag is what onActivityResult and onActivityEvent use to look the
            // fragment up.
            transaction.add(R.id.container, fragment, "offer-details").commit();
        }
    }

    @Override
    public final void onActivityEvent(ActivityEvent event) {
        if (event == ActivityEvent.OFFER_REDEEM) {
            boolean isOfferDetailsShown = getFragmentManager().findFragmentByTag("offer-details") instanceof OfferDetailsFragment;
        }
    }

    /**
     * The animation is overridden after super.finish. The 0 means no enter animation for the
     * screen underneath, while this screen slides out to the bottom.
     */
    @Override
    public final void finish() {
        super.finish();
        if (shouldExpandAndShrink) {
            overridePendingTransition(0, R.anim.slide_out_bottom);
        }
    }
}
