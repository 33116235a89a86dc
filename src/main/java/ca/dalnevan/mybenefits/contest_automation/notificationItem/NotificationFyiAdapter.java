/*
 * Binds a list of notifications into RecyclerView cards and hides each card whose category does
 * not match the selected filter. setNotifications installs the list, clears the two summary flags
 * and triggers a full rebind. onBindViewHolder then fills each shown card with a title, short
 * text, an HTML long description in a WebView, the action and mark-as-read buttons, a thumbnail
 * and an optional expiry line, raising the flags as it goes. When the last position is bound, the
 * flags are passed to the presenter. listener, recyclerView and selectedCategory are read during
 * binding, so they must be assigned before the list is shown.
 */
package ca.dalnevan.mybenefits.contest_automation.notificationItem;

import androidx.recyclerview.widget.RecyclerView;

import app.offers.ClickHandler;

import androidx.core.content.ContextCompat;

import androidx.core.view.ViewCompat;

import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.emoji2.text.c_2;

import butterknife.ButterKnife;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.contest_automation.ContestNotificationActivity;
import ca.dalnevan.mybenefits.contest_automation.ContestNotificationPresenter;
import ca.dalnevan.mybenefits.contest_automation.models.Notification;

import java.util.ArrayList;
import java.util.Calendar;

