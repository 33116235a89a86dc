package r6;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import k7.f_2;

/**
 * Stand-in for Urban Airship's PreferenceDataStore (the SDK is not served here): JSON values kept
 * in memory by key.
 */
public final class t_2 {

    public final Map<String, f_2> values = new ConcurrentHashMap<>();

    /** The value stored under key, or JSON null. */
    public f_2 d(String key) {
        f_2 value = values.get(key);
        return value == null ? f_2.NULL : value;
    }
}
