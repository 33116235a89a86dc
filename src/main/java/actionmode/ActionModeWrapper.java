package actionmode;

import android.content.Context;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;

/**
 * appcompat's SupportActionModeWrapper, with the wrapped support action mode readable as owner
 * (appcompat keeps its own copy package-private).
 */
public final class ActionModeWrapper extends SupportActionModeWrapper {

    public final ActionMode owner;

    public ActionModeWrapper(Context context, ActionMode owner) {
        super(context, owner);
        // Kept here so callers can reach the wrapped support action mode, which the superclass
        // does not expose.
        this.owner = owner;
    }
}