import util.StringUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class NotificationFyiAdapter extends RecyclerView.Adapter {

    /**
     * Backing list read by every bind and by getItemCount. setNotifications replaces it by
     * reference, so changes the caller makes to that same list show on the next rebind.
     */
    public ArrayList<Notification> notifications;
    /**
     * Compared case-sensitively against each item's category, while the literal "All", in any
     * case, shows every item. It must be non-null during binding, because the filter test calls
     * equalsIgnoreCase on it.
     */
    public String selectedCategory;
    /**
     * Applied to the title: readTypeface when the item's read flag is exactly "Y", unreadTypeface
     * otherwise.
     */
    public Typeface unreadTypeface, readTypeface;
    public ContestNotificationPresenter listener;
    public ContestNotificationActivity activity;
    /**
     * These flags are only ever set to true while binding. The last-position check in
     * onBindViewHolder reports them to the listener. setNotifications resets both flags.
     */
    public boolean hasUnreadItems, hasVisibleItems;
    /**
     * Used for its Context when resolving colours and formatting the expiry text, so it must be
     * set before the first bind.
     */
    public RecyclerView recyclerView;

    @Override
    public int getItemCount() {
        // Counts filtered items too. They are still bound, just collapsed to zero size, so the
        // last-position check in onBindViewHolder still runs.
        return notifications.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the card itself.
        View card = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_contest_automation_fya_notification, parent, false);
        NotificationFYIViewHolder viewHolder = new NotificationFYIViewHolder(card);
        viewHolder.expanded = false;
        // ButterKnife fills the annotated views first; the four views below are then looked up by
        // id directly.
        ButterKnife.bind(viewHolder, card);

        viewHolder.headerLayout = card.findViewById(R.id.headerLayout);
        viewHolder.expiryText = card.findViewById(R.id.viewHeaderExpiresTxt);
        viewHolder.collapseIcon = card.findViewById(R.id.collapseIcon);
        viewHolder.detailsLayout = card.findViewById(R.id.details_layout);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final NotificationFYIViewHolder holder = (NotificationFYIViewHolder) viewHolder;

        // Hide Item if it doesn't match the selected category filter
        if (!notifications.get(position).getNotificationCategory().equals(selectedCategory) && !selectedCategory.equalsIgnoreCase("All")) {
            // An item is shown when its category equals the filter exactly or the filter is "All".
            // For example, the filter "Contests" hides an item of category "contests". A
            // zero-by-zero layout goes with GONE so the hidden card leaves no gap. The other
            // branch restores full width and wrap height when this holder is recycled for a shown
            // item.
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            ViewCompat.setAccessibilityDelegate(recyclerView, null);
        } else {

            // Set for any item that passes the filter; only setNotifications clears it.
            hasVisibleItems = true;
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Notification Title
            holder.notificationTitle.setText(notifications.get(position).getNotificationAttributes().getMaNotifHeader().getDisplayString());

            // Expiration Text
            String expiresText = notifications.get(position).getNotificationAttributes().getMaNotifShortDescr().getDisplayString();
            holder.expiryText.setText(expiresText);

            // Notification Long Description
            String notificationDescription = notifications.get(position).getNotificationAttributes().getMaNotifLongDescr().getDisplayString();
            // A blank description skips the WebView entirely. Otherwise the text is wrapped in a
            // full HTML page with inline styles so it renders in the app's font and colours.
            if (StringUtils.hasText(notificationDescription)) {
                final StringBuilder sb = new StringBuilder();
                holder.longDescription.getSettings().setJavaScriptEnabled(true);
                sb.append("<!DOCTYPE html><html><head>")
                        .append("<meta name=\\\"viewport\\\" content=\\\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0\\\"/>")
                        .append("<style> ")
                        .append("@font-face {font-family: 'Poppins';\n")
                        .append("            src: url('font/poppins_regular.ttf');}")
                        .append(" #font { font-family: 'Poppins'}")
                        .append(" body { background-color: #ffffff; color: #131c35; font-family:'Poppins'; padding: 0px; margin: 0; " +
                                "font-size: " +
                                "12"
                                + "px; line-height: 1.7;} ")
                        .append("b, strong { color: #131c35; } ")
                        .append("ul { color: #4E4AE4; list-style-type: disc; padding: 0; margin: 0; } ")
                        .append("p, li { color: #131c35; " +
                                "margin-bottom: 0px; margin-top: 12px; margin-left: 0px; "
                                + "} ")
                        .append("li { margin-left: 20px; } ")
                        .append("a:link { color: #4e4ae4; text-decoration: underline; font-weight: bold; } ")
                        .append("a:visited { color: #4e4ae4; } ")
                        .append("img { margin: 0 auto; } ")
                        .append("} ")
                        .append("</style>")
                        .append("<link href=\\\"https://fonts.googleapis.com/css2?family=Poppins&display=swap\\\" rel=\\\"stylesheet\\\"></head><body>");
                // The description is appended as-is, so any markup it carries renders inside the
                // styled body.
                sb.append(notificationDescription).append("</body></html>");
                holder.longDescription.loadDataWithBaseURL("file:///android_res/", sb.toString(), "text/html", "UTF-8", null);
                holder.longDescription.setVisibility(View.VISIBLE);
            } else {
                // The branch above makes longDescription visible again when a recycled holder
                // gets an item with a description.
                holder.longDescription.setVisibility(View.GONE);
            }

            // Screen readers get the description with its HTML interpreted by Html.fromHtml
            // instead of the raw markup. This is set whether or not the WebView is shown.
            holder.longDescContainer.setContentDescription(Html.fromHtml(notifications.get(position).getNotificationAttributes().getMaNotifLongDescr().getDisplayString()));

            // Action Button
            if (!notifications.get(position).getBprmid().equals("")) {
                // A non-empty bprmid selects the redeemed button text and an empty one selects the
                // action button text. In both cases the button is hidden when the chosen text is
                // blank. getBprmid must not return null here.
                if (StringUtils.hasText(notifications.get(position).getNotificationAttributes().getMaNotifRedeemedButtonText().getDisplayString())) {
                    holder.actionBtn.setText(notifications.get(position).getNotificationAttributes().getMaNotifRedeemedButtonText().getDisplayString());
                    holder.actionBtn.setVisibility(View.VISIBLE);
                } else {
                    holder.actionBtn.setVisibility(View.GONE);
                }
            } else {
                if (StringUtils.hasText(notifications.get(position).getNotificationAttributes().getMaNotifActionButtonText().getDisplayString())) {
                    holder.actionBtn.setText(notifications.get(position).getNotificationAttributes().getMaNotifActionButtonText().getDisplayString());
                    holder.actionBtn.setVisibility(View.VISIBLE);
                } else {
                    holder.actionBtn.setVisibility(View.GONE);
                }
            }

            // Mark As Read Button
            if (notifications.get(position).getReadFlag().equals("Y")) {
                // Read items get readTypeface and the mark-as-unread label. The expiry colour is
                // the same silver in both branches.
                holder.notificationTitle.setTypeface(readTypeface);
                holder.expiryText.setTextColor(ContextCompat.getColorStateList(recyclerView.getContext(), R.color.silver));
                holder.markAsReadBtn.setText(notifications.get(position).getNotificationAttributes().getMaNotifMarkAsUnreadText().getDisplayString());
                holder.collapseIcon.setContentDescription("Collapsed, read Button");
            } else {
                // Any flag value other than exactly "Y", such as "y" or an empty string, lands
                // here and counts as unread.
                hasUnreadItems = true;
                holder.notificationTitle.setTypeface(unreadTypeface);
                holder.expiryText.setTextColor(ContextCompat.getColorStateList(recyclerView.getContext(), R.color.silver));
                holder.markAsReadBtn.setText(notifications.get(position).getNotificationAttributes().getMaNotifMarkAsReadText().getDisplayString());
                holder.collapseIcon.setContentDescription("Collapsed, unread Button");
            }

            // Thumbnail
            ImageView iv = holder.thumbnail_notification;
            try {
                // The same drawable serves as both the placeholder while loading and the image
                // shown on a load error.
                RequestCreator request = Picasso.get()
                        .load(notifications.get(position).getNotificationAttributes().getMaNotifThumbnailImgUrl().getDisplayString());
                request.placeholder(R.drawable.ic_composite_144);
                request.error(R.drawable.ic_composite_144);
                request.into(iv, new c_2(27));
            } catch (Exception e) {
                // If building or starting the request throws, the card falls back to loading that
                // drawable directly, with no callback.
                RequestCreator request = Picasso.get()
                        .load(R.drawable.ic_composite_144);
                request.placeholder(R.drawable.ic_composite_144);
                request.error(R.drawable.ic_composite_144);
                request.into(iv, null);
            }

            // Expiration Date
            if (notifications.get(position).getNotificationEndDate() != null && notifications.get(position).isExpiryEnabled()) {
                // Milliseconds left until the end date. An end date 36 hours ahead gives
                // 129,600,000, and a past end date gives a negative value; either is passed to
                // formatExpiry to build the text.
                long duration = notifications.get(position).getNotificationEndDate().getTime() - Calendar.getInstance().getTime().getTime();
                String notificationDate = StringUtils.formatExpiry(recyclerView.getContext(), duration, "coupon_expiring_text", R.string.coupon_expiring_text);
                holder.notificationDate.setText(notificationDate);
                holder.notificationExpiryView.setVisibility(View.VISIBLE);
            } else {
                // This hides the expiry row when there is no end date or expiry is disabled.
                // The branch above makes it visible again on rebind.
                holder.notificationExpiryView.setVisibility(View.GONE);
            }

            // Listeners are replaced on every bind so they hold this adapter and the holder as
            // bound now. The two buttons share NotificationActionClickListener, with arguments 0
            // and 1 respectively.
            holder.headerLayout.setOnClickListener(new ClickHandler(4, this, holder));
            holder.actionBtn.setOnClickListener(new NotificationActionClickListener(this, holder, 0));
            holder.markAsReadBtn.setOnClickListener(new NotificationActionClickListener(this, holder, 1));
        }

        // Runs for hidden and shown items alike, so the presenter hears the flags once the final
        // position is bound. The flags cover every item bound since the last setNotifications, not
        // a fresh scan of the list.
        if (position == notifications.size() - 1) {
            // Has Visible Items
            listener.setHasNotifications(hasVisibleItems);
            // Has Unread Items
            listener.setTextButtonVisible(hasUnreadItems);
        }
    }

    /**
     * Returns "Read Button" or "Unread Button" using the same exact "Y" test as binding. A
     * negative position, such as RecyclerView.NO_POSITION (-1), yields an empty string instead of
     * indexing the list.
     */
    public String getMarkAsReadDescription(int position) {
        String description = "";
        if (position >= 0) {
            if (notifications.get(position).getReadFlag().equals("Y")) {
                description = "Read Button";
            } else {
                description = "Unread Button";
            }
        }
        return description;
    }

    /**
     * The flags are reset before the rebind so they reflect only the new list. An empty list binds
     * no positions, so the last-position check never fires; instead the presenter is told directly
     * that there is nothing to show and nothing unread. mNotifications must be non-null and
     * listener already set.
     */
    public void setNotifications(final ArrayList<Notification> mNotifications) {
        notifications = mNotifications;
        hasUnreadItems = false;
        hasVisibleItems = false;
        if (mNotifications.size() == 0) {
            listener.setHasNotifications(false);
            listener.setTextButtonVisible(false);
        }
        notifyDataSetChanged();
    }
}
