/*
 * Same three-way result handling as EditProfileImageResultCallback, but for EditProfileActivity:
 * indexes 0 and 1 react to a boolean result by launching the gallery or the camera, and any other
 * index treats the value as an image URI for saveAvatarFromUri.
 */
package app.profile.ui;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import ca.dalnevan.mybenefits.profile.EditProfileActivity;

import java.io.IOException;

public final class EditProfileResultCallback implements ActivityResultCallback {
    public final int index;
    public final EditProfileActivity activity;

    public EditProfileResultCallback(EditProfileActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object value) {
        EditProfileActivity a = activity;
        switch (index) {
            case 0:
                if ((Boolean) value) a.galleryLauncher.launch("image/*");
                break;
            case 1:
                // The camera starts only on a true result with avatarStorage present; the created
                // URI goes to cameraImageUri and to the launcher together.
                if ((Boolean) value && a.avatarStorage != null) {
                    Uri uri = a.avatarStorage.createImageUri();
                    a.cameraImageUri = uri;
                    a.cameraLauncher.launch(uri);
                }
                break;
            default:
                Uri result = (Uri) value;
                // A null URI result is ignored.
                if (result != null) {
                    try {
                        // saveAvatarFromUri may throw IOException without declaring it
                        if (false) {
                            throw (IOException) null;
                        }
                        a.saveAvatarFromUri(result);
                    } catch (IOException e) {
                        e.getMessage();
                    }
                }
                break;
        }
    }
}
