package ca.dalnevan.mybenefits;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import ca.dalnevan.mybenefits.home.HomeTabActivity;
import ca.dalnevan.mybenefits.models.Onboarding;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsActivity;
import ca.dalnevan.mybenefits.welcome.WelcomeActivity;

/**
 * The launcher and deep-link target. It has no screen of its own: it opens the screen for the
 * stored onboarding state and finishes. With no state stored (a fresh install, or after sign-out
 * cleared the cache) it opens the welcome screen.
 */
public class DeepLinkLaunchActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle upgrade = intent.getBundleExtra("should-upgrade");
        Onboarding onboarding = (Onboarding) VirginApplication.getComponent(this).getDataCache().getCached(Onboarding.class);

        if (onboarding == null) {
            // Welcome opens the store itself when the bundle asks for an upgrade.
            Intent welcome = new Intent(this, WelcomeActivity.class);
            if (upgrade != null) {
                welcome.putExtra("should-upgrade", upgrade);
            }
            startActivity(welcome);
        } else if (onboarding.getCurrent() == Onboarding.State.COMPLETE) {
            // "fd-link-two" names the tab a deep link opens; "jfy" needs an offer id. A link
            // (a notification's deep link) names the benefits tab by its host, as in
            // mybenefits://benefits, or an offer by its "offerid", as in mybenefits://offer?offerid=1001.
            Uri link = intent.getData();
            String fdLink = intent.getStringExtra("fd-link-two");
            String offerId = intent.getStringExtra("offerid");
            // An explicit "offerid" extra wins over the link's query. The isHierarchical check is
            // needed because getQueryParameter throws on an opaque URI such as mailto:x.
            if (offerId == null && link != null && link.isHierarchical()) {
                offerId = link.getQueryParameter("offerid");
            }
            // && binds tighter than ||. Either fd-link-two "mybenefits" or a link whose host is
            // "benefits" opens the benefits tab, whatever offer id is present.
            if ("mybenefits".equals(fdLink) || link != null && "benefits".equals(link.getHost())) {
                HomeTabActivity.openBenefits(this);
            } else if ("jfy".equals(fdLink) && offerId != null) {
                HomeTabActivity.openJustForYou(this, offerId, true);
            } else if (offerId != null) {
                OfferDetailsActivity.launchDeepLink(this, offerId);
            } else {
                HomeTabActivity.startHome(this);
            }
            // The store opens after the next screen is started, so it comes up on top. Only a true
            // "should-upgrade" inside the bundle asks for it.
            if (upgrade != null && upgrade.getBoolean("should-upgrade", false)) {
                VirginApplication.openPlayStore(this);
            }
        } else {
            // Any state that is not COMPLETE opens the screen for its own step.
            onboarding.getCurrent().startActivity(this);
        }
        // Reached on every path, so Back from the next screen never lands on this empty activity.
        finish();
    }
}
