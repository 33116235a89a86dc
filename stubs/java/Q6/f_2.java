package Q6;

import java.util.Map;

/**
 * Stand-in for Urban Airship's tag group response (the SDK is not served here).
 */
public final class f_2 {

    public final int status;
    public final Map tagGroups;
    public final String lastModified;

    public f_2(int status, Map tagGroups, String lastModified) {
        this.status = status;
        this.tagGroups = tagGroups;
        this.lastModified = lastModified;
    }
}
