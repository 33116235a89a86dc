package storage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import ca.dalnevan.mybenefits.usersetup.BaseUserSetupActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The member's profile photo, kept as a JPEG under the app's files directory at the path
 * EditProfileActivity.getProfileImagePath gives (resolved against filesDir).
 */
public final class AvatarStorage {
    public final Activity activity;
    public final File file;

    public AvatarStorage(Activity activity, File filesDir, String path) {
        this.activity = activity;
        this.file = new File(filesDir, path);
    }

    /**
     * Where the camera writes the captured photo: the avatar file itself, shared through the app's
     * FileProvider, which the camera result then decodes and saves again.
     */
    public final Uri createImageUri() {
        file.getParentFile().mkdirs();
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }

    /**
     * Stores the photo; the screen's profile already names PROFILE_IMAGE, and the update request
     * follows.
     */
    public final void saveBitmap(Bitmap bitmap, int profileId) {
        saveAvatar(bitmap, profileId);
        ((BaseUserSetupActivity) activity).updateProfile();
    }

    public final void saveAvatar(Bitmap bitmap, int profileId) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.getMessage();
        }
    }
}
