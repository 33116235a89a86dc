/*
 * Fills the holder's license TextView by id from the row view, reached through the
 * ButterKnife.bind call in LicenseArrayAdapter.onCreateViewHolder.
 */
package ca.dalnevan.mybenefits.settings.opensourcenotices;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;

import butterknife.internal.Utils;

public class LicenseArrayAdapter$LicenseViewHolder_ViewBinding implements Unbinder {
    public LicenseArrayAdapter$LicenseViewHolder_ViewBinding(LicenseArrayAdapter$LicenseViewHolder LicenseArrayAdapter_LicenseViewHolder, View view) {
        // A row layout without this id fails here at bind time, not later in onBindViewHolder.
        LicenseArrayAdapter_LicenseViewHolder.license = Utils.findRequiredViewAsType(view, R.id.license, "field 'license'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
