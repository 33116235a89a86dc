/*
 * Fills ContestNotificationActivity's view fields from a root view using Butter Knife's Utils, and
 * wires the clear-all view's click. Each required view is looked up and cast in order; a missing
 * or mistyped view throws IllegalStateException with the description text naming the field,
 * leaving the fields after it unset.
 */
package ca.dalnevan.mybenefits.contest_automation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.contest.ui.ActivityClickListener;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import butterknife.internal.Utils;

public class ContestNotificationActivity_ViewBinding implements Unbinder {

    public ContestNotificationActivity_ViewBinding(ContestNotificationActivity contestNotificationActivity, View view) {
        // findRequiredViewAsType does the lookup and cast in one call; the other fields use
        // findRequiredView followed by castView.
        contestNotificationActivity.toolbar = (VirginToolbarExtended) Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", VirginToolbarExtended.class);
        {
            View viewSource = Utils.findRequiredView(view, R.id.notification_recycler_view, "field 'notificationRecyclerView'");
            contestNotificationActivity.notificationRecyclerView = (RecyclerView) Utils.castView(viewSource, R.id.notification_recycler_view, "field 'notificationRecyclerView'", RecyclerView.class);
        }
        {
            View viewSource = Utils.findRequiredView(view, R.id.empty_text_view, "field 'emptyNotificationTV'");
            contestNotificationActivity.emptyNotificationTV = (LinearLayout) Utils.castView(viewSource, R.id.empty_text_view, "field 'emptyNotificationTV'", LinearLayout.class);
        }
        {
            View viewSource = Utils.findRequiredView(view, R.id.notification_heading, "field 'notificationHeading'");
            contestNotificationActivity.notificationHeading = (TextView) Utils.castView(viewSource, R.id.notification_heading, "field 'notificationHeading'", TextView.class);
        }
        {
            // The description names both the field and the click method, so a missing clear-all
            // view is reported for both.
            View viewSource = Utils.findRequiredView(view, R.id.clear_all_view, "field 'clearAllNotificationView' and method 'clearAllNotification'");
            contestNotificationActivity.clearAllNotificationView = (LinearLayout) Utils.castView(viewSource, R.id.clear_all_view, "field 'clearAllNotificationView'", LinearLayout.class);
            // ActivityClickListener is shared across screens and told apart by its integer: 9
            // here, 10 in the gift form binder.
            viewSource.setOnClickListener(new ActivityClickListener(contestNotificationActivity, 9));
        }
    }

    @Override
    public void unbind() {
    }
}
