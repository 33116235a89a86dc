package k7;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for Urban Airship's JsonMap (the SDK is not served here).
 */
public final class b_2 {

    public final Map<String, f_2> map;

    public b_2(Map<String, f_2> map) {
        this.map = map == null ? Collections.<String, f_2>emptyMap() : map;
    }

    /** The value under key, or JSON null. */
    public f_2 d(String key) {
        f_2 value = map.get(key);
        return value == null ? f_2.NULL : value;
    }
}
