package logging;

import android.util.Log;

/** Library log: messages are formatted with their arguments and written under one tag. */
public final class Logger2 {

    private static final String TAG = "Airship";

    private static String format(String message, Object... args) {
        // With no arguments the message is used as is, so a literal % needs no escaping.
        return args.length == 0 ? message : String.format(message, args);
    }

    public static void log(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void debug(String message, Object... args) {
        // Same output as log.
        Log.d(TAG, format(message, args));
    }

    public static void warn(String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    public static void error(Throwable throwable, String message, Object... args) {
        Log.e(TAG, format(message, args), throwable);
    }

    public static void logException(Throwable throwable, String message, Object... args) {
        // Same output as error.
        Log.e(TAG, format(message, args), throwable);
    }
}
