package ca.dalnevan.mybenefits.profile;

import android.view.View;
import android.widget.TextView;

import app.profile.ui.CityDropdownAdapter;

/**
 * Click handler for a single city row in the custom dropdown.
 */
public final class CityClickListener implements View.OnClickListener {
    public final CityDropdownAdapter holder;
    /**
     * The row's text view; its current text is what gets written into the city field.
     */
    public final TextView cityView;

    /**
     * Listener for clicking on city dropdown items
     *
     * @param holder adapter whose activity holds the city field
     */
    public CityClickListener(CityDropdownAdapter holder, TextView cityView) {
        this.holder = holder;
        this.cityView = cityView;
    }

    /**
     * The adapter's activity is cast to EditProfileActivity, so this listener only works inside
     * that screen.
     */
    @Override
    public void onClick(View v) {
        ((EditProfileActivity) holder.activity).cityOfResidence.setText(cityView.getText().toString());
        ((EditProfileActivity) holder.activity).cityOfResidence.dismissDropDown();
    }
}
