package app.profile.ui;

import ca.dalnevan.mybenefits.profile.EditProfileActivity;

import i1.a_2;

public final class ProfileEditAction extends a_2 {
    public final int index;
    public final EditProfileActivity activity;

    public ProfileEditAction(EditProfileActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void a() {
        // Index 2 and any other value above 1 change the avatar.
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
