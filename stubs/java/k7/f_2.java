package k7;

import java.util.Map;

/**
 * Stand-in for Urban Airship's JsonValue (the SDK is not served here): one JSON value (null, a
 * number, a string or a map), under the member names the app's code calls.
 */
public final class f_2 {

    public static final f_2 NULL = new f_2(null);

    public final Object value;

    public f_2(Object value) {
        this.value = value;
    }

    /** True for JSON null. */
    public boolean k() {
        return value == null;
    }

    /** The value as a map, or an empty map. */
    public b_2 m() {
        return value instanceof Map ? new b_2((Map<String, f_2>) value) : new b_2(null);
    }

    /** The value as an int, or defaultValue. */
    public int f(int defaultValue) {
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    /** The value as a string, or null. */
    public String j() {
        return value instanceof String ? (String) value : null;
    }
}
