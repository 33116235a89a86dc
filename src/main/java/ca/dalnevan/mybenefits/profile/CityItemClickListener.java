/*
 * Handles a pick from the city suggestion list: the name at the clicked position in
 * activity.cityAdapter is written into the field and into activity.city, then the update button
 * and the city error follow the result of activity.isFormValid().
 */
package ca.dalnevan.mybenefits.profile;

import android.view.View;
import android.widget.AdapterView;

public final class CityItemClickListener implements AdapterView.OnItemClickListener {
    public final EditProfileActivity activity;

    /**
     * Listener for clicking on AutoCompleteTextView city dropdown items
     *
     * @param activity activity holding the city field
     */
    public CityItemClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> a, View arg1, int pos, long arg3) {
        String selectedItem = a.getItemAtPosition(pos).toString();
        String name = (String) activity.cityAdapter.getItem(pos);
        activity.cityOfResidence.setText(name);
        activity.city = name;
        // Moving the cursor to the end of the inserted name lets further typing append to it
        // rather than start at the front.
        activity.cityOfResidence.setSelection(activity.cityOfResidence.getText().length());

        if (activity.isFormValid()) {
            activity.setUpdateButtonEnabled(true);
            activity.cityInputView.setErrorEnabled(false);
        } else {
            activity.setUpdateButtonEnabled(false);
        }
    }
}
