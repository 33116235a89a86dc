/*
 * Debounced click handler for EditProfileActivity that runs the update, image view or avatar
 * change action selected by its construction index.
 */
package app.profile.ui;

import ca.dalnevan.mybenefits.profile.EditProfileActivity;

import butterknife.internal.DebouncingOnClickListener;

public final class ProfileEditAction extends DebouncingOnClickListener {
    public final int index;
    public final EditProfileActivity activity;

    public ProfileEditAction(EditProfileActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void doClick(android.view.View view) {
        // Only 0 and 1 are matched; every other index, negatives included, leads to
        // onChangeAvatar.
        switch (index) {
            case 0:
                activity.onUpdateProfileClick();
                break;
            case 1:
                activity.viewProfileImage();
                break;
            default:
                activity.onChangeAvatar();
                break;
        }
    }
}
