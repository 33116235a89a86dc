/*
 * Turns a swipe on a notification row into a delete prompt. While the row moves, it paints a
 * coloured strip and a delete icon behind it. With no drag directions, swiping is the only gesture
 * this callback accepts, and onSwiped hands the row's adapter position to the activity's
 * showDeleteDialog. The icon and its intrinsic size are loaded once in the constructor and reused
 * on every draw.
 */
package app.contest.ui2;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;


import ca.dalnevan.mybenefits.contest_automation.ContestNotificationActivity;
import androidx.core.content.ContextCompat;

public final class ContestSwipeDeleteCallback extends ItemTouchHelper.SimpleCallback {
    public final ColorDrawable background;
    public final Drawable deleteIcon;
    /**
     * The icon's intrinsic size is fixed at construction and used by onChildDraw to place it.
     */
    public final int iconWidth;
    public final int iconHeight;
    public final ContestNotificationActivity activity;

    public ContestSwipeDeleteCallback(ContestNotificationActivity activity) {
        // No drag directions; a swipe value of -1 sets every direction bit, so swipes in any
        // direction are accepted.
        super(0, -1);
        this.activity = activity;
        this.background = new ColorDrawable();

        // The icon resource must resolve here, because the next two lines read its size straight
        // away.
        this.deleteIcon = ContextCompat.getDrawable(activity, 2131231112);
        this.iconWidth = deleteIcon.getIntrinsicWidth();
        this.iconHeight = deleteIcon.getIntrinsicHeight();
    }


    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Rows are never reordered.
        return false;
    }

    // A swiped row asks before deleting: the dialog's yes removes that notification.
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        activity.showDeleteDialog(activity, viewHolder.getAdapterPosition());
    }

    @Override
    public final void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView;
        int itemHeight = itemView.getBottom() - itemView.getTop();

        // Set the background and bounds
        background.setColor(activity.getResources().getColor(2131100714));
        // dX is negative for a leftward swipe, so the strip grows from the right edge as the row
        // slides. For example, a right edge of 1080 and dX of -200 gives a strip from 880 to 1080.
        background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(),
                itemView.getRight(), itemView.getBottom());
        background.draw(c);

        // Calculate the position for the delete icon
        int iconMargin = (itemHeight - iconHeight) / 2;
        int iconTop = itemView.getTop() + iconMargin;
        // The right inset is half the icon height. A 48 px icon therefore spans from the right
        // edge minus 72 to the right edge minus 24.
        int iconLeft = itemView.getRight() - iconHeight / 2 - iconWidth;
        int iconRight = itemView.getRight() - iconHeight / 2;
        int iconBottom = iconTop + iconHeight;

        if (dX == 0F && !isCurrentlyActive) {
            // Clear the background when swipe is finished.
            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            c.drawRect(itemView.getRight() + dX, itemView.getTop(),
                    itemView.getRight(), itemView.getBottom(), paint);
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            // Returning early skips drawing the icon, so a row at rest shows no icon behind it.
            return;
        }
        // Draw the delete icon
        deleteIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
        deleteIcon.draw(c);

        // The super call translates the row view after the strip and icon are drawn, so the row
        // covers everything except the revealed strip.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
