/*
 * Opens each settings sub-screen under Robolectric with a TestBackend, most of them after
 * HelpAndFeedbackTest.signIn, and acts on it with clicks that idle the main looper. Started
 * activities are read through nextStarted, which removes each intent from the application shadow's
 * queue, so steps that skip unrelated intents loop until they reach the one they check. Shared
 * preferences and the cached Profile are read back to confirm what a screen stored. The web-page
 * test pauses the Choreographer to keep the loading animation from running forever while the
 * looper is idled.
 */
package ca.dalnevan.mybenefits.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.shared.DataCache;

import ca.dalnevan.mybenefits.DeepLinkLaunchActivity;
import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.models.AccountType;
import ca.dalnevan.mybenefits.models.Onboarding;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.settings.opensourcenotices.OpenSourceNoticesActivity;
import ca.dalnevan.mybenefits.views.PopupDialogActivity;
import ca.dalnevan.mybenefits.views.SettingButton;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** The settings sub-screens: about, notices, biometric sign-in, push settings, the web page, the popup and the forced upgrade. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    private TestBackend backend;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    /**
     * Removes and returns the next started activity's intent, or null when none is queued.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        HelpAndFeedbackTest.signIn(context, AccountType.POSTPAID);
        VirginInfoActivity about = Robolectric.buildActivity(VirginInfoActivity.class,
                new Intent(context, VirginInfoActivity.class)).setup().get();
        assertEquals("Member benefits app, version 1.0.", ((TextView) about.findViewById(R.id.versionView)).getText().toString());
    }

    @Test
    public void noticesListTheLibraries() {
        OpenSourceNoticesActivity notices = Robolectric.buildActivity(OpenSourceNoticesActivity.class,
                new Intent(context, OpenSourceNoticesActivity.class)).setup().get();
        RecyclerView list = notices.findViewById(R.id.license_recycler_view);
        // The notices list holds twenty entries.
        assertEquals(20, list.getAdapter().getItemCount());
        list.measure(0, 0);
        // An explicit measure and layout give the list a size, so position 0 has a bound view
        // holder to read.
        list.layout(0, 0, 1000, 4000);
        assertEquals("chrisjenx/Calligraphy",
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.license)).getText().toString());
    }

    @Test
    public void biometricIsEnabledAfterThePinIsCheckedAndDisabledOnConfirm() throws Exception {
        HelpAndFeedbackTest.signIn(context, AccountType.POSTPAID);
        // The number stored here is the one the forgot-PIN link carries.
        context.getSharedPreferences("mdn", 0).edit().putString("mdn", "4165550100").commit();
        ManageBiometricActivity screen = Robolectric.buildActivity(ManageBiometricActivity.class,
                new Intent(context, ManageBiometricActivity.class).putExtra("hasSignedIn", true)).setup().get();
        assertFalse(screen.enableBiometric.isChecked());

        click(screen.enableBiometric);
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        TextInputLayout pin = sheet.findViewById(R.id.pin_input);
        pin.getEditText().setText("9999");
        // IME_ACTION_DONE submits the PIN, just as the keyboard's done key would.
        pin.getEditText().onEditorAction(EditorInfo.IME_ACTION_DONE);
        // A wrong PIN: the error dialog, the PIN emptied, biometrics still off.
        TestBackend.await(() -> pin.getEditText().getText().length() == 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The error dialog sits on top of the PIN sheet rather than replacing it in place.
        assertTrue(ShadowDialog.getLatestDialog() != sheet);
        assertFalse(context.getSharedPreferences("has-biometric-enabled", 0).getBoolean("has-biometric-enabled", false));
        // The sheet's forgot-PIN link opens the page for this number.
        click(sheet.findViewById(R.id.cancel_button));
        assertEquals("https://help.example/pin?mdn=4165550100", nextStarted().getStringExtra("webViewURL"));

        pin.getEditText().setText("1234");
        pin.getEditText().onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The right PIN sets the stored flag first; the switch is polled separately because it may
        // update later.
        TestBackend.await(() -> context.getSharedPreferences("has-biometric-enabled", 0).getBoolean("has-biometric-enabled", false));
        TestBackend.await(() -> screen.enableBiometric.isChecked());

        click(screen.enableBiometric);
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Turning off goes through a confirmation dialog; its positive button unchecks the switch.
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(screen.enableBiometric.isChecked());
        shadowOf(Looper.getMainLooper()).idle();
        // The default of true makes this pass only if false was actually written.
        assertFalse(context.getSharedPreferences("has-biometric-enabled", 0).getBoolean("has-biometric-enabled", true));
    }

    @Test
    public void pushTogglesAreSavedAndAskForSystemNotifications() throws Exception {
        DataCache cache = HelpAndFeedbackTest.signIn(context, AccountType.POSTPAID);
        Profile profile = new Profile();
        profile.id = 101;
        profile.pushNew = true;
        profile.pushNearby = true;
        // Both push switches start on, so the nearby switch opens checked.
        cache.save(profile);
        SettingsNotificationsActivity screen = Robolectric.buildActivity(SettingsNotificationsActivity.class,
                new Intent(context, SettingsNotificationsActivity.class)).setup().get();
        SettingButton nearby = screen.findViewById(R.id.nearby_offers_switch);
        assertTrue(nearby.isChecked());

        nearby.setSwitch(false);
        // The cached profile changes as soon as the switch does, before any request runs.
        assertFalse(cache.getCached(Profile.class).pushNearby);
        Intent update;
        // Skips other queued services up to the UPDATE_PROFILE one; if none came, update is null
        // and the next line fails.
        while ((update = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && !"UPDATE_PROFILE".equals(update.getStringExtra("task-type"))) {
        }
        assertEquals(NetworkService.class.getName(), update.getComponent().getClassName());

        // With the system's notifications off, turning one on is refused and the settings dialog offered.
        shadowOf(context.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        nearby.setSwitch(true);
        shadowOf(Looper.getMainLooper()).idle();
        // With system notifications off, the switch is refused and stays off.
        assertFalse(nearby.isChecked());
        assertFalse(cache.getCached(Profile.class).pushNearby); // stored as the switch shows
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The dialog's positive button opens the system's notification settings for the app.
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextStarted().getAction());
    }

    @Test
    public void webPageLoadsGoesBackAndForwardAndHandsOnDownloads() {
        // The page's loading view restarts its animation each time it ends: frames are drawn only
        // as the clock moves, or idling the looper would go round it forever.
        ShadowChoreographer.setPaused(true);
        // A plain activity to call WebViewActivity.start from; its intent is then taken from the
        // queue.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        WebViewActivity.start(host, "https://help.example/faq");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, nextStarted()).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals("https://help.example/faq", shadowOf(web).getLastLoadedUrl());

        web.loadUrl("https://help.example/second");
        // The shadow WebView keeps no history of its own, so entries are pushed to make canGoBack
        // true.
        shadowOf(web).pushEntryToHistory("https://help.example/faq");
        shadowOf(web).pushEntryToHistory("https://help.example/second");
        assertTrue(web.canGoBack());
        click(page.findViewById(R.id.back));
        // The screen's back button goes back in the page history once.
        assertEquals(1, shadowOf(web).getGoBackInvocations());

        shadowOf(web).getDownloadListener().onDownloadStart("https://help.example/file.pdf", "", "", "application/pdf", 10);
        // A download is handed on as an intent whose data is the file's URL.
        assertEquals("https://help.example/file.pdf", nextStarted().getDataString());

        // A ca.dalnevan.benefits:// link opens the page it carries.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ca.dalnevan.benefits://https://help.example/pin"))
                .setPackage(context.getPackageName());
        // Resolving with the app's own package checks that the manifest routes this scheme to
        // WebViewActivity.
        assertEquals(WebViewActivity.class.getName(), context.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        WebViewActivity linked = Robolectric.buildActivity(WebViewActivity.class, link).setup().get();
        // The page loaded is the address that follows the scheme prefix.
        assertEquals("https://help.example/pin", shadowOf((WebView) linked.findViewById(R.id.webView)).getLastLoadedUrl());
        // A link to a page on another host loads nothing.
        Intent elsewhere = new Intent(Intent.ACTION_VIEW, Uri.parse("ca.dalnevan.benefits://https://pages.example/login"));
        WebViewActivity blocked = Robolectric.buildActivity(WebViewActivity.class, elsewhere).setup().get();
        // A null last-loaded URL shows that nothing was loaded at all.
        assertNull(shadowOf((WebView) blocked.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void popupShowsTheMessageAndClosesOnOk() {
        PopupDialogActivity popup = Robolectric.buildActivity(PopupDialogActivity.class,
                new Intent(context, PopupDialogActivity.class).putExtra("title", "Notice")
                        .putExtra("message", "Hello").putExtra("raw-str", "{}")).setup().get();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog shows the message, a blank line, then RAW: and the raw-str extra.
        assertEquals("Hello\n\nRAW:\n{}", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(popup.isFinishing());
    }

    @Test
    public void forcedUpgradeAtStartOpensTheStorePage() throws Exception {
        DataCache cache = HelpAndFeedbackTest.signIn(context, AccountType.POSTPAID);
        // A complete onboarding state in the cache comes before the launch.
        cache.save(new Onboarding(Onboarding.State.COMPLETE));
        Bundle upgrade = new Bundle();
        // The launch intent carries a Bundle under should-upgrade, and the same key set to true
        // inside it.
        upgrade.putBoolean("should-upgrade", true);
        Robolectric.buildActivity(DeepLinkLaunchActivity.class,
                new Intent(context, DeepLinkLaunchActivity.class).putExtra("should-upgrade", upgrade)).setup();
        Intent store;
        // Skips started intents that carry no data until the store intent comes; a null result
        // would fail at the assertion.
        while ((store = nextStarted()) != null && store.getData() == null) {
        }
        // The store page is a market URI built from the app's own package name.
        assertEquals("market://details?id=" + context.getPackageName(), store.getDataString());
    }
}
