/*
 * Reacts to a province picked in the spinner by loading that province's city suggestions into the
 * city field and clearing any city chosen for a different province. The selected item's text is
 * stored in activity.province and compared against g_2.d(1) through g_2.d(13) in order. The first
 * match picks one of the provinceCities arrays.
 */
package ca.dalnevan.mybenefits.contest_automation;

import android.util.Log;

import androidx.datastore.preferences.protobuf.g_2;

import app.geo.CanadianPlaceNames;

import app.profile.ui.CityDropdownAdapter;

public final class ProvinceSelectionListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final PhysicalGiftFormActivity activity;

    public ProvinceSelectionListener(PhysicalGiftFormActivity physicalGiftFormActivity) {
        this.activity = physicalGiftFormActivity;
    }

    @Override
    public final void onItemSelected(android.widget.AdapterView<?> adapterView, android.view.View view, int i, long j) {

        PhysicalGiftFormActivity activity = this.activity;
        activity.province = String.valueOf(activity.provinceInputView.getItemAtPosition(i));
        // placeNames2 is used when the province matches none of the thirteen entries.
        String[] cities = CanadianPlaceNames.placeNames2;
        if (activity.province.equals(g_2.d(1))) {
            cities = CanadianPlaceNames.provinceCities1;
        } else if (activity.province.equals(g_2.d(2))) {
            cities = CanadianPlaceNames.provinceCities2;
        } else if (activity.province.equals(g_2.d(3))) {
            cities = CanadianPlaceNames.provinceCities3;
        } else if (activity.province.equals(g_2.d(4))) {
            cities = CanadianPlaceNames.provinceCities4;
        } else if (activity.province.equals(g_2.d(5))) {
            cities = CanadianPlaceNames.provinceCities5;
        } else if (activity.province.equals(g_2.d(6))) {
            cities = CanadianPlaceNames.provinceCities6;
        } else if (activity.province.equals(g_2.d(7))) {
            cities = CanadianPlaceNames.provinceCities7;
        } else if (activity.province.equals(g_2.d(8))) {
            cities = CanadianPlaceNames.provinceCities8;
        } else if (activity.province.equals(g_2.d(9))) {
            cities = CanadianPlaceNames.provinceCities9;
        } else if (activity.province.equals(g_2.d(10))) {
            cities = CanadianPlaceNames.provinceCities10;
        } else if (activity.province.equals(g_2.d(11))) {
            cities = CanadianPlaceNames.provinceCities11;
        } else if (activity.province.equals(g_2.d(12))) {
            cities = CanadianPlaceNames.provinceCities12;
        } else if (activity.province.equals(g_2.d(13))) {
            cities = CanadianPlaceNames.provinceCities13;
        }

        // A new adapter replaces the old one on every selection, even when the province has not
        // changed.
        CityDropdownAdapter cityDropdownAdapter = new CityDropdownAdapter(activity, activity, cities);
        activity.cityOfResidence.setAdapter(cityDropdownAdapter);
        // Clear the chosen city only when the province actually changed
        if (!activity.province.equals(activity.country)) {
            activity.cityOfResidence.setText("");
            activity.city = "";
            activity.country = activity.province;
        }
        Log.e("TAG", "onItemSelected: " + activity.province);
    }

    @Override
    public final void onNothingSelected(android.widget.AdapterView<?> adapterView) {
        // Do nothing
    }
}
