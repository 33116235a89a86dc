package accessibility;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import ca.dalnevan.mybenefits.views.GenderInputView;
import ca.dalnevan.mybenefits.views.ProvinceInputView;

/**
 * The app's accessibility delegates, merged into one class; kind decides how target is read: 6 a
 * role description (String), 7 the gender field, 8 the province field, which are read with their
 * field label.
 */
public final class AccessibilityText extends AccessibilityDelegateCompat {
    public final Object target;
    public final int kind;

    public AccessibilityText(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // The default node info is filled first, so the cases below override only the role or the
        // content description.
        super.onInitializeAccessibilityNodeInfo(host, info);
        switch (kind) {
            // target's type must match kind; a wrong pairing throws ClassCastException.
            case 6:
                info.setRoleDescription((String) target);
                return;
            case 7:
                GenderInputView gender = (GenderInputView) target;
                info.setContentDescription(gender.genderFieldLabel + ", " + gender.getText());
                return;
            // Any kind other than 6 or 7 is read as the province field. It is spoken as the label,
            // a comma, then the current text.
            default:
                ProvinceInputView province = (ProvinceInputView) target;
                info.setContentDescription(province.provinceLabel + ", " + province.getText());
        }
    }
}
