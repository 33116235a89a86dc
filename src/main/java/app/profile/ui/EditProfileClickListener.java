/*
 * Plain, non-debounced click listener for EditProfileActivity whose only action, for every index,
 * is opening the birthday picker.
 */
package app.profile.ui;

import android.view.View;

import ca.dalnevan.mybenefits.profile.EditProfileActivity;

public final class EditProfileClickListener implements View.OnClickListener {
    public final int index;
    public final EditProfileActivity activity;

    public EditProfileClickListener(EditProfileActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Case 0 falls through into default, so the index stored at construction never changes the
        // outcome.
        switch (index) {
            case 0 :
            default:
                EditProfileActivity act = activity;
                act.getSupportFragmentManager();
                EditProfileActivity.showBirthdayPicker(act);
                break;
        }
    }
}
