/*
 * Handles a tap on a city dropdown row by copying that row's text into the form's city field and
 * closing the dropdown. The adapter's activity is cast to PhysicalGiftFormActivity, so the adapter
 * must belong to that screen.
 */
package ca.dalnevan.mybenefits.contest_automation;

import app.profile.ui.CityDropdownAdapter;

public final class CityDropdownItemClickListener implements android.view.View.OnClickListener {
    public final CityDropdownAdapter adapter;
    public final android.widget.TextView cityView;

    public CityDropdownItemClickListener(CityDropdownAdapter adapter, android.widget.TextView textView) {
        this.adapter = adapter;
        this.cityView = textView;
    }

    @Override
    public final void onClick(android.view.View view) {
        ((PhysicalGiftFormActivity) this.adapter.activity).cityOfResidence.setText(this.cityView.getText().toString());
        ((PhysicalGiftFormActivity) this.adapter.activity).cityOfResidence.dismissDropDown();
    }
}
