package results;

import androidx.activity.result.ActivityResultCallback;

import ca.dalnevan.mybenefits.profile.EditProfileActivity;
import ca.dalnevan.mybenefits.profile.EditProfileImageActivity;

/**
 * Result of the camera launcher (a Boolean: the photo was taken): kind 1 for EditProfileActivity,
 * 2 for EditProfileImageActivity. A taken photo is read back from the Uri handed to the camera.
 */
public final class CameraResultHandler implements ActivityResultCallback<Boolean> {
    public final Object target;
    public final int kind;

    public CameraResultHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Boolean taken) {
        // A null result counts as no photo, so unboxing never throws and no Uri is read.
        if (taken == null || !taken) {
            return;
        }
        // Any kind other than 1 is taken as EditProfileImageActivity; a target of another type
        // fails the cast.
        if (kind == 1) {
            EditProfileActivity activity = (EditProfileActivity) target;
            activity.saveAvatarFromUri(activity.cameraImageUri);
        } else {
            EditProfileImageActivity activity = (EditProfileImageActivity) target;
            activity.setAvatarFromUri(activity.photoUri);
        }
    }
}
