package ca.dalnevan.mybenefits.settings.opensourcenotices;

import B0.O_2;
import B0.r0_2;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import ca.dalnevan.mybenefits.R;

import java.util.ArrayList;

import licenses.LicenseItem;

import ui.InflateHelper;

/**
 * Shows one text row per LicenseItem name; licenses may be left null, which counts as an empty
 * list.
 */
public final class LicenseArrayAdapter extends O_2 {
    public ArrayList licenses;

    @Override
    public final int a() {
        // A null list reports 0 items, so no row is ever bound before licenses is set.
        ArrayList arrayList = this.licenses;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    /**
     * Positions run from 0 to a() minus 1, so licenses is non-null whenever this runs.
     */
    @Override
    public final void f(r0_2 recyclerViewHolder, int i10) {
        ((LicenseArrayAdapter$LicenseViewHolder) recyclerViewHolder).license.setText(((LicenseItem) this.licenses.get(i10)).name);
    }

    @Override
    public final r0_2 g(ViewGroup viewGroup, int i10) {
        View view = InflateHelper.inflate(viewGroup, R.layout.license_item, viewGroup, false);
        LicenseArrayAdapter$LicenseViewHolder LicenseArrayAdapter_LicenseViewHolder = new LicenseArrayAdapter$LicenseViewHolder(view);
        // Binding must happen before the holder is returned, otherwise its license field is still
        // null when f sets the text.
        ButterKnife.a(view, LicenseArrayAdapter_LicenseViewHolder);
        view.setOnClickListener(LicenseArrayAdapter_LicenseViewHolder);
        return LicenseArrayAdapter_LicenseViewHolder;
    }
}
