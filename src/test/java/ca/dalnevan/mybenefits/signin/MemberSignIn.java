package ca.dalnevan.mybenefits.signin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import ca.dalnevan.mybenefits.DeepLinkLaunchActivity;
import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.brataDex.BrataDexActivity;
import ca.dalnevan.mybenefits.welcome.WelcomeActivity;

import com.google.android.material.textfield.TextInputLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Signs the data's member (4165550100) in as a member does: the launcher opens Welcome, "Set up my
 * account" opens sign-in, the number is checked, then the PIN or a one-time code is entered.
 */
final class MemberSignIn {

    /**
     * Static helpers only.
     */
    private MemberSignIn() {
    }

    /** Signs in by PIN 1234, or by one-time code 123456; returns the screen the app opens next. */
    static Intent signIn(boolean byCode) throws Exception {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), DeepLinkLaunchActivity.class);
        DeepLinkLaunchActivity launcher = Robolectric.buildActivity(DeepLinkLaunchActivity.class, launch).setup().get();
        // The launcher does not show Welcome itself. Its started intent is built into a real
        // WelcomeActivity, so the flow runs through it as a member's would.
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup();
        welcome.get().findViewById(R.id.setup_button).performClick();
        ActivityController<BrataDexActivity> screen = Robolectric.buildActivity(BrataDexActivity.class,
                shadowOf(welcome.get()).getNextStartedActivity()).setup();
        BrataDexActivity signIn = screen.get();
        // Runs the services the sign-in screen started on creation, before the number is entered.
        TestBackend.runStartedServices();

        type(signIn, R.id.phone_number_input, "4165550100");
        signIn.findViewById(R.id.login_button).performClick();
        // The PIN field shows only once the number check has answered.
        TestBackend.await(() -> signIn.findViewById(R.id.password).getVisibility() == View.VISIBLE);
        if (byCode) {
            signIn.findViewById(R.id.switch_button).performClick();
            TestBackend.await(() -> signIn.findViewById(R.id.otp_input_text_view).getVisibility() == View.VISIBLE);
            type(signIn, R.id.otp_input_text_view, "123456");
        } else {
            type(signIn, R.id.password, "1234");
        }
        signIn.findViewById(R.id.login_button).performClick();
        TestBackend.await(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        Intent next = shadowOf(signIn).getNextStartedActivity();
        screen.pause().stop().destroy(); // the screen finished itself, and the system ends it
        // A sign-in that leads anywhere other than Welcome returns that screen directly.
        if (!WelcomeActivity.class.getName().equals(next.getComponent().getClassName())) {
            return next;
        }
        // The flow ends on the screen that started it, which goes on to Home.
        welcome.newIntent(next);
        // Delivering the result intent to the existing Welcome makes it start the screen that is
        // returned.
        return shadowOf(welcome.get()).getNextStartedActivity();
    }

    private static void type(BrataDexActivity screen, int layoutId, String text) {
        ((TextInputLayout) screen.findViewById(layoutId)).getEditText().setText(text);
    }
}
