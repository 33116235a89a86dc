package ca.dalnevan.mybenefits.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.brataDex.BiometricAuthCallback;
import ca.dalnevan.mybenefits.brataDex.BrataDexActivity;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.Onboarding;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.settings.WebViewActivity;
import ca.dalnevan.mybenefits.welcome.WelcomeActivity;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Sign-in (BrataDexActivity) from the welcome screen's "take a tour": by PIN, by one-time code typed or
 * read from the SMS, by biometrics with the stored PIN; an unknown number, a wrong PIN, the lock after
 * three, and the reset pages.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private TestBackend backend;
    private BrataDexActivity signIn;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        // Every test starts on sign-in reached from Welcome's setup button, with its start-up
        // services already run.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class)).setup().get();
        welcome.findViewById(R.id.setup_button).performClick();
        Intent intent = shadowOf(welcome).getNextStartedActivity();
        signIn = Robolectric.buildActivity(BrataDexActivity.class, intent).setup().get();
        TestBackend.runStartedServices();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    private void type(int layoutId, String text) {
        ((TextInputLayout) signIn.findViewById(layoutId)).getEditText().setText(text);
    }

    /**
     * The number is sent first, and the PIN field is awaited because it shows only after the
     * number is checked.
     */
    private void enterNumberAndPin(String pin) throws Exception {
        type(R.id.phone_number_input, "4165550100");
        signIn.findViewById(R.id.login_button).performClick();
        TestBackend.await(() -> signIn.findViewById(R.id.password).getVisibility() == View.VISIBLE);
        type(R.id.password, pin);
        signIn.findViewById(R.id.login_button).performClick();
    }

    private Intent awaitNextScreen() throws Exception {
        TestBackend.await(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        Intent next = shadowOf(signIn).getNextStartedActivity();
        // Keeps a restart of the sign-in screen itself from counting as the next screen.
        assertNotEquals(BrataDexActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void pinSignInStoresSessionAndGoesOn() throws Exception {
        enterNumberAndPin("1234");
        awaitNextScreen();
        Auth auth = (Auth) VirginApplication.getComponent(signIn).getDataCache().getCached(Auth.class);
        assertNotNull(auth.getToken());
    }

    @Test
    public void wrongPinShowsErrorDialog() throws Exception {
        enterNumberAndPin("9999");
        // The dialog appears only after the backend answers, hence the wait.
        TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void oneTimeCodeSignInSavesOnboardingState() throws Exception {
        type(R.id.phone_number_input, "4165550100");
        // switch_button moves to one-time code entry. The code field shows only after that request
        // answers.
        signIn.findViewById(R.id.switch_button).performClick();
        TestBackend.await(() -> signIn.findViewById(R.id.otp_input_text_view).getVisibility() == View.VISIBLE);
        type(R.id.otp_input_text_view, "123456");
        signIn.findViewById(R.id.login_button).performClick();
        awaitNextScreen();
        Onboarding onboarding = (Onboarding) VirginApplication.getComponent(signIn).getDataCache().getCached(Onboarding.class);
        // The member has a profile: onboarding is complete and the profile is loaded.
        assertEquals(Onboarding.State.COMPLETE, onboarding.getCurrent());
        assertEquals("Alex", ((Profile) VirginApplication.getComponent(signIn).getDataCache().getCached(Profile.class)).firstName);
    }

    @Test
    public void unknownNumberShowsNoAccountAndOpensSignUpPage() throws Exception {
        // 4165559999 is not the data's member. Both the general and the number error show, and the
        // error text opens the sign-up page.
        type(R.id.phone_number_input, "4165559999");
        signIn.findViewById(R.id.login_button).performClick();
        TextView error = signIn.findViewById(R.id.tvError);
        TestBackend.await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, signIn.findViewById(R.id.tvMdnError).getVisibility());
        error.performClick();
        Intent page = shadowOf(signIn).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void forgotPinOpensTheResetPage() throws Exception {
        type(R.id.phone_number_input, "4165550100");
        signIn.findViewById(R.id.login_button).performClick();
        TestBackend.await(() -> signIn.findViewById(R.id.forgot_pin).getVisibility() == View.VISIBLE);
        signIn.findViewById(R.id.forgot_pin).performClick();
        Intent page = shadowOf(signIn).getNextStartedActivity();
        // Unlike the sign-up page, the reset page opens as a plain ACTION_VIEW with a data URI.
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertNotNull(page.getData());
    }

    @Test
    public void smsCodeReadByTheRetrieverSignsIn() throws Exception {
        type(R.id.phone_number_input, "4165550100");
        signIn.findViewById(R.id.switch_button).performClick();
        TestBackend.await(() -> signIn.findViewById(R.id.otp_input_text_view).getVisibility() == View.VISIBLE);

        // Play services broadcasts the consent intent; the user allows the message on its screen.
        Intent consent = new Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT");
        Bundle extras = new Bundle();
        // Status code 0 is success. EXTRA_CONSENT_INTENT is the intent the screen must start to
        // ask for consent.
        extras.putParcelable(SmsRetriever.EXTRA_STATUS, new Status(0));
        extras.putParcelable(SmsRetriever.EXTRA_CONSENT_INTENT, consent);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION);
        signIn.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(extras));
        shadowOf(Looper.getMainLooper()).idle();
        Intent shown = shadowOf(signIn).getNextStartedActivity();
        assertEquals(consent.getAction(), shown.getAction());
        // The result carries the whole message, and the screen takes the code 123456 out of "Your
        // code is 123456".
        shadowOf(signIn).receiveResult(shown, Activity.RESULT_OK,
                new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is 123456"));

        awaitNextScreen();
        Auth auth = (Auth) VirginApplication.getComponent(signIn).getDataCache().getCached(Auth.class);
        assertNotNull(auth.getToken());
    }

    @Test
    public void biometricSignInUsesTheStoredPin() throws Exception {
        // What enabling biometric sign-in stored: the number and the PIN.
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("mdn", Context.MODE_PRIVATE).edit().putString("mdn", "4165550100").commit();
        context.getSharedPreferences("secure-prefs", Context.MODE_PRIVATE).edit().putString("encrypted-pin", "1234").commit();
        BrataDexActivity screen = Robolectric.buildActivity(BrataDexActivity.class,
                new Intent(context, BrataDexActivity.class)).setup().get();
        screen.findViewById(R.id.btn_usefingerprint).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The success callback is called directly in place of the system prompt, with a null
        // result. The stored number and PIN are what sign in.
        new BiometricAuthCallback(screen).onAuthenticationSucceeded(null);

        TestBackend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Auth auth = (Auth) VirginApplication.getComponent(screen).getDataCache().getCached(Auth.class);
        assertNotNull(auth.getToken());
    }

    @Test
    public void thirdWrongPinLocksAndOffersTheResetPage() throws Exception {
        enterNumberAndPin("9999");
        // The first wrong PIN was sent above, and the loop sends the second and third. Each error
        // dialog is dismissed and reset, so the next wait sees only a new one.
        for (int attempt = 2; attempt <= 3; attempt++) {
            TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
            ShadowAlertDialog.reset();
            type(R.id.password, "9999");
            signIn.findViewById(R.id.login_button).performClick();
        }
        // The lock comes in an appcompat AlertDialog, unlike the platform dialog for each wrong
        // PIN, so it is found by type. Its neutral button opens the reset page.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(signIn).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
    }
}
