package app.database.schema;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/** A queue of strings saved in preferences under key, each value followed by separator. */
public final class SerializedStringDeque {
    /**
     * Starts empty. Nothing here reads the preferences.
     */
    public final ArrayDeque<String> values = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final String key;
    /**
     * A value that contains the separator cannot be told apart from two values.
     */
    public final String separator;

    public SerializedStringDeque(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}
