package ca.dalnevan.mybenefits.settings.opensourcenotices;

import ca.dalnevan.mybenefits.R;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Holds one row of the notices list; the click listener is attached in LicenseArrayAdapter.onCreateViewHolder and
 * does nothing when a row is tapped.
 */
class LicenseArrayAdapter$LicenseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.license)
    TextView license;

    @Override
    public final void onClick(View view) {
    }

    public LicenseArrayAdapter$LicenseViewHolder(View view) {
        super(view);
    }
}
