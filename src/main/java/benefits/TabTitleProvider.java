package benefits;

import android.content.Context;

/**
 * Holds the context the My Benefits tab titles are read from.
 */
public final class TabTitleProvider {
    /**
     * Public and mutable: whoever sets it decides which resources the titles are read from.
     */
    public Context context;
}
