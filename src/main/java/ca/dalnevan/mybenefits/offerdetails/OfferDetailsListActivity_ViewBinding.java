/*
 * Finds the toolbar and recycler view in the given root view by id and assigns them to the
 * activity's fields; Butter Knife's findRequiredView throws when either view is missing, and
 * unbind does nothing.
 */
package ca.dalnevan.mybenefits.offerdetails;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import butterknife.internal.Utils;

public class OfferDetailsListActivity_ViewBinding implements Unbinder {
    public OfferDetailsListActivity_ViewBinding(OfferDetailsListActivity offerDetailsListActivity, View view) {
        offerDetailsListActivity.toolbar = (VirginToolbarExtended) Utils.findRequiredViewAsType(view, 2131363101, "field 'toolbar'", VirginToolbarExtended.class);
        offerDetailsListActivity.recyclerView = (RecyclerView) Utils.castView(Utils.findRequiredView(view, 2131362613, "field 'recyclerView'"), 2131362613, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
