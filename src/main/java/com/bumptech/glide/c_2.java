package com.bumptech.glide;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Switch;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import ca.dalnevan.mybenefits.R;

/**
 * The app's accessibility helpers: what a screen reader says about a view, and spoken
 * announcements. Roles: 1 link, 2 heading, 3 button, 4 text, 5 checkbox, 6 group, 7 switch,
 * 8 image, 9 image button, 10 radio button, 11 tab, 12 text field.
 */
public final class c_2 {

    /**
     * Speaks the text when a screen reader is on.
     */
    public static void a(Context context, String text) {
        // getSystemService can return null, so the manager is checked before use.
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // sendAccessibilityEvent throws IllegalStateException when accessibility is off, so
        // nothing is announced then.
        if (manager != null && manager.isEnabled()) {
            AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            event.getText().add(text);
            manager.sendAccessibilityEvent(event);
        }
    }

    /**
     * True while a screen reader (touch exploration) is on.
     */
    public static boolean i(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Being enabled alone is not enough: some accessibility services run without touch
        // exploration, and touch exploration is what marks a screen reader.
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }

    /**
     * The spoken name of a role.
     */
    public static String n(Context context, int role) {
        // Only role 2 is localized; the others are fixed English words. Roles 4, 6 and unknown
        // roles get an empty string.
        switch (role) {
            case 1:
                return "link";
            case 2:
                return context.getString(R.string.a11y_title_heading);
            case 3:
            // An image button (9) is spoken as a plain button.
            case 9:
                return "button";
            case 5:
                return "checkbox";
            case 7:
                return "switch";
            case 8:
                return "image";
            case 10:
                return "radio button";
            case 11:
                return "tab";
            case 12:
                return "edit box";
            default:
                return "";
        }
    }

    /**
     * Gives the view a role for screen readers and, when description is set, what is read for it.
     */
    public static void s(final Context context, View view, final int role, final String description) {
        // Replaces any delegate the view already had.
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Roles with no widget class (1, 2, 4, 6, 11) keep the class name the view
                // reported.
                String className = roleClassName(role);
                if (className != null) {
                    info.setClassName(className);
                }
                // A heading is a flag, not a class. Links and tabs match no platform widget, so
                // they get a spoken role description instead.
                if (role == 2) {
                    info.setHeading(true);
                } else if (role == 1 || role == 11) {
                    info.setRoleDescription(n(context, role));
                }
                // With a null description, the view's own text or description is read.
                if (description != null) {
                    info.setContentDescription(description);
                }
            }
        });
    }

    /**
     * Has screen readers read label as the field's label.
     */
    public static void t(View view, final String label) {
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                // Super runs first, so the view's own node data is kept and only the hint is
                // added.
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setHintText(label);
            }
        });
    }

    /**
     * This is the widget class reported to screen readers for each role, so they announce the
     * matching control. It is null when no widget matches.
     */
    private static String roleClassName(int role) {
        switch (role) {
            case 3:
            case 9:
                return Button.class.getName();
            case 5:
                return CheckBox.class.getName();
            case 7:
                return Switch.class.getName();
            case 8:
                return ImageView.class.getName();
            case 10:
                return RadioButton.class.getName();
            case 12:
                return EditText.class.getName();
            default:
                return null;
        }
    }
}
