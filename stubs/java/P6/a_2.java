package P6;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import k7.f_2;

/**
 * Stand-in for Urban Airship's tag helpers (the SDK is not served here).
 */
public final class a_2 {

    private a_2() {
    }

    /** Reads a JSON map of tag group to list of tags; anything else gives an empty map. */
    public static HashMap<String, Set<String>> T(f_2 json) {
        HashMap<String, Set<String>> tagGroups = new HashMap<>();
        for (Map.Entry<String, f_2> entry : json.m().map.entrySet()) {
            Set<String> tags = new HashSet<>();
            Object list = entry.getValue().value;
            if (list instanceof List) {
                for (Object tag : (List<?>) list) {
                    Object value = tag instanceof f_2 ? ((f_2) tag).value : tag;
                    if (value instanceof String) {
                        tags.add((String) value);
                    }
                }
            }
            tagGroups.put(entry.getKey(), tags);
        }
        return tagGroups;
    }
}
