package androidx.emoji2.text;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import app.jobs.JobInfo;

import com.urbanairship.job.SchedulerException;

import java.security.KeyStore;

/**
 * App helper the shrinker moved under this name. Built with a kind it is a marker object
 * (20: the biometric key is set up, 26: posted when the contest list could not be loaded). Its
 * statics load a font and drop the biometric key.
 */
public final class p_2 implements app.reactive.Mapper {

    public final int kind;

    public p_2(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 21 is Single.never(): the observer is never called and the subscription is a fresh
     * Disposable.
     */
    @Override
    public Object apply(Object observer) {
        // The observer is ignored, and the new Disposable is tied to nothing.
        return new app.reactive.Disposable();
    }

    public static Typeface a(Context context, int fontId) {
        return ResourcesCompat.getFont(context, fontId);
    }

    /**
     * Deletes the key that protects the stored PIN, so a new one can be made.
     */
    public static void A() {
        try {
            // The PIN key lives in the Android keystore under this alias. The keystore must be
            // loaded with load(null) before any entry is touched.
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            keyStore.deleteEntry("my_benefits_alias");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Kind 10 is Airship's job scheduler. Airship is not served here (see stubs/), so the job is
     * accepted and only logged; there is no Airship worker to run it.
     */
    public static void F(Context context, JobInfo jobInfo) throws SchedulerException {
        // Never throws despite its declaration, and nothing runs the job afterwards.
        android.util.Log.d("JobDispatcher", "Scheduled job: " + jobInfo.action);
    }
}
