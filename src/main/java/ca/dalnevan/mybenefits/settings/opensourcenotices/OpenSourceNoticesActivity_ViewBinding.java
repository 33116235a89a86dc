/*
 * Finds the activity's toolbar and recycler view by id inside the given root view and stores them
 * in its fields; onCreate reaches this through ButterKnife.bind(this).
 */
package ca.dalnevan.mybenefits.settings.opensourcenotices;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import butterknife.internal.Utils;

public class OpenSourceNoticesActivity_ViewBinding implements Unbinder {
    public OpenSourceNoticesActivity_ViewBinding(OpenSourceNoticesActivity OpenSourceNoticesActivity, View view) {
        OpenSourceNoticesActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.open_source_notices_activity_toolbar, "field 'toolbar'", VirginToolbarExtended.class);
        // The recycler is looked up and cast in two steps, and either step fails with the field
        // name in its message.
        OpenSourceNoticesActivity.licenseRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.license_recycler_view, "field 'licenseRecyclerView'"), R.id.license_recycler_view, "field 'licenseRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
