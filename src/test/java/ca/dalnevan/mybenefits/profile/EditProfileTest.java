/*
 * Checks editing of the profile under Robolectric with a TestBackend. Each form or photo test
 * signs in through ProfileTest.signIn, builds EditProfileActivity and waits for its update button
 * to turn on before acting. The test instance is registered on the app's event bus, so every
 * ProfileUpdatedEvent lands in updates, and the photo test counts those to know that each update
 * has finished. TestBackend.runStartedServices runs the services the screens queued, which keeps
 * the checks on started services apart between steps. The bus is registered in setUp and
 * unregistered in tearDown, so events stay with the test that caused them.
 */
package ca.dalnevan.mybenefits.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import android.content.Context;
import android.content.Intent;

import app.shared.DataCache;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.models.AvatarType;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.network.service.NetworkService;

import com.google.android.material.textfield.TextInputLayout;

import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import profile.ProfileUpdatedEvent;

/** Editing the profile: the form, the photo and the preset avatars; UPDATE_PROFILE stores each change; a bad email is refused. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    private TestBackend backend;
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * One entry for each ProfileUpdatedEvent: the photo test expects one after the pick, none from
     * a cancelled camera and a second after the retake.
     */
    private final List<Object> updates = new ArrayList<>();

    @Subscribe
    public void onUpdated(ProfileUpdatedEvent event) {
        updates.add(event);
    }

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        VirginApplication.getComponent(context).getEventBus().register(this);
    }

    @After
    public void tearDown() {
        // Idles the main looper before unregistering, so work still posted on it runs while this
        // test is subscribed.
        shadowOf(Looper.getMainLooper()).idle();
        VirginApplication.getComponent(context).getEventBus().unregister(this);
        backend.stop();
    }

    @Test
    public void savingTheFormSendsTheUpdateAndCloses() throws Exception {
        DataCache cache = ProfileTest.signIn(context);
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(context, EditProfileActivity.class)).setup().get();
        // The enabled update button is the test's sign that the form can be edited.
        TestBackend.await(() -> activity.findViewById(R.id.updateButton).isEnabled());
        assertEquals(cache.getCached(Profile.class).firstName, ((TextInputLayout) activity.findViewById(R.id.firstNameInputView))
                .getEditText().getText().toString());

        TestBackend.runStartedServices();
        ((TextInputLayout) activity.findViewById(R.id.lastNameInputView)).getEditText().setText("Changed");
        activity.findViewById(R.id.updateButton).performClick();
        // Finishing the screen marks the save as done; the cached profile is read only after that.
        TestBackend.await(activity::isFinishing);
        // The save stores the new name, and the backend keeps it: a later GET_PROFILE brings it back.
        Profile saved = cache.getCached(Profile.class);
        assertEquals("Changed", saved.lastName);
        context.startService(new Intent(context, NetworkService.class).putExtra("task-type", "GET_PROFILE"));
        // The reload caches a new Profile object, so the wait compares by reference, then checks
        // that the reloaded profile still has the new last name.
        TestBackend.await(() -> cache.getCached(Profile.class) != saved);
        assertEquals("Changed", cache.getCached(Profile.class).lastName);
    }

    @Test
    public void invalidEmailShowsErrorAndDisablesUpdate() throws Exception {
        ProfileTest.signIn(context);
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(context, EditProfileActivity.class)).setup().get();
        TestBackend.await(() -> activity.findViewById(R.id.updateButton).isEnabled());
        TextInputLayout email = activity.findViewById(R.id.emailInputView);
        // The invalid email is flagged as soon as the text is set, so the error and the disabled
        // button are asserted without waiting.
        email.getEditText().setText("not-an-email");
        assertNotNull(email.getError());
        assertFalse(activity.findViewById(R.id.updateButton).isEnabled());
    }

    /**
     * Writes an 8x8 JPEG at quality 90, creating parent directories first, and returns the same
     * file for use inline.
     */
    private static File writePhoto(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void photoIsPickedThenRetakenAndRemoved() throws Exception {
        DataCache cache = ProfileTest.signIn(context);
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(context, EditProfileActivity.class)).setup().get();
        TestBackend.await(() -> edit.findViewById(R.id.updateButton).isEnabled());
        TestBackend.runStartedServices();

        // No photo yet: the avatar opens the choice sheet, without "remove".
        click(edit.findViewById(R.id.rv_profile_avatar));
        Dialog choices = ShadowDialog.getLatestDialog();
        // With no photo yet, the remove choice is hidden.
        assertEquals(View.GONE, choices.findViewById(R.id.delPh).getVisibility());
        click(choices.findViewById(R.id.open_gallery));
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picked = writePhoto(new File(context.getCacheDir(), "picked.jpg"));
        // Returns the picked file's Uri as the gallery result; afterwards the photo must exist at
        // the avatar path and the profile must name PROFILE_IMAGE.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Resolved against filesDir with the same relative path the screen uses, so it points at
        // the stored avatar file.
        File avatar = new File(context.getFilesDir(), EditProfileActivity.getProfileImagePath(cache.getCached(Profile.class)));
        assertTrue(avatar.exists());
        assertEquals(AvatarType.PROFILE_IMAGE, cache.getCached(Profile.class).avatar);
        TestBackend.await(() -> updates.size() == 1);
        // Storing a picked photo sends an update but leaves the edit screen open.
        assertFalse(edit.isFinishing());

        // With a photo, the avatar opens the photo screen.
        click(edit.findViewById(R.id.rv_profile_avatar));
        // With a photo stored, tapping the avatar starts EditProfileImageActivity; the test builds
        // that screen from the intent it recorded.
        EditProfileImageActivity image = Robolectric.buildActivity(EditProfileImageActivity.class,
                shadowOf(edit).getNextStartedActivity()).setup().get();
        // Granted before take_photo is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(image.toolbar.getImageButton());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.take_photo));
        ShadowActivity.IntentForResult capture = shadowOf(image).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera is handed the photo's place through the app's file provider.
        assertEquals("content", ((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        // A cancelled camera changes nothing.
        shadowOf(image).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        TestBackend.runStartedServices();
        // After the cancelled result, running the queued services leaves none behind.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());

        click(image.toolbar.getImageButton());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.take_photo));
        capture = shadowOf(image).getNextStartedActivityForResult();
        // Stands in for the camera: the capture Uri points at the avatar file itself, so the JPEG
        // is written there before RESULT_OK comes back with no data.
        writePhoto(avatar);
        shadowOf(image).receiveResult(capture.intent, Activity.RESULT_OK, null);
        TestBackend.await(() -> updates.size() == 2);
        assertTrue(avatar.exists());

        click(image.toolbar.getImageButton());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.delPh));
        // Removing the photo deletes the avatar file and closes the photo screen.
        assertFalse(avatar.exists());
        assertTrue(image.isFinishing());
    }

    @Test
    public void presetAvatarReturnsTheChosenCode() {
        EditAvatarActivity avatars = Robolectric.buildActivity(EditAvatarActivity.class,
                new Intent(context, EditAvatarActivity.class).putExtra("avatar_code", AvatarType.MUSIC_FEMALE.code)).setup().get();
        // The code passed in is selected at start, so the button is already on and the result code
        // is that avatar's code.
        assertTrue(avatars.findViewById(R.id.update_button).isEnabled());
        assertEquals(AvatarType.MUSIC_FEMALE.code, shadowOf(avatars).getResultCode());

        click(avatars.findViewById(R.id.avatar_food_male_button));
        click(avatars.findViewById(R.id.update_button));
        // The result code carries the chosen avatar's code.
        assertEquals(AvatarType.FOOD_MALE.code, shadowOf(avatars).getResultCode());
        assertTrue(avatars.isFinishing());

        // No code given: nothing is chosen and the button stays off.
        EditAvatarActivity none = Robolectric.buildActivity(EditAvatarActivity.class,
                new Intent(context, EditAvatarActivity.class)).setup().get();
        // With no avatar_code extra nothing is selected, and the button stays off.
        assertFalse(none.findViewById(R.id.update_button).isEnabled());
    }
}
