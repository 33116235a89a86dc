/*
 * Serves as one click listener for several unrelated screens: the kind given at construction picks
 * a branch, and that branch casts owner and payload to the types it needs. The branches open a
 * promo code screen for a redeemed offer, pass a modal action on, log and close a feedback screen,
 * start profile deletion, toggle notification rows so that one stays expanded at a time, or open a
 * URL with a Custom Tabs style view intent and log any failure to analytics. Each instance keeps
 * only its own kind, owner and payload.
 */
package app.offers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import api.request.RequestUtils;
import util.AnalyticsBundles;
import app.ui.ActivityHolder;
import app.ui.ModalPayload;
import android.transition.TransitionManager;
import app.ui.ScrollHost;
import holders.SnackbarOptions;

import ca.dalnevan.mybenefits.contest_automation.ContestNotificationActivity;
import ca.dalnevan.mybenefits.contest_automation.notificationItem.NotificationFYIViewHolder;
import ca.dalnevan.mybenefits.contest_automation.notificationItem.NotificationFyiAdapter;
import ca.dalnevan.mybenefits.models.RedeemedOffer;
import ca.dalnevan.mybenefits.promo.PromoCodeActivity;
import ca.dalnevan.mybenefits.settings.GiveFeedbackActivity;
import ca.dalnevan.mybenefits.settings.HelpAndFeedbackActivity;
import ca.dalnevan.mybenefits.settings.remote.DeleteUserProfileService;
import ca.dalnevan.mybenefits.brataDex.PromoCodeFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.urbanairship.iam.modal.ModalActivity;

