/*
 * Static helpers: case-insensitive parsing of direction, orientation and window-size names into
 * small int codes, lookups between HTTP command names and codes, string concatenation and map
 * wrappers, and error-message helpers. The three parse methods share one pattern: walk the codes
 * from StringBuilders.values, map each code to its name, compare the name against the lower-cased
 * input, and throw JsonException when nothing matches. sneakyThrow lets that checked exception
 * escape methods that do not declare it.
 */
package app.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.urbanairship.json.JsonException;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;

import io.branch.referral.PrefHelper;
import util.StringBuilders;

public abstract class ParseUtils {
    public static int parseDirection(String str) {
        try {
            // Codes 1 and 2 map to vertical and horizontal; any other code hits throw null, which
            // raises NullPointerException, and the catch rethrows that too.
            for (int value : StringBuilders.values(2)) {
                String name = "vertical";
                if (value != 1) {
                    name = "horizontal";
                    if (value != 2) {
                        throw null;
                    }
                }
                // Locale.ROOT keeps lower-casing independent of the device locale, e.g. "VERTICAL"
                // still matches on a Turkish-locale device; a null str throws
                // NullPointerException.
                if (name.equals(str.toLowerCase(Locale.ROOT))) {
                    return value;
                }
            }
            throw new JsonException("Unknown Direction value: ".concat(str));
        } catch (Throwable thrown) {
            // Every throwable, checked or not, is rethrown as it is, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    public static int parseOrientation(String str) {
        try {
            for (int value : StringBuilders.values(2)) {
                String name = "portrait";
                if (value != 1) {
                    name = "landscape";
                    if (value != 2) {
                        throw null;
                    }
                }
                if (name.equals(str.toLowerCase(Locale.ROOT))) {
                    return value;
                }
            }
            throw new JsonException("Unknown Orientation value: ".concat(str));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static int parseWindowSize(String str) {
        try {
            // Codes 1, 2 and 3 map to small, medium and large, e.g. "Medium" returns 2.
            for (int value : StringBuilders.values(3)) {
                String name = "small";
                if (value != 1) {
                    name = "medium";
                    if (value != 2) {
                        name = "large";
                        if (value != 3) {
                            throw null;
                        }
                    }
                }
                if (name.equals(str.toLowerCase(Locale.ROOT))) {
                    return value;
                }
            }
            throw new JsonException("Unknown WindowSize value: ".concat(str));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns its input for 1 through 5 (e.g. 3 returns 3); anything else throws
     * NullPointerException.
     */
    public static int toEnumIndex(int value) {
        int result = 1;
        if (value != 1) {
            result = 2;
            if (value != 2) {
                result = 3;
                if (value != 3) {
                    result = 4;
                    if (value != 4) {
                        if (value == 5) {
                            return 5;
                        }
                        throw null;
                    }
                }
            }
        }
        return result;
    }

    public static int mixHash(int offset, int multiplier, String str) {
        // The offset is added before multiplying, e.g. a string hashing to 10 with offset 1 and
        // multiplier 31 gives 341; overflow wraps as in any int arithmetic.
        return (str.hashCode() + offset) * multiplier;
    }

    public static ClassCastException castFailure(Iterator it) {
        // next and getClass run only for their side effects: they throw NoSuchElementException on
        // an empty iterator or NullPointerException on a null element; otherwise the exception is
        // returned for the caller to throw.
        it.next().getClass();
        return new ClassCastException();
    }

    public static String appendRecyclerViewInfo(RecyclerView view, StringBuilder sb) {
        // RecyclerView's own label for exception messages.
        sb.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return sb.toString();
    }

    public static String concat(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static String concat3(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static HashMap mapOf(Class cls, Annotation binding) {
        HashMap hashMap = new HashMap();
        hashMap.put(cls, binding);
        return hashMap;
    }

    public static Map unmodifiableCopy(HashMap hashMap) {
        // Copies before wrapping, so later changes to the argument do not show through the
        // returned view.
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

    public static void logJsonError(JSONException exception, StringBuilder sb) {
        // Appends the message after whatever prefix the caller already put in sb, then logs the
        // whole text.
        sb.append(exception.getMessage());
        PrefHelper.Debug(sb.toString());
    }

    /**
     * 1 is GET and 2 is POST, the inverse of commandValueOf; any other code throws
     * NullPointerException.
     */
    public static String httpMethodName(int command) {
        if (command == 1) {
            return "GET";
        }
        if (command == 2) {
            return "POST";
        }
        throw null;
    }

    /**
     * Unknown states return the literal text "null", not a null reference.
     */
    public static String stateName(int state) {
        if (state == 1) {
            return "INITIALISED";
        }
        if (state == 2) {
            return "INITIALISING";
        }
        if (state == 3) {
            return "UNINITIALISED";
        }
        return "null";
    }

    public static int commandValueOf(String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        }
        if (str.equals("GET")) {
            return 1;
        }
        if (str.equals("POST")) {
            return 2;
        }
        throw new IllegalArgumentException("No enum constant com.adobe.marketing.mobile.services.HttpConnectionHandler.Command.".concat(str));
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is unchecked at runtime, so the original throwable propagates; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
