/*
 * Click handler for one notification row, built with the adapter, the row's holder and a mode.
 * Mode 0 logs an analytics event and marks the notification read, both locally and through
 * NotificationUpdateService. It then opens a web page, a deep link or an offer screen according to
 * the action type. Any other mode hands the notification to the presenter's onNotificationToggled.
 * Both paths then restyle the row's title font, mark-as-read button text and collapse icon
 * description from the read flag, and set the adapter's hasUnreadItems when the notification is
 * unread.
 */
package ca.dalnevan.mybenefits.contest_automation.notificationItem;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import ca.dalnevan.mybenefits.DeepLinkLaunchActivity;
import ca.dalnevan.mybenefits.contest_automation.ContestNotificationActivity;
import ca.dalnevan.mybenefits.contest_automation.ContestNotificationPresenter;
import ca.dalnevan.mybenefits.contest_automation.models.Notification;
import ca.dalnevan.mybenefits.contest_automation.service.NotificationUpdateService;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsActivity;
import ca.dalnevan.mybenefits.settings.WebViewActivity;

import app.contest.action.ContestNotificationAction;

import java.util.ArrayList;

public final class NotificationActionClickListener implements View.OnClickListener {
    public final NotificationFyiAdapter adapter;
    public final NotificationFYIViewHolder holder;
    /**
     * Chooses the branch in onClick: 0 runs the notification's action, and every other value
     * toggles it.
     */
    public final int mode;

    public NotificationActionClickListener(NotificationFyiAdapter adapter, NotificationFYIViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:

                ContestNotificationPresenter presenter = adapter.listener;
                // The adapter position is -1 while a layout pass is pending, so the click is
                // ignored then.
                int displayPosition = holder.getAdapterPosition();
                if (displayPosition == -1) {
                    return;
                }
                // The adapter position indexes adapter.notifications directly, so that list must
                // be in display order.
                Notification notification = adapter.notifications.get(displayPosition);

                Bundle bundle = new Bundle();
                bundle.putString("clicked_on", "notification_action_btn");
                ContestNotificationActivity activity = presenter.activity;
                activity.analytics2.logEvent("notification_action_btn", bundle);
                // Set before the restyle below, so in this branch the read flag check finds "Y"
                // and the row is shown as read.
                notification.setReadFlag("Y");
                // Sends the read action with the notification's id and category to
                // NotificationUpdateService, using the activity as context.
                NotificationUpdateService.startUpdate(activity, notification.getNotificationId(),
                        ContestNotificationAction.READ_NOTIFICATION, notification.getNotificationCategory());

                // Open whatever the notification's action points to; other action types only mark it as read
                String actionType = notification.getNotificationAttributes().getMaNotificationActionType().english().toUpperCase();
                // Upper-casing makes the match case-insensitive, so "DeepLink" matches DEEPLINK;
                // the English text is used whatever the device language.
                switch (actionType) {
                    case Notification.NotificationActionType.WEB_URL:
                        WebViewActivity.start(activity, notification.getNotificationAttributes().getMaNotifActionDetail().getDisplayString());
                        break;
                    case Notification.NotificationActionType.DEEP_LINK:
                        Intent intent = new Intent(activity, DeepLinkLaunchActivity.class);
                        // NEW_TASK is added so DeepLinkLaunchActivity starts in its own task, and
                        // the detail string is parsed as the URI it views.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(notification.getNotificationAttributes().getMaNotifActionDetail().getDisplayString()));
                        activity.startActivity(intent);
                        break;
                    case Notification.NotificationActionType.CLAIM_OFFER:
                        OfferDetailsActivity.launchFromScreen(activity, notification.getNotificationAttributes().getMaNotifActionDetail().getDisplayString(),
                                "This is a test Sub title", false, "Just For You", "ContestNotificationActivity",
                                new ArrayList<>(), new ArrayList<>(), 8);
                        break;
                    default:
                        break;
                }


                // Reads the item again at the current adapter position; read rows get the read
                // font and offer the mark-as-unread text.
                if (adapter.notifications.get(holder.getAdapterPosition()).getReadFlag().equals("Y")) {
                    holder.notificationTitle.setTypeface(adapter.readTypeface);
                    holder.markAsReadBtn.setText(adapter.notifications.get(holder.getAdapterPosition()).getNotificationAttributes().getMaNotifMarkAsUnreadText().getDisplayString());
                    holder.collapseIcon.setContentDescription("Collapsed, read Button");
                } else {
                    // Only ever set to true here; nothing in this listener clears it.
                    adapter.hasUnreadItems = true;
                    holder.notificationTitle.setTypeface(adapter.unreadTypeface);
                    holder.markAsReadBtn.setText(adapter.notifications.get(holder.getAdapterPosition()).getNotificationAttributes().getMaNotifMarkAsReadText().getDisplayString());
                    holder.collapseIcon.setContentDescription("Collapsed, unread Button");
                }


                break;

            default:
                ContestNotificationPresenter presenter0 = adapter.listener;
                int displayPosition0 = holder.getAdapterPosition();
                // Same guard as the action branch: with no position there is no toggle.
                if (displayPosition0 == -1) {
                    return;
                }
                Notification notification0 = adapter.notifications.get(displayPosition0);


                // The presenter decides the new read state; the check below reads the flag
                // afterwards, so the row shows whatever the presenter left on this notification
                // object.
                presenter0.onNotificationToggled(notification0);

                // Same restyle as the action branch, driven by the flag after the toggle.
                if (adapter.notifications.get(holder.getAdapterPosition()).getReadFlag().equals("Y")) {
                    holder.notificationTitle.setTypeface(adapter.readTypeface);
                    holder.markAsReadBtn.setText(adapter.notifications.get(holder.getAdapterPosition()).getNotificationAttributes().getMaNotifMarkAsUnreadText().getDisplayString());
                    holder.collapseIcon.setContentDescription("Collapsed, read Button");
                } else {
                    adapter.hasUnreadItems = true;
                    holder.notificationTitle.setTypeface(adapter.unreadTypeface);
                    holder.markAsReadBtn.setText(adapter.notifications.get(holder.getAdapterPosition()).getNotificationAttributes().getMaNotifMarkAsReadText().getDisplayString());
                    holder.collapseIcon.setContentDescription("Collapsed, unread Button");
                }

        }



    }
}
