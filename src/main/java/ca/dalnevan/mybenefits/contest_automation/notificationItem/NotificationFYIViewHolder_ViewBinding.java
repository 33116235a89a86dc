/*
 * Fills each @BindView field of a NotificationFYIViewHolder by looking up its id in the item view,
 * so every listed id must exist in the row layout or construction throws. Each description string
 * names its field for the error message.
 */
package ca.dalnevan.mybenefits.contest_automation.notificationItem;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;

import butterknife.internal.Utils;

public class NotificationFYIViewHolder_ViewBinding implements Unbinder {

    public NotificationFYIViewHolder_ViewBinding(NotificationFYIViewHolder target,
                                                 View source) {
        // findRequiredViewAsType does the lookup and the type check in one call; the lines below
        // do the same in two steps with findRequiredView and castView.
        target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notification_title_text, "field 'notificationTitle'", TextView.class);
        target.actionBtn = Utils.castView(Utils.findRequiredView(source, R.id.actionBtn, "field 'actionBtn'"), R.id.actionBtn, "field 'actionBtn'", Button.class);
        target.markAsReadBtn = Utils.castView(Utils.findRequiredView(source, R.id.markAsReadBtn, "field 'markAsReadBtn'"), R.id.markAsReadBtn, "field 'markAsReadBtn'", Button.class);
        target.thumbnail_notification = Utils.castView(Utils.findRequiredView(source, R.id.thumbnail_notification, "field 'thumbnail_notification'"), R.id.thumbnail_notification, "field 'thumbnail_notification'", ImageView.class);
        target.notificationDate = Utils.castView(Utils.findRequiredView(source, R.id.notificationDate, "field 'notificationDate'"), R.id.notificationDate, "field 'notificationDate'", TextView.class);
        target.notificationExpiryView = Utils.castView(Utils.findRequiredView(source, R.id.notificationExpiryView, "field 'notificationExpiryView'"), R.id.notificationExpiryView, "field 'notificationExpiryView'", LinearLayout.class);
        target.notificationCard = Utils.castView(Utils.findRequiredView(source, R.id.notificationCard, "field 'notificationCard'"), R.id.notificationCard, "field 'notificationCard'", LinearLayout.class);
        // The layout id notificationLongDescription differs from the field name longDescription;
        // the description string names the field.
        target.longDescription = Utils.castView(Utils.findRequiredView(source, R.id.notificationLongDescription, "field 'longDescription'"), R.id.notificationLongDescription, "field 'longDescription'", WebView.class);
        target.longDescContainer = Utils.castView(Utils.findRequiredView(source, R.id.longDescContainer, "field 'longDescContainer'"), R.id.longDescContainer, "field 'longDescContainer'", LinearLayout.class);

    }


    /**
     * Leaves the holder's fields set; no listeners or references are kept here to release.
     */
    @Override
    public void unbind() {

    }
}
