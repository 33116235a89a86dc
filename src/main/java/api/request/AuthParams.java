/*
 * Holds two authentication entries, filled at construction with fixed values under the ma_auth_id
 * and ma_auth_key keys.
 */
package api.request;

import java.util.Hashtable;

public final class AuthParams extends Hashtable<String, String> {

    public static final String KEY_AUTH_ID = "ma_auth_id";
    public static final String KEY_AUTH_KEY = "ma_auth_key";

    public AuthParams() {
        put(KEY_AUTH_ID, "YOUR_MA_AUTH_ID");
        put(KEY_AUTH_KEY, "YOUR_MA_AUTH_KEY");
    }

}
