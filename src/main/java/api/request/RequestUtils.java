package api.request;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.models.Auth;

/**
 * Values every request and every analytics call carries: the device's source id and the
 * signed-in member's id.
 */
public final class RequestUtils {

    /**
     * The id of this install as the API's Params.UniqueSourceId.
     */
    public static String getUniqueSourceId(Context context) {
        // ANDROID_ID may be null, which gives "ANDROID-null".
        return buildUniqueSourceId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static String buildUniqueSourceId(String sourceId) {
        // e.g. "abc123" gives "ANDROID-abc123".
        return "ANDROID-" + sourceId;
    }

    /**
     * The member's profile id for analytics; null when nobody is signed in.
     */
    public static String getUserId(Context context) {
        Auth auth = VirginApplication.getComponent(context).getDataCache().getCached(Auth.class);
        // No cached auth, or a profile id of zero or less, counts as signed out.
        if (auth == null || auth.getProfileId() <= 0) {
            return null;
        }
        return String.valueOf(auth.getProfileId());
    }

    /**
     * The parameters every analytics event carries.
     */
    public static Bundle buildParams(Context context) {
        Bundle params = new Bundle();
        // When signed out, user_id is put as null, so the key is present with no value.
        params.putString("user_id", getUserId(context));
        params.putString("unique_source_id", getUniqueSourceId(context));
        return params;
    }
}
