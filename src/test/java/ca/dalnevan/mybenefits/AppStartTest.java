package ca.dalnevan.mybenefits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.welcome.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the launcher on a fresh install leads to the welcome screen through VirginApplication.
 * Also the README's start command: it prints the screen shown and its texts, and saves
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /**
     * A new backend for each test: its constructor clears the service lists and points the
     * settings at a fresh port.
     */
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
    }

    @After
    public void tearDown() {
        // Closes the screens and drains their work, so nothing from this test reaches the next one
        // in the same JVM.
        backend.stop();
    }

    @Test
    public void launcherShowsWelcomeOnFreshInstall() throws Exception {
        // The tests reach the app through VirginApplication's component, so the manifest's
        // application must be this class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof VirginApplication);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), DeepLinkLaunchActivity.class);
        Activity launcher = Robolectric.buildActivity(DeepLinkLaunchActivity.class, launch).setup().get();
        // Only the recorded intent: the launcher's start is not carried out, so Welcome is built
        // from it below.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());

        // Built from the launcher's own intent, so any extras it set reach Welcome.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        TextView setup = welcome.findViewById(R.id.setup_button);
        TextView skip = welcome.findViewById(R.id.skip_button);
        assertEquals(View.VISIBLE, setup.getVisibility());
        assertFalse(setup.getText().toString().isEmpty());
        assertFalse(skip.getText().toString().isEmpty());

        // The GET_CONFIG start is only recorded here; no runStartedServices call runs it in this
        // test.
        Intent config = shadowOf(welcome).getNextStartedService();
        assertEquals(NetworkService.class.getName(), config.getComponent().getClassName());
        assertEquals("GET_CONFIG", config.getStringExtra("task-type"));

        System.out.println("Shown: " + welcome.getClass().getName());
        printTexts(welcome.getWindow().getDecorView());
        // Relative to the working directory; target/ must exist, or FileOutputStream throws.
        saveScreenshot(welcome, new File("target/start-screen.png"));
    }

    private static void printTexts(View view) {
        // A hidden view is skipped with all its children, so only texts on screen are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void saveScreenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view must be laid out: a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
