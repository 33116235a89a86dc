/*
 * Binder subclass that adds no members; it behaves as a plain Binder.
 */
package app.shared;

import android.os.Binder;

public final class LocalBinder extends Binder {

}
