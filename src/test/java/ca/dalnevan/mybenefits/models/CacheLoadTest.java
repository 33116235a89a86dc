package ca.dalnevan.mybenefits.models;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.offers.ExpiryHolder;
import app.shared.DataCallback;

import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.VirginApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Loads from the cache's files, which screens start with a new callback that only the load holds. */
@RunWith(RobolectricTestRunner.class)
public class CacheLoadTest {

    @Test
    public void fileLoadAnswersItsCallbackThoughACollectionRunsMeanwhile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each callback method records which answer came.
        List<String> answers = new ArrayList<>();
        // As Home's expiry check asks: nothing is stored yet, so the answer is "missing".
        VirginApplication.getComponent(app).getDataCache().loadAsync(ExpiryHolder.class, new DataCallback() {
            @Override
            public void onDataLoaded(Object obj) {
                answers.add("loaded");
            }

            @Override
            public void onDataMissing() {
                answers.add("missing");
            }
        });
        // The collection runs while the load is pending. The anonymous callback is reachable only
        // through the load, so the answer must still arrive afterwards.
        System.gc();
        TestBackend.await(() -> {
            // The main looper is idled on every poll, so an answer posted there gets delivered.
            shadowOf(Looper.getMainLooper()).idle();
            return !answers.isEmpty();
        });
        assertTrue(answers.contains("missing"));
    }
}
