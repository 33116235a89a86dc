package ca.dalnevan.mybenefits.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;

import app.shared.DataCache;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.models.Profile;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Editing the profile: the form is filled from the cache, UPDATE_PROFILE closes it on ProfileUpdatedEvent; a bad email is refused. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    private TestBackend backend;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void savingTheFormSendsTheUpdateAndCloses() throws Exception {
        DataCache cache = ProfileTest.signIn(context);
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(context, EditProfileActivity.class)).setup().get();
        TestBackend.await(() -> activity.findViewById(R.id.updateButton).isEnabled());
        assertEquals(cache.getCached(Profile.class).firstName, ((TextInputLayout) activity.findViewById(R.id.firstNameInputView))
                .getEditText().getText().toString());

        TestBackend.runStartedServices();
        ((TextInputLayout) activity.findViewById(R.id.lastNameInputView)).getEditText().setText("Changed");
        activity.findViewById(R.id.updateButton).performClick();
        TestBackend.await(activity::isFinishing);
    }

    @Test
    public void invalidEmailShowsErrorAndDisablesUpdate() throws Exception {
        ProfileTest.signIn(context);
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(context, EditProfileActivity.class)).setup().get();
        TestBackend.await(() -> activity.findViewById(R.id.updateButton).isEnabled());
        TextInputLayout email = activity.findViewById(R.id.emailInputView);
        email.getEditText().setText("not-an-email");
        assertNotNull(email.getError());
        assertFalse(activity.findViewById(R.id.updateButton).isEnabled());
    }
}
