package app.offers;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import api.request.RequestUtils;
import app.analytics.AnalyticsBundles;
import app.ui.ListRefresher;
import app.ui.PendingActionHolder;
import app.ui.ResultCallback;
import app.ui.ResultCodes;
import app.ui.TouchOutsideDialog;
import app.util.StringUtils;

import ca.dalnevan.mybenefits.bralatec.ContestWinnersActivity;
import ca.dalnevan.mybenefits.home.HomeTabActivity;
import ca.dalnevan.mybenefits.nearby.NearbyFragment;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsListActivity;
import ca.dalnevan.mybenefits.onboarding.MarketingConsentActivity;
import ca.dalnevan.mybenefits.profile.EditAvatarActivity;

import com.google.android.material.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.urbanairship.iam.html.HtmlActivity;
import com.urbanairship.iam.modal.ModalActivity;

import m.O0_2;

/**
 * Click listener dispatching on kind; target is cast per case, and any kind above 14 is treated as
 * the contest winners link.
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
            case 1: final TextChangeWatcher changeWatcher = (TextChangeWatcher) target1;
                    changeWatcher.handleClick(); break;
            // The view state constant is read but unused; the fragment is switched to state 4.
            case 2: final int noState = NearbyFragment.NO_STATE; final NearbyFragment e =  (NearbyFragment) target1;
                    e.setViewState(4); break;
            case 3: final TouchOutsideDialog dialog = (TouchOutsideDialog) target1;
                    // Close-on-touch-outside is read from the theme once and cached, flagged by
                    // touchOutsideResolved; the default is true when the attribute is absent.
                    if (dialog.cancelable && dialog.isShowing()) {
                        if (!dialog.touchOutsideResolved) {
                            TypedArray a = dialog.getContext().obtainStyledAttributes(new int[] { android.R.attr.windowCloseOnTouchOutside });
                            dialog.closeOnTouchOutside = a.getBoolean(0, true);
                            a.recycle();
                            dialog.touchOutsideResolved = true;
                        }
                        if (dialog.closeOnTouchOutside) {
                            dialog.cancel();
                        }
                    }
                    break;
            case 4: final int htmlState = HtmlActivity.u;
                    final HtmlActivity htmlActivity = (HtmlActivity) target1;
                    final ResultCallback cb = htmlActivity.k;
                    // The callback is told of the dismissal before the activity finishes; a
                    // missing callback only skips the notification.
                    if (cb != null) { cb.onResult(ResultCodes.dismissed(), htmlActivity.z()); }
                    htmlActivity.finish();
                    break;
            case 5: final com.google.android.material.datepicker.j_2 j2 = (com.google.android.material.datepicker.j_2) target1;
                    // Toggles between modes 2 and 1 and announces the new selection mode; any
                    // other mode does nothing.
                    if (j2.m == 2) {
                        j2.g(1);
                        final String string = j2.getString(R.string.mtrl_picker_toggle_to_day_selection);
                        j2.p.announceForAccessibility(string);
                    } else if (j2.m == 1) {
                        j2.g(2);
                        final String string2 = j2.getString(R.string.mtrl_picker_toggle_to_year_selection);
                        j2.o.announceForAccessibility(string2);
                    }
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
            case 8: final int consentState = MarketingConsentActivity.CONSENT_STATE; final MarketingConsentActivity consentActivity = (MarketingConsentActivity) target1; final String currentLocale = consentActivity.getOptinLanguage();
                    // Switches the consent template language: English goes to French and anything
                    // else, including French, goes to English.
                    consentActivity.fetchWebTemplates(currentLocale.equals("en") ? "fr" : "en");
                    break;
            case 9: final g.e_2 controller = (g.e_2) target1;
                    Message m = null;
                    // Each button sends its own message only when one was set; the second message
                    // below is always sent after the optional one.
                    if (v == controller.i && controller.k != null) { 
                        m = Message.obtain(controller.k);
                    } else if (v == controller.l && controller.n != null) {
                        m = Message.obtain(controller.n);
                    } else if (v == controller.o && controller.q != null) {
                        m = Message.obtain(controller.q);
                    }
                    if (m != null) {
                        m.sendToTarget();
                    }
                    controller.E.obtainMessage(1, controller.b).sendToTarget();
                  break;
            case 10: final EditAvatarActivity editAvatarActivity = (EditAvatarActivity) target1;
                    // Cancelled result so the caller knows no avatar change was made.
                    editAvatarActivity.setResult(Activity.RESULT_CANCELED);
                    editAvatarActivity.finish();
                    break;
            case 11: final ListRefresher refresher = (ListRefresher) target1;
                    refresher.refresh();
                    break;
            case 12: final Toolbar toolbar = (Toolbar) target1;
                    final O0_2 expansion = toolbar.U;
                    // Null when no action view is expanded, in which case the click does nothing.
                    final l.n_2 item = expansion == null ? null : expansion.j;
                    if (item != null) {
                        item.collapseActionView();
                    }
                    break;
            case 13: final PendingActionHolder actionHolder = (PendingActionHolder) target1;
                    if (actionHolder.pendingAction != null) {
                        actionHolder.runPendingAction();
                    }
                    break;
            case 14: final l.n_2 itemData = ((o4.e_2) v).getItemData();
                final o4.i navigationView = (Y3.b_2) target1;

                final boolean q = navigationView.U.a.q(itemData, navigationView.T, 0);
                if (itemData != null && itemData.isCheckable()) {
                    // The item is checked when the selection handler did not take the event or it
                    // is already checked.
                    if (!q || itemData.isChecked()) {
                        navigationView.setCheckedItem(itemData);
                    }
                }
                break;
        default:
            // Analytics is sent before opening the link so the click is logged even if no browser
            // can handle it.
            final Bundle p = AnalyticsBundles.bundleOf("ClickedOn","LinkSeeMoreButton");
            final ContestWinnersActivity activity1 = (ContestWinnersActivity) target1;
                FirebaseAnalytics.getInstance(activity1.getBaseContext())
                      .b(RequestUtils.getAnalyticsId(activity1.getBaseContext()));
                FirebaseAnalytics.getInstance(activity1.getBaseContext())
                        .a("and_contest_winner_hall_of_winners_click", p);
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                if (!intent.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
                    Bundle b = new Bundle();
                    b.putBinder(CustomTabsIntent.EXTRA_SESSION, null);
                    intent.putExtras(b);
                }
                intent.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true);
                intent.putExtras(new Bundle());

                intent.putExtra(CustomTabsIntent.EXTRA_SHARE_STATE,
                        CustomTabsIntent.SHARE_STATE_DEFAULT);
                // Falls back to the fixed hall of winners page when no link was supplied; unlike
                // ClickHandler, a failure to start the activity is not caught.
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
