package persistence;

// Crash-report event files are named "event" plus a ten-digit counter; their names are compared on
// that prefix (MultiComparator's last kind).
public final class CacheFileNames {
    private CacheFileNames() {
    }

    /**
     * "event" is 5 characters, so the prefix is 15: e.g. event0000000042 is compared in full.
     */
    public static final int PREFIX_LENGTH = "event".length() + 10;
}
