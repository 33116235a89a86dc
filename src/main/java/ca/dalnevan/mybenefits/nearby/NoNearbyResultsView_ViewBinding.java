/*
 * Sets the three bound fields of a NoNearbyResultsView by finding each id in the given view and
 * casting it to the field's type. A missing or mismatched view fails with the field name in the
 * message, and unbind does nothing.
 */
package ca.dalnevan.mybenefits.nearby;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

public class NoNearbyResultsView_ViewBinding implements Unbinder {
    public NoNearbyResultsView_ViewBinding(NoNearbyResultsView noNearbyResultsView, View view) {
        noNearbyResultsView.noResultsTitle = (TextView) Utils.findRequiredViewAsType(view, 2131362546, "field 'noResultsTitle'", TextView.class);
        noNearbyResultsView.noResultsHelpText = (TextView) Utils.castView(Utils.findRequiredView(view, 2131362543, "field 'noResultsHelpText'"), 2131362543, "field 'noResultsHelpText'", TextView.class);
        // It must be a RecyclerView, because showOnlineOffers sets its adapter and layout manager.
        noNearbyResultsView.onlineOffersList = (RecyclerView) Utils.castView(Utils.findRequiredView(view, 2131362544, "field 'onlineOffersList'"), 2131362544, "field 'onlineOffersList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
