/*
 * Holds no state; loading the class only builds a prefixed log tag.
 */
package app.work.internal;

import androidx.work.Logger;

public final class WorkProgressUpdater {

    static {
        Logger.tagWithPrefix("WorkProgressUpdater");
    }

}
