/*
 * Reacts to the results of a feedback request through Otto subscriptions, which fire only while
 * this object is registered with a bus. Every handler first dismisses the loading indicator, then
 * shows an error for a status code, a generic error dialog, or a confirmation dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import app.benefits.ui.GenericErrorEvent;
import app.common.DialogFactory;
import events.AuthMismatchEvent;
import events.FeedbackReceivedEvent;
import app.offers.ClickHandler;
import app.ui.ScrollHost;
import app.ui.base.BaseActivity;

import ca.dalnevan.mybenefits.settings.GiveFeedbackActivity;

public final class GiveFeedbackResponseHandler {

    public final GiveFeedbackActivity activity;

    public GiveFeedbackResponseHandler(GiveFeedbackActivity giveFeedbackActivity) {
        activity = giveFeedbackActivity;
    }

    @com.squareup.otto.Subscribe
    public void onAuthMismatchFailure(AuthMismatchEvent authMismatchEvent) {
        BaseActivity activity = this.activity;
        activity.dismissLoading();
        DialogFactory.showErrorForCode(activity, authMismatchEvent.statusCode);
    }

    @com.squareup.otto.Subscribe
    public void onFeedbackRequestFailure(GenericErrorEvent event) {
        BaseActivity activity = this.activity;
        activity.dismissLoading();
        DialogFactory.createErrorDialog(activity).show();
    }

    @com.squareup.otto.Subscribe
    public void onFeedbackRequestSuccess(FeedbackReceivedEvent event) {
        BaseActivity activity = this.activity;

        activity.dismissLoading();
        final ScrollHost scrollHost = new ScrollHost(activity, 3);
        Dialog dialog = new Dialog(activity);
        // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView,
        // which is why it comes first.
        dialog.requestWindowFeature(1);
        // Not cancelable, so back presses and outside taps leave the dialog open.
        dialog.setCancelable(false);
        dialog.setContentView(2131558527);
        TextView textView = (TextView) dialog.findViewById(2131362970);
        TextView textView1 = (TextView) dialog.findViewById(2131362972);

        Button button = (Button) dialog.findViewById(2131361959);
        button.setOnClickListener(new ClickHandler(2, scrollHost, dialog));

        dialog.show();
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full window width, with the height fitted to
        // the content.
        dialog.getWindow().setLayout(-1, -2);
    }
}
