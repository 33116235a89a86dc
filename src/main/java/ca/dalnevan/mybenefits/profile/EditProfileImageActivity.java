/*
 * Lets the user replace or remove the profile avatar. onCreate reads the cached Profile from the
 * application's DataCache, builds an AvatarStorage for that profile's image path and shows the
 * stored file if it decodes. Taps on the camera, gallery and delete options arrive in onClick,
 * which checks the camera permission and starts one of the ActivityResultLaunchers registered in
 * the constructor. setAvatarFromUri decodes an image Uri, shows it, marks the profile as using a
 * profile image, stores profile and bitmap, and starts an UPDATE_PROFILE network task. imageStore
 * and avatarFile are set only when a cached profile exists, so the camera and delete paths do
 * nothing without one.
 */
package ca.dalnevan.mybenefits.profile;

import app.shared.LocalizedStrings;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.emoji2.text.g_2;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.OnClick;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.models.AvatarType;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.usersetup.BaseUserSetupActivity;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import app.shared.AnalyticsTracker;
import app.shared.DataCache;

import tasks.CacheType;
import storage.AvatarStorage;
import app.common.DialogFactory;
import results.CameraResultHandler;
import app.profile.ui.EditProfileImageResultCallback;
import app.profile.ui.EditProfileImageClickListener;

import java.io.File;
import java.io.FileNotFoundException;

public class EditProfileImageActivity extends BaseUserSetupActivity implements View.OnClickListener {
    /**
     * Index of the single requested permission's result in grantResults.
     */
    public static final int DEFAULT_VALUE = 0;
    public ImageView avatarImage;
    public VirginToolbarExtended toolbar;
    public BottomSheetDialog loadingDialog;
    public Uri photoUri;
    public LinearLayout cameraOptionLayout;
    public LinearLayout galleryOptionLayout;
    public LinearLayout deleteOptionLayout;
    /**
     * Assigned in onCreate only when a cached profile exists, otherwise null; each use either
     * checks it or runs only after such a check.
     */
    public AvatarStorage imageStore;
    public g_2 imageProcessor;
    /**
     * The stored avatar file taken from imageStore; null when no cached profile was found in
     * onCreate.
     */
    public File avatarFile;
    public Profile profile;
    public DataCache profileStore;
    /**
     * Page path sent with the page view in onStart and with each interaction recorded in onClick.
     */
    public final String[] analyticsPath = {"my profile", "edit-profile-image"};

    public final ActivityResultLauncher<String> cameraPermissionLauncher;

    public final ActivityResultLauncher<String> galleryLauncher;

    public final ActivityResultLauncher<Uri> cameraLauncher;

