/*
 * Holder for one notification card row, pairing the card's views with per-row state such as
 * expanded.
 */
package ca.dalnevan.mybenefits.contest_automation.notificationItem;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import ca.dalnevan.mybenefits.R;

public class NotificationFYIViewHolder extends RecyclerView.ViewHolder {

    public TextView expiryText;
    public boolean expanded;
    public LinearLayout headerLayout;
    public LinearLayout detailsLayout;

    public ImageView collapseIcon;

    @BindView(R.id.notification_title_text)
    TextView notificationTitle;

    @BindView(R.id.actionBtn)
    Button actionBtn;
    @BindView(R.id.markAsReadBtn)
    Button markAsReadBtn;
    @BindView(R.id.thumbnail_notification)
    ImageView thumbnail_notification;
    @BindView(R.id.notificationDate)
    TextView notificationDate;
    @BindView(R.id.notificationExpiryView)
    LinearLayout notificationExpiryView;
    @BindView(R.id.notificationCard)
    LinearLayout notificationCard;
    @BindView(R.id.notificationLongDescription)
    WebView longDescription;

    @BindView(R.id.longDescContainer)
    LinearLayout longDescContainer;

    public NotificationFYIViewHolder(View itemView) {
        super(itemView);
    }
}
