/*
 * Sets a once at class load from the system property kotlinx.coroutines.main.delay: if it parses
 * as true, a is n8.m_2.a unless that is null, otherwise a is y_2.r.
 */
package i8;

public abstract class z_2 {
    public static final C_2 a;

    static {
        // The reads below force class initialization; their values are unused.
        int ignoredProps = n8.s_2.a;
        String delayProperty = null;
        try {
            delayProperty = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException ignored) {}
        C_2 main;
        // "TRUE" counts as true, while "yes", an absent property or a SecurityException on reading
        // it all yield y_2.r.
        if (delayProperty != null ? !Boolean.parseBoolean(delayProperty) : true) {
            main = y_2.r;
        } else {
            p8.e_2 ignoredScheduler = F_2.a;
            j8.c_2 mainDispatcher = n8.m_2.a;
            main = mainDispatcher;
            j8.c_2 ignoredImmediate = mainDispatcher.m;
            if (main == null) {
                main = y_2.r;
            }
        }
        a = main;
    }
}
