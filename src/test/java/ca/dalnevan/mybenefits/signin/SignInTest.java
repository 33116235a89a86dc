package ca.dalnevan.mybenefits.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.brataDex.BrataDexActivity;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.Onboarding;
import ca.dalnevan.mybenefits.welcome.WelcomeActivity;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Sign-in (BrataDexActivity) from the welcome screen's "take a tour": by PIN and by one-time code. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private TestBackend backend;
    private BrataDexActivity signIn;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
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
        TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void oneTimeCodeSignInSavesOnboardingState() throws Exception {
        type(R.id.phone_number_input, "4165550100");
        signIn.findViewById(R.id.switch_button).performClick();
        TestBackend.await(() -> signIn.findViewById(R.id.otp_input_text_view).getVisibility() == View.VISIBLE);
        type(R.id.otp_input_text_view, "123456");
        signIn.findViewById(R.id.login_button).performClick();
        awaitNextScreen();
        Onboarding onboarding = (Onboarding) VirginApplication.getComponent(signIn).getDataCache().getCached(Onboarding.class);
        assertTrue(onboarding.getCurrent() == Onboarding.State.COMPLETE
                || onboarding.getCurrent() == Onboarding.State.USER_SETUP);
    }
}
