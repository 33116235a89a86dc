/*
 * Attaches a custom accessibility label and description to a view's node info. The text is label
 * alone, or label joined with description when StringBuilders.matches accepts stateFlags with 12.
 * The content description is description. A stateFlags of exactly 2 strips the click action.
 */
package app.accessibility;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import util.StringUtils;
import util.StringBuilders;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityLabelDelegate extends AccessibilityDelegateCompat {

    public final String label;
    public final int stateFlags;
    public final String description;

    public AccessibilityLabelDelegate(String label, int stateFlags, String description) {
        this.label = label;
        this.stateFlags = stateFlags;
        this.description = description;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        AccessibilityNodeInfo nodeInfo = info.unwrap();
        // The base delegate fills the node first, so the text and description set below replace
        // its defaults rather than being overwritten by them.
        super.onInitializeAccessibilityNodeInfo(host, info);

        if (!StringUtils.hasText(label)) {
            // blank label then use default accessibility behaviour
        } else if (StringBuilders.matches(stateFlags, 12)) {
            // combine label with description
            info.setText(label + " " + description);
        } else {
            // A blank label skips this whole chain, so even the combined label-plus-description
            // text needs a non-blank label.
            info.setText(label);
        }

        if (StringUtils.hasText(description)) {
            nodeInfo.setContentDescription(description);
        } else {
            // blank description then use default accessibility behaviour
        }

        // An equality test, not a bit test: flags such as 3 or 6 keep the click action. Both the
        // action and the clickable flag are cleared so neither path reports the node as clickable.
        if (stateFlags == 2) {
            info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
            nodeInfo.setClickable(false);
        }
    }
}
