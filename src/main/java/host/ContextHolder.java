package host;

import android.content.Context;

/** Holds the context a receiver is registered on. */
public class ContextHolder {

    /**
     * Set by whoever registers the receiver.
     */
    public Context context;
}