    /**
     * Launchers are registered here because the Activity Result API needs registration before the
     * activity reaches STARTED; registering later throws IllegalStateException.
     */
    public EditProfileImageActivity() {
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), new EditProfileImageResultCallback(this, 0));
        // RequestPermission reports a boolean grant, GetContent returns the Uri of the chosen item
        // matching the MIME filter, and TakePicture writes the photo into a Uri supplied by the
        // caller and reports only success.
        cameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new EditProfileImageResultCallback(this, 1));
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new EditProfileImageResultCallback(this, 2));
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), new CameraResultHandler(this, 2));
    }

    /**
     * Opens uri through the ContentResolver of the activity held by imageStore. A null uri, a null
     * imageStore, or data BitmapFactory cannot decode leaves the avatar and the profile untouched.
     * Only a decoded bitmap leads to the display, the save and the network update.
     */
    public final void setAvatarFromUri(Uri uri) {
        try {
            Bitmap bitmap = imageStore != null && uri != null
                    ? BitmapFactory.decodeStream(((BaseUserSetupActivity) imageStore.activity).getContentResolver().openInputStream(uri))
                    : null;
            if (bitmap != null) {
                final Bitmap resultBitmap = g_2.h(this, bitmap, uri);
                Glide.with(this).load(resultBitmap).into(avatarImage);
                if (profile == null) {
                    profile = new Profile();
                }
                profile = profileStore.getCached(Profile.class);
                profile.avatar = AvatarType.PROFILE_IMAGE;
                // Saved before updateProfile runs, so the cache already holds avatar =
                // PROFILE_IMAGE when the UPDATE_PROFILE task starts.
                profileStore.save(profile);
                // The bitmap is written under the profile id, the same profile that was just
                // saved.
                imageStore.saveAvatar(resultBitmap, profile.id);
                updateProfile();
            }
        } catch (FileNotFoundException e) {
            // A Uri that cannot be opened ends here with no change to the avatar or the profile.
            e.getMessage();
        }
    }

    /**
     * Reached through the binding's click listener; closes the screen without starting any save.
     */
    @OnClick
    @SuppressLint("NonConstantResourceId")
    public void goBack() {
        finish();
    }

    @Override
    public final void navigateNext() {
        // Not used in this class
    }

    @Override
    public final void onSaveFailed() {
        // Not used in this class
    }

    @Override
    public final void onBeforeComplete() {
        // Not used in this class
    }

    @Override
    public final void onSubmit() {
        // Not used in this class
    }

    @Override
    public final void updateProfile() {
        // The loading UI is shown first so progress is visible while the UPDATE_PROFILE request
        // runs.
        showLoading();
        NetworkService.startTask(this, CacheType.UPDATE_PROFILE);
    }

    /**
     * Dispatches on the tapped view's id. The camera branch launches TakePicture if CAMERA is
     * granted. If it is not granted, it sends the user to settings when Android says a rationale
     * should be shown, which happens after an earlier denial; otherwise it asks for the
     * permission. The gallery branch needs no runtime permission, because GetContent returns a Uri
     * the app may read. The delete branch closes the screen only when the file is really removed.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131361965:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    AnalyticsTracker.trackInteraction("aep_profile_take_photo", analyticsPath);
                    if (imageStore != null) {
                        // A fresh Uri is kept in a field because TakePicture reports only success,
                        // so the photo's location must be known when the result comes back.
                        photoUri = imageStore.createImageUri();
                        cameraLauncher.launch(photoUri);
                    }
                } else {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        DialogFactory.showPermissionSettingsDialog(
                                this,
                                LocalizedStrings.get("permission_dialog_open_camera_setting_title"),
                                LocalizedStrings.get("permission_dialog_open_camera_setting_message")
                        );
                    } else {
                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
                    }
                }
                break;
            case 2131362254:
                AnalyticsTracker.trackInteraction("aep_profile_gallery_photo", analyticsPath);
                galleryLauncher.launch("image/*");
                break;
            case 2131362092:
                if (avatarFile != null && avatarFile.exists()) {
                    AnalyticsTracker.trackInteraction("aep_profile_delete_photo", analyticsPath);
                    // If delete returns false the screen stays open; the analytics event has
                    // already been recorded either way.
                    if (avatarFile.delete()) {
                        finish();
                    }
                }
                break;
        }
        loadingDialog.dismiss();
    }

    @Override
    public final int getRootViewId() {
        return 2131362701;
    }

    @Override
    public final int getLayoutId() {
        return 2131558460;
    }

    @Override
    public final void onDataMissing() {
        // Not used in this class
    }

    /**
     * Sets up the toolbar's action and image buttons, then reads the cached profile. imageStore is
     * assigned inside the ternary, so it stays null when nothing is cached.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        avatarImage = findViewById(2131362728);
        toolbar = findViewById(2131362147);
        toolbar.setActionButton(2131231365);
        toolbar.setActionButtonOnClickListener(new EditProfileImageClickListener(this, 0));
        toolbar.setTitle("");
        toolbar.setActionButtonContentDesc(getString(2131951687));
        toolbar.setImageButton(2131230999);
        toolbar.setImageButtonContentDesc(getString(2131951800));
        toolbar.setImageButtonOnClickListener(new EditProfileImageClickListener(this, 1));
        profileStore = VirginApplication.getComponent(getApplicationContext()).getDataCache();
        profile = profileStore.getCached(Profile.class);
        imageProcessor = new g_2(9);
        avatarFile = profile != null ? (File) (imageStore = new AvatarStorage(this, getFilesDir(), EditProfileActivity.getProfileImagePath(profile))).file : null;
        if (avatarFile != null) {
            // decodeFile returns null for a missing or unreadable file, which selects the fallback
            // drawable below. With no profile at all, the image view keeps whatever its layout
            // sets.
            Bitmap bitmap = BitmapFactory.decodeFile(avatarFile.getAbsolutePath());
            if (bitmap != null) {
                Glide.with(this).load(bitmap).into(avatarImage);
            } else {
                avatarImage.setImageResource(2131231245);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsTracker.trackPageView(analyticsPath);
    }

    /**
     * Handles results from the requestPermissions path by request code: 1 resumes the gallery and
     * 2 resumes the camera. An empty grantResults means the request was interrupted and is treated
     * like a denial, which shows the settings dialog.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length == 0 || grantResults[DEFAULT_VALUE] != PackageManager.PERMISSION_GRANTED) {
                    DialogFactory.showPermissionSettingsDialog(
                            this,
                            LocalizedStrings.get("permission_dialog_open_gallery_setting_title"),
                            LocalizedStrings.get("permission_dialog_open_gallery_setting_message")
                    );
                } else {
                    galleryLauncher.launch("image/*");
                }
                break;
            case 2:
                if (grantResults.length == 0 || grantResults[DEFAULT_VALUE] != PackageManager.PERMISSION_GRANTED) {
                    DialogFactory.showPermissionSettingsDialog(
                            this,
                            LocalizedStrings.get("permission_dialog_open_camera_setting_title"),
                            LocalizedStrings.get("permission_dialog_open_camera_setting_message")
                    );
                } else if (imageStore != null) {
                    photoUri = imageStore.createImageUri();
                    cameraLauncher.launch(photoUri);
                }
                break;
        }
    }

    /**
     * Only the profile field is replaced here; imageStore and avatarFile keep what onCreate built.
     */
    @Override
    public final void onDataLoaded(Object loadedObject) {
        profile = (Profile) loadedObject;
    }
}
