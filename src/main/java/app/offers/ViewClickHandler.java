/*
 * Maps one listener class onto many screens' buttons. The buttons open benefits, hide a snackbar,
 * reset the nearby view, close HTML or modal in-app messages with a dismissed result, go back,
 * switch the consent language, cancel avatar editing, or log and open the hall-of-winners link.
 * Each instance holds only a target and a kind, and the kind chosen at construction must match the
 * target's type or the cast throws.
 */
package app.offers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import api.request.RequestUtils;
import util.AnalyticsBundles;
import app.ui.ResultCallback;
import app.ui.ResultCodes;
import util.StringUtils;

import ca.dalnevan.mybenefits.bralatec.ContestWinnersActivity;
import ca.dalnevan.mybenefits.home.HomeTabActivity;
import ca.dalnevan.mybenefits.nearby.NearbyFragment;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsListActivity;
import ca.dalnevan.mybenefits.onboarding.MarketingConsentActivity;
import ca.dalnevan.mybenefits.profile.EditAvatarActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.urbanairship.iam.html.HtmlActivity;
import com.urbanairship.iam.modal.ModalActivity;

/**
 * Click listener dispatching on kind; target is cast per case, and any kind above 14 is treated as
 * the contest winners link. (The shrinker had also merged listeners of the dialog, date picker,
 * toolbar and navigation libraries into this class as kinds 3, 5, 9, 11 to 14; the served
 * libraries keep their own.)
 */
public final class ViewClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ViewClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        final int kind1 = this.kind; final Object target1 = this.target;
        switch (kind1) {
            case 0: HomeTabActivity.openBenefits((Activity)target1); break;
            case 1: final SnackbarController changeWatcher = (SnackbarController) target1;
                    changeWatcher.hide(); break;
            case 2: final int noState = NearbyFragment.INITIAL_STATE; final NearbyFragment e =  (NearbyFragment) target1;
                    e.setViewState(4); break;
            case 4: final int htmlState = HtmlActivity.u;
                    final HtmlActivity htmlActivity = (HtmlActivity) target1;
                    final ResultCallback cb = htmlActivity.k;
                    // The dismissed result reaches the callback only when one is set, and it is
                    // sent before finish(); case 7 does the same for the modal message activity.
                    if (cb != null) { cb.onResult(ResultCodes.dismissed(), htmlActivity.z()); }
                    htmlActivity.finish();
                    break;
            case 6: final OfferDetailsListActivity activity = (OfferDetailsListActivity)target1;
                    activity.onBackPressed();
                    break;
            case 7: final int modalState = ModalActivity.q;
                    final ModalActivity modalActivity = (ModalActivity) target1;
                    final ResultCallback cb2 = modalActivity.k;
                    if (cb2 != null) { cb2.onResult(ResultCodes.dismissed(), modalActivity.z()); }
                    modalActivity.finish();
                    break;
            case 8: final int consentState = MarketingConsentActivity.DEFAULT_FLAG; final MarketingConsentActivity consentActivity = (MarketingConsentActivity) target1; final String currentLocale = consentActivity.getOptinLanguage();
                    // Switches the consent text language: "en" fetches "fr" templates, and any
                    // other value, including "fr", fetches "en".
                    consentActivity.fetchWebTemplates(currentLocale.equals("en") ? "fr" : "en");
                    break;
            case 10: final EditAvatarActivity editAvatarActivity = (EditAvatarActivity) target1;
                    // RESULT_CANCELED tells the launching activity, through onActivityResult, that
                    // editing was cancelled.
                    editAvatarActivity.setResult(Activity.RESULT_CANCELED);
                    editAvatarActivity.finish();
                    break;
        // Reached by every kind without its own case, which includes 3, 5, 9, 11 upward and
        // negative values; target must then be a ContestWinnersActivity.
        default:
            final Bundle p = AnalyticsBundles.bundleOf("ClickedOn","LinkSeeMoreButton");
            final ContestWinnersActivity activity1 = (ContestWinnersActivity) target1;
                // The user id is set before logging so the click event is attributed to the
                // current user.
                FirebaseAnalytics.getInstance(activity1.getBaseContext())
                      .setUserId(RequestUtils.getUserId(activity1.getBaseContext()));
                FirebaseAnalytics.getInstance(activity1.getBaseContext())
                        .logEvent("and_contest_winner_hall_of_winners_click", p);
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                // A new intent has no extras, so the null EXTRA_SESSION binder is always added;
                // like CustomTabsIntent.Builder, this marks the view intent as a Custom Tabs
                // request without a session.
                if (!intent.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
                    Bundle b = new Bundle();
                    b.putBinder(CustomTabsIntent.EXTRA_SESSION, null);
                    intent.putExtras(b);
                }
                intent.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true);
                intent.putExtras(new Bundle());

                intent.putExtra(CustomTabsIntent.EXTRA_SHARE_STATE,
                        CustomTabsIntent.SHARE_STATE_DEFAULT);
                // An empty seeMoreLink falls back to a fixed hall-of-winners page; in both cases
                // the intent starts with no options bundle.
                if (StringUtils.isNotEmpty(activity1.seeMoreLink)) {
                    intent.setData(Uri.parse(activity1.seeMoreLink));
                    ContextCompat.startActivity(activity1, intent, null);
                } else {
                    intent.setData(Uri.parse("https://rewards.example/en/members-lounge/hall-of-winners.html"));
                    ContextCompat.startActivity(activity1, intent, null);
                }
            }
        }
    }
