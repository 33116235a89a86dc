/*
 * Fills a holder's historyImage from its row view by id. findRequiredViewAsType throws if the view
 * is missing or is not an ImageView, so a mismatched row layout fails when binding.
 */
package ca.dalnevan.mybenefits.gamification.history;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class HistoryItemViewHolder_ViewBinding implements Unbinder {
    public HistoryItemViewHolder_ViewBinding(HistoryItemViewHolder historyItemViewHolder, View view) {
        historyItemViewHolder.historyImage = (ImageView)Utils.findRequiredViewAsType(view, 2131362315, "field \'historyImage\'", ImageView.class);
    }

    public void unbind() {
    }
}
