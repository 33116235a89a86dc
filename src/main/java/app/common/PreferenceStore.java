package app.common;

/** Library preference store. */
public interface PreferenceStore {
    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);
}
