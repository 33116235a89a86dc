package app.accessibility;

import T.c_2;
import T.h;
import app.text.StringUtils;
import app.util.StringBuilders;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Sets the accessibility label and description on a view's node info.
 */
public final class AccessibilityLabelDelegate extends S.b_2 {

    public final String label;
    public final int stateFlags;
    public final String description;

    public AccessibilityLabelDelegate(String label, int stateFlags, String description) {
        this.label = label;
        this.stateFlags = stateFlags;
        this.description = description;
    }

    @Override
    public void d(View host, h info) {
        View.AccessibilityDelegate originalDelegate = a;
        AccessibilityNodeInfo nodeInfo = info.a;
        // The original delegate fills the defaults first, so the overrides below replace them.
        originalDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);

        if (!StringUtils.hasText(label)) {
            // blank label then use default accessibility behaviour
        } else if (StringBuilders.matches(stateFlags, 12)) {
            // combine label with description
            info.k(label + " " + description);
        } else {
            info.k(label);
        }

        if (StringUtils.hasText(description)) {
            nodeInfo.setContentDescription(description);
        } else {
            // blank description then use default accessibility behaviour
        }

        // Only the exact value 2 makes the node non-clickable.
        if (stateFlags == 2) {
            info.b(c_2.e);
            nodeInfo.setClickable(false);
        }
    }
}
