package ca.dalnevan.mybenefits.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import ca.dalnevan.mybenefits.AboutActivity;
import ca.dalnevan.mybenefits.DeepLinkLaunchActivity;
import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.brataDex.BrataDexActivity;
import ca.dalnevan.mybenefits.home.HomeTabActivity;
import ca.dalnevan.mybenefits.welcome.WelcomeActivity;

import events.MiddleWareErrorEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * The welcome screen: "take a tour" leads to sign-in (which offers biometrics to a member who turned
 * them on), "skip" goes home, a middleware failure shows the
 * error dialog, "should-upgrade" opens the store page; About replays it through the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    private TestBackend backend;
    private WelcomeActivity welcome;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        welcome = Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class)).setup().get();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    @Test
    public void setupButtonOpensSignIn() {
        welcome.findViewById(R.id.setup_button).performClick();
        // getNextStartedActivity removes the intent it returns, so each start can be taken only
        // once.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(BrataDexActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signInOffersBiometricsWhenEnabled() {
        // A member who turned biometric sign-in on, on a phone that can use it.
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so both values are in place before the sign-in screen reads
        // them.
        context.getSharedPreferences("has-biometric-enabled", Context.MODE_PRIVATE).edit().putBoolean("has-biometric-enabled", true).commit();
        context.getSharedPreferences("mdn", Context.MODE_PRIVATE).edit().putString("mdn", "4165550100").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_BIOMETRIC);
        // The shadow of the platform BiometricManager service, made to report a device able to
        // authenticate.
        ShadowBiometricManager device = Shadow.extract(context.getSystemService(BiometricManager.class));
        device.setCanAuthenticate(true);

        welcome.findViewById(R.id.setup_button).performClick();
        BrataDexActivity signIn = Robolectric.buildActivity(BrataDexActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
        assertTrue(signIn.findViewById(R.id.btn_usefingerprint).isShown());
        // Biometrics replace the password entry, which is gone from the layout rather than merely
        // hidden.
        assertEquals(View.GONE, signIn.findViewById(R.id.pwd_relative_layout).getVisibility());
    }

    @Test
    public void skipButtonGoesHome() {
        welcome.findViewById(R.id.skip_button).performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HomeTabActivity.class.getName(), next.getComponent().getClassName());
        // Skip also finishes the welcome screen, so it is not left beneath Home.
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void middlewareFailureShowsErrorDialog() {
        VirginApplication.getComponent(welcome).getEventBus().post(new MiddleWareErrorEvent("VMMWSTS0001"));
        // The event's subscriber shows the dialog on the main thread, so the looper is run before
        // the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void shouldUpgradeOpensTheStorePage() {
        Bundle upgrade = new Bundle();
        // The boolean sits inside a Bundle that is itself the "should-upgrade" extra, so the same
        // key is used at both levels.
        upgrade.putBoolean("should-upgrade", true);
        DeepLinkLaunchActivity launcher = Robolectric.buildActivity(DeepLinkLaunchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeepLinkLaunchActivity.class).putExtra("should-upgrade", upgrade)).setup().get();
        // The launcher forwards to the welcome screen. That intent is built into a new activity,
        // which then opens the store.
        WelcomeActivity shown = Robolectric.buildActivity(WelcomeActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        Intent store = shadowOf(shown).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // "market" is the Play Store URI scheme.
        assertEquals("market", store.getData().getScheme());
    }

    @Test
    public void aboutReplaysTheWelcomeAndTheLauncher() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        WelcomeActivity.launch(about);
        // The latest start comes out first.
        Intent launcher = shadowOf(about).getNextStartedActivity();
        assertEquals(DeepLinkLaunchActivity.class.getName(), launcher.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, launcher.getAction());
        // The welcome screen, started first, comes out second.
        assertEquals(WelcomeActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }
}
