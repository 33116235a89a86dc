/*
 * Single result callback shared by three launchers of EditProfileImageActivity, told apart by the
 * construction index. Two of them handle a boolean result by starting the gallery or the camera,
 * and the third receives the picked image URI and passes it to setAvatarFromUri.
 */
package app.profile.ui;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import ca.dalnevan.mybenefits.profile.EditProfileImageActivity;

import java.io.IOException;

public final class EditProfileImageResultCallback implements ActivityResultCallback {
    public final int index;
    public final EditProfileImageActivity activity;

    public EditProfileImageResultCallback(EditProfileImageActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object value) {
        EditProfileImageActivity a = activity;
        switch (index) {
            case 0:
                if ((Boolean) value) a.galleryLauncher.launch("image/*");
                break;
            case 1:
                // The camera starts only on a true result with imageStore present; the new URI is
                // stored in photoUri and given to the camera launcher, so both refer to the same
                // target.
                if ((Boolean) value && a.imageStore != null) {
                    Uri uri = a.imageStore.createImageUri();
                    a.photoUri = uri;
                    a.cameraLauncher.launch(uri);
                }
                break;
            default:
                Uri result = (Uri) value;
                // A null URI result is ignored.
                if (result != null) {
                    try {
                        // setAvatarFromUri may throw IOException without declaring it
                        if (false) {
                            throw (IOException) null;
                        }
                        a.setAvatarFromUri(result);
                    } catch (IOException e) {
                        e.getMessage();
                    }
                }
                break;
        }
    }
}
