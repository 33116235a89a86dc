package ca.dalnevan.mybenefits.settings.opensourcenotices;

import B0.r0_2;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Holds one row of the notices list; the click listener is attached in LicenseArrayAdapter.g and
 * does nothing when a row is tapped.
 */
class LicenseArrayAdapter$LicenseViewHolder extends r0_2 implements View.OnClickListener {
    @BindView
    TextView license;

    @Override
    public final void onClick(View view) {
    }

    public LicenseArrayAdapter$LicenseViewHolder(View view) {
        super(view);
    }
}
