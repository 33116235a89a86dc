/*
 * Binding for NotificationCategoryViewHolder that looks up a TextView with id notificationCategory
 * in the item view and throws if that view is missing or of another type; the view it finds is
 * stored nowhere.
 */
package ca.dalnevan.mybenefits.contest_automation.notificationCategory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;

import butterknife.internal.Utils;

public class NotificationCategoryViewHolder_ViewBinding implements Unbinder {

    public NotificationCategoryViewHolder_ViewBinding(NotificationCategoryViewHolder target,
                                                      View source) {
        // The holder has no field to receive this view, so binding always fails here
        TextView notificationCategory = Utils.findRequiredViewAsType(source, R.id.notificationCategory, "field 'notificationCategory'", TextView.class);
        throw null;
    }


    /**
     * The constructor keeps no references, so there is nothing to release.
     */
    @Override
    public void unbind() {

    }
}
