package config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.config.AppConfig;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * The small settings the app keeps on the device: the biometric switch, the stored PIN, the
 * member's number and the API configuration.
 */
public final class ConfigStore {

    /**
     * Where the PIN for biometric sign-in is kept.
     */
    public static SharedPreferences getPreferences(Context context) throws GeneralSecurityException, IOException {
        // clearAll empties this same file name, so a sign-out also drops the PIN.
        return context.getSharedPreferences("secure-prefs", Context.MODE_PRIVATE);
    }

    public static void setBiometricEnabled(Context context, boolean enabled) {
        // Each value lives in its own preferences file, named like its key; clearAll clears those
        // files by the same names.
        context.getSharedPreferences("has-biometric-enabled", Context.MODE_PRIVATE).edit()
                .putBoolean("has-biometric-enabled", enabled).apply();
    }

    public static void setMdn(Context context, String mdn) {
        context.getSharedPreferences("mdn", Context.MODE_PRIVATE).edit().putString("mdn", mdn).apply();
    }

    /**
     * Forgets the member's device settings on sign-out: biometric switch, stored PIN and number.
     */
    public static void clearAll(Context context) {
        // apply() writes to disk in the background, but memory is cleared at once, so later reads
        // see the values gone. "app-config" is not cleared, so the API configuration survives
        // sign-out.
        context.getSharedPreferences("has-biometric-enabled", Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("secure-prefs", Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("mdn", Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Starts the app again from its launcher screen; keepTask false clears the current task.
     */
    public static void relaunch(Activity activity, boolean keepTask) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // With no launcher activity there is nothing to start.
        if (intent == null) {
            return;
        }
        // NEW_TASK is always added because CLEAR_TASK only takes effect together with it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!keepTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        activity.startActivity(intent);
    }

    /**
     * Stores the API configuration that AppConfig reads back.
     */
    public static void saveConfig(Context context, AppConfig config) {
        // nsiEndpoint is read from the static AppConfig field; the other four values come from
        // config.
        context.getSharedPreferences("app-config", Context.MODE_PRIVATE).edit()
                .putString("marketing-consent-api-key", config.apiKey)
                .putString("marketing-consent-endpoint", config.consentEndpoint)
                .putString("nsi-endpoint", AppConfig.nsiEndpoint)
                .putString("endpoint", config.endpoint)
                .putString("aepEnvironmentID", config.aepEnvironmentId)
                .apply();
    }
}