import java.util.List;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Read on every click; values other than 0 to 4 fall to the URL branch, so owner and payload
     * must match the types the chosen branch casts to or a ClassCastException is thrown.
     */
    public final int kind;
    public final Object owner;
    /**
     * Per-branch data: an activity, a modal payload, a dialog, a view holder or a URL string.
     */
    public final Object payload;

    public ClickHandler(int kind, Object self, Object extra) {
        this.kind = kind;
        this.owner = self;
        this.payload = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
        // Opens the promo code screen for the first item of the holder's list, so that list must
        // not be empty; the holder's tag is passed as a string, with the fixed 1 as the last
        // argument.
        case 0: { final SnackbarOptions holder = (SnackbarOptions)this.owner;
                  PromoCodeActivity.launchFromOffer((Activity)this.payload, (RedeemedOffer) ((List) holder.items).get(0), (String)holder.tag, 1); break; }
        case 1: { final ModalPayload payload = (ModalPayload) this.payload; final ModalActivity e = (ModalActivity) this.owner;
                  e.t(payload.action); break; }
        // The close event is logged first, and the dialog is dismissed before the activity
        // finishes, so the event is sent before the screen goes away.
        case 2: { final Bundle p = AnalyticsBundles.bundleOf("clicked_on", "submit_feedback_alert_close_button");
            final GiveFeedbackActivity activity = (GiveFeedbackActivity) ((ScrollHost)this.owner).activity;
            activity.firebaseAnalytics.logEvent("submit_feedback_alert_close_button_click", p);
            ((Dialog)payload).dismiss();
            activity.finish();
            break; }
        case 3: { HelpAndFeedbackActivity sink = (HelpAndFeedbackActivity)((ActivityHolder)this.owner).activity;
                  // The delete request needs the stored sign-in, so the sign-out waits for its
                  // answer (HelpAndFeedbackResponseHandler); the dialog is dismissed last.
                  sink.startService(new Intent(sink, DeleteUserProfileService.class));
                  sink.showLoading();
                  ((Dialog)payload).dismiss();
                  break; }
        // Expanding a row collapses whichever other row the contest activity last recorded as
        // expanded, so only one row shows its details through this path; collapsing touches only
        // this row.
        case 4: { final NotificationFYIViewHolder vh = (NotificationFYIViewHolder) this.payload;
                    final NotificationFyiAdapter sink = (NotificationFyiAdapter)this.owner;
                  if (vh.expanded) {
                      vh.collapseIcon.animate().rotation(0).start();
                      vh.expanded = false;
                      vh.detailsLayout.setVisibility(View.GONE);
                      // The content description starts with the new state and then adds the
                      // mark-as-read text for the row's adapter position, for example "Collapsed,
                      // " followed by that text.
                      final String desc = "Collapsed, ".concat(sink.
                              getMarkAsReadDescription(vh.getAdapterPosition()));
                      vh.collapseIcon.setContentDescription(desc);
                      com.bumptech.glide.c_2.a(sink.activity, "Collapsed");
                  } else {
                      vh.collapseIcon.animate().rotation(180).start();
                      vh.expanded = true;
                      vh.detailsLayout.setVisibility(View.VISIBLE);
                      final ContestNotificationActivity acx = sink.listener.activity;
                      if (acx.fyiViewHolder != null) {
                          // Only a different row is collapsed; the recorded row is not cleared on
                          // collapse, so re-expanding that same row would otherwise collapse it
                          // again right after it was expanded.
                          if (acx.fyiViewHolder != vh) {

                              final NotificationFyiAdapter x = acx.notificationAdapter;
                              final NotificationFYIViewHolder prior = acx.fyiViewHolder;
                              prior.collapseIcon.animate().rotation(0).start();
                              prior.expanded = false;
                              prior.detailsLayout.setVisibility(View.GONE);
                              final String q = "Collapsed, ".concat(x.
                                      getMarkAsReadDescription(prior.getAdapterPosition()));
                              prior.collapseIcon.setContentDescription(q);
                          }
                      }
                      acx.fyiViewHolder = vh;
                      final String desc =
                              "Expanded, ".concat(sink.getMarkAsReadDescription(vh.getAdapterPosition()));
                      vh.collapseIcon.setContentDescription(desc);
                      com.bumptech.glide.c_2.a(sink.activity, "Expanded");
                  }
                  // With a null transition, TransitionManager uses its default transition for the
                  // changes under the recycler view.
                  TransitionManager.beginDelayedTransition(sink.recyclerView, null);
                  break;

        }
        // Any other kind opens the payload URL from the fragment's activity; any exception while
        // building or starting the intent, such as no app handling it, goes to the catch block.
        default: final String s = (String) this.payload; final PromoCodeFragment fragment = (PromoCodeFragment) this.owner;
                 try { final Intent intent = new Intent(Intent.ACTION_VIEW);
                       // A fresh intent has no extras, so this test always passes; the null binder
                       // under EXTRA_SESSION, as CustomTabsIntent.Builder adds it, marks the view
                       // intent as a Custom Tabs request without a bound session.
                       if (!intent.hasExtra(CustomTabsIntent.EXTRA_SESSION))
                           { Bundle b = new Bundle(); b.putBinder(CustomTabsIntent.EXTRA_SESSION, null); intent.putExtras(b); }
                       intent.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true);
                       intent.putExtras(new Bundle());
                       intent.putExtra(CustomTabsIntent.EXTRA_SHARE_STATE, CustomTabsIntent.SHARE_STATE_DEFAULT);
                       final Activity activity = fragment.getActivity();
                       final Uri data = Uri.parse(s); intent.setData(data);
                       ContextCompat.startActivity(activity, intent, null);
                } catch (Exception ex) {
                    // The failure event records where the failure happened and the URL, and the
                    // user id is set before logEvent so the event is tied to the current user.
                    Bundle bundle = new Bundle();
                    bundle.putString("ClassName", "PromoCodeFragment");
                    bundle.putString("FunctionName", "initLinkButton");
                    bundle.putString("AtLineNo", "1139");
                    bundle.putString("url", s);
                    FirebaseAnalytics.getInstance(fragment.getActivity()).setUserId(RequestUtils.getUserId(fragment.getActivity()));
                    FirebaseAnalytics.getInstance(fragment.getActivity())
                            .logEvent("Exp_PromoCodeFragment_InitLinkButton", bundle);
                } break;
        }
    }
}
