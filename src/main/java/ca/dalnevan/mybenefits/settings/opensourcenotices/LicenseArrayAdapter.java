package ca.dalnevan.mybenefits.settings.opensourcenotices;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import ca.dalnevan.mybenefits.R;

import java.util.ArrayList;

import licenses.LicenseItem;

/**
 * Shows one text row per LicenseItem name; licenses may be left null, which counts as an empty
 * list.
 */
public final class LicenseArrayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList licenses;

    @Override
    public final int getItemCount() {
        // A null list reports 0 items, so no row is ever bound before licenses is set.
        ArrayList arrayList = this.licenses;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    /**
     * Positions run from 0 to getItemCount() minus 1, so licenses is non-null whenever this runs.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i10) {
        ((LicenseArrayAdapter$LicenseViewHolder) recyclerViewHolder).license.setText(((LicenseItem) this.licenses.get(i10)).name);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.license_item, viewGroup, false);
        LicenseArrayAdapter$LicenseViewHolder LicenseArrayAdapter_LicenseViewHolder = new LicenseArrayAdapter$LicenseViewHolder(view);
        // Binding must happen before the holder is returned, otherwise its license field is still
        // null when onBindViewHolder sets the text.
        ButterKnife.bind(LicenseArrayAdapter_LicenseViewHolder, view);
        view.setOnClickListener(LicenseArrayAdapter_LicenseViewHolder);
        return LicenseArrayAdapter_LicenseViewHolder;
    }
}
