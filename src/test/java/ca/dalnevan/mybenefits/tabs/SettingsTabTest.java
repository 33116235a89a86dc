package ca.dalnevan.mybenefits.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.brataDex.BrataDexActivity;
import ca.dalnevan.mybenefits.home.HomeTabActivity;
import ca.dalnevan.mybenefits.models.AccountType;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.settings.HelpAndFeedbackActivity;
import ca.dalnevan.mybenefits.settings.ManageBiometricActivity;
import ca.dalnevan.mybenefits.settings.SettingsFragment;
import ca.dalnevan.mybenefits.settings.TncActivity;
import ca.dalnevan.mybenefits.settings.VirginInfoActivity;
import ca.dalnevan.mybenefits.welcome.WelcomeActivity;

import com.urbanairship.UAirship;

import java.util.ArrayList;
import java.util.List;

import navigation.HomeTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.events.EventBus;
import app.shared.DataCache;
import profile.ProfileUpdatedEvent;

/**
 * The Settings tab: its rows open their screens, the push switch is saved to the profile and the push
 * channel, a signed-out member is offered sign-in, and sign-out ends the session and goes to Welcome.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {

    private TestBackend backend;
    /**
     * The application shared by every test, and so the one whose component, preferences and
     * started activities are read.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    private DataCache cache;
    /**
     * Profile update events from the app's event bus, in order; the push switch test clears it
     * before acting.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * Called by the event bus only while this test is registered (from setUp to tearDown).
     */
    @com.squareup.otto.Subscribe
    public void onProfileUpdated(ProfileUpdatedEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        cache = VirginApplication.getComponent(context).getDataCache();
        // Registered before any screen opens, so no profile update posted during the test is
        // missed.
        VirginApplication.getComponent(context).getEventBus().register(this);
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS); // notifications allowed
        TestBackend.loadConfig(context);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce ends on the main looper
        // Unregistered so a later test's bus does not call into this finished instance.
        VirginApplication.getComponent(context).getEventBus().unregister(this);
        backend.stop();
    }

    @Test
    public void signedInRowsOpenTheirScreensAndPushSwitchIsSaved() throws Exception {
        // Sign in before opening the tab so the fragment starts in its signed-in state.
        signIn();
        // a device that can use biometrics
        shadowOf(context).grantPermissions(Manifest.permission.USE_BIOMETRIC);
        BiometricManager biometrics = context.getSystemService(BiometricManager.class);
        org.robolectric.shadows.ShadowBiometricManager shadowBiometrics = org.robolectric.shadow.api.Shadow.extract(biometrics);
        // The biometrics row is shown only when the device can authenticate; it is made visible
        // asynchronously, hence the await.
        shadowBiometrics.setCanAuthenticate(true);
        View view = openSettings();
        TestBackend.await(() -> view.findViewById(R.id.manage_biometrics).getVisibility() == View.VISIBLE);
        assertEquals(translation("settings_menu_signout_label"), ((TextView) view.findViewById(R.id.signOutButton)).getText().toString());

        assertEquals(VirginInfoActivity.class.getName(), click(view, R.id.aboutVirginButton).getComponent().getClassName());
        assertEquals(HelpAndFeedbackActivity.class.getName(), click(view, R.id.feedbackButton).getComponent().getClassName());
        Intent privacy = click(view, R.id.privacyButton);
        assertEquals(TncActivity.class.getName(), privacy.getComponent().getClassName());
        assertTrue(privacy.getBooleanExtra("privacy-policy", false));
        // Rate opens the Play Store page of this package.
        assertEquals("market://details?id=" + context.getPackageName(), click(view, R.id.rateButton).getDataString());
        // biometrics need the number stored at sign-in; without it the row only asks to sign in again
        assertNull(click(view, R.id.manage_biometrics));
        // commit() rather than apply() so the number is written before the next tap reads it.
        context.getSharedPreferences("mdn", Context.MODE_PRIVATE).edit().putString("mdn", "4165550100").commit();
        Intent manage = click(view, R.id.manage_biometrics);
        assertEquals(ManageBiometricActivity.class.getName(), manage.getComponent().getClassName());
        assertTrue(manage.getBooleanExtra("hasSignedIn", false));

        // push for new offers, on in the stored profile, turned off
        View pushSwitch = view.findViewById(R.id.push_new_offers_switch).findViewById(2131362848);
        assertTrue(((android.widget.Checkable) pushSwitch).isChecked());
        // Work started during sign-in and opening runs first, and earlier events are then cleared,
        // so only the switch's update can end the await.
        TestBackend.runStartedServices();
        events.clear();
        pushSwitch.performClick();
        // Done only when all three hold: the event is posted, the cached profile has push off, and
        // the push channel no longer holds the tag.
        TestBackend.await(() -> !events.isEmpty() && !cache.getCached(Profile.class).pushNew
                && !UAirship.h().i.n().contains("push_new"));
    }

    @Test
    public void signedOutMemberIsOfferedSignIn() throws Exception {
        View view = openSettings();
        // A signed-out member sees the connect label in place of sign-out.
        TestBackend.await(() -> translation("settings_menu_connect_label")
                .equals(((TextView) view.findViewById(R.id.signOutButton)).getText().toString()));
        assertEquals(View.GONE, view.findViewById(R.id.manage_biometrics).getVisibility());
        Intent signIn = click(view, R.id.signOutButton);
        assertEquals(BrataDexActivity.class.getName(), signIn.getComponent().getClassName());
    }

    @Test
    public void signOutEndsTheSessionAndGoesToWelcome() throws Exception {
        signIn();
        // The stored number is set so the test can check that sign-out clears it.
        context.getSharedPreferences("mdn", Context.MODE_PRIVATE).edit().putString("mdn", "4165550100").commit();
        View view = openSettings();
        TestBackend.await(() -> translation("settings_menu_signout_label")
                .equals(((TextView) view.findViewById(R.id.signOutButton)).getText().toString()));
        view.findViewById(R.id.signOutButton).performClick();
        // Sign-out first asks for confirmation; nothing ends until the positive button is pressed.
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // One-element array so the lambda can hand back the intent it consumed.
        Intent[] welcome = new Intent[1];
        TestBackend.await(() -> (welcome[0] = shadowOf(context).getNextStartedActivity()) != null);
        assertEquals(WelcomeActivity.class.getName(), welcome[0].getComponent().getClassName());
        // Exactly these two flags: Welcome starts a new task and the old one is cleared, so Back
        // cannot return to Settings.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, welcome[0].getFlags());
        assertNull(cache.getCached(Auth.class));
        assertNull(cache.getCached(Profile.class));
        // Accepts a removed key or an empty value, since both read as "".
        assertEquals("", context.getSharedPreferences("mdn", Context.MODE_PRIVATE).getString("mdn", ""));
    }

    /**
     * Saves a postpaid session, then fetches its profile through NetworkService; returns once the
     * profile is cached.
     */
    private void signIn() throws Exception {
        cache.save(new Auth().setAccountType(AccountType.POSTPAID).setMdn("4165550100").setToken("TK4165550100A")
                .setProfileId(101).setHasProfile(true));
        context.startService(new Intent(context, NetworkService.class).putExtra("task-type", "GET_PROFILE"));
        TestBackend.await(() -> cache.getCached(Profile.class) != null);
    }

    private View openSettings() throws Exception {
        Intent intent = HomeTabActivity.createIntent(context).putExtra(HomeTabActivity.EXTRA_DEFAULT_TAB, HomeTab.SETTINGS);
        HomeTabActivity activity = Robolectric.buildActivity(HomeTabActivity.class, intent).setup().get();
        SettingsFragment[] shown = new SettingsFragment[1];
        // The fragment and its view are created after setup() returns, so both must be waited for.
        TestBackend.await(() -> (shown[0] = (SettingsFragment) activity.getFragmentManager().findFragmentById(R.id.container)) != null
                && shown[0].getView() != null);
        return shown[0].getView();
    }

    /** Taps the row and returns the screen it starts, if any. */
    private Intent click(View view, int row) {
        // Lets pending main-looper work, such as the last tap's debounce, finish first.
        shadowOf(Looper.getMainLooper()).idle();
        View tapped = view.findViewById(row);
        View inner = tapped.findViewById(2131362855); // a setting row takes taps on its inner area
        (inner != null ? inner : tapped).performClick();
        // Runs the click so any activity it starts is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the started intent off the queue, or null if the tap started nothing.
        return shadowOf(context).getNextStartedActivity();
    }

    private static String translation(String key) {
        return VirginApplication.getComponent(RuntimeEnvironment.getApplication()).getSettings().getTranslation(key);
    }
}
