/*
 * Reacts to the editor action key of a text field, with the kind fixed at construction choosing
 * both the type the target is cast to and the response. Kinds 0 and 1 can consume the action;
 * every other kind returns false, so the framework's default editor action still runs.
 */
package app.contest.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import ca.dalnevan.mybenefits.entercontest.EnterContestActivity;
import ca.dalnevan.mybenefits.mybenefits.BenefitsFragment;
import ca.dalnevan.mybenefits.views.FormFieldInputView;
import ca.dalnevan.mybenefits.views.PasswordInputView;
import ca.dalnevan.mybenefits.views.PhoneNumberInputView;
import ca.dalnevan.mybenefits.views.PinInputView;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public EditorActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = true;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                int screen = EnterContestActivity.DEFAULT_SCREEN;
                ((FormFieldInputView) target).clearFieldFocus();
                // Returning true consumes the action once the field has dropped focus, so no
                // default action follows.
                return true;
            case 1:
                int tab = BenefitsFragment.DEFAULT_TAB;
                BenefitsFragment fragment = (BenefitsFragment) target;
                // 3 is the IME search action
                if (actionId == 3) {
                    // Only the search action hides the overlay, filters the current tab and brings
                    // the tabs back with the keyboard hidden, in that order.
                    fragment.setSearchOverlayVisibility(8);
                    fragment.filterCurrentTab();
                    fragment.showTabsHideKeyboard();
                } else {
                    // Any other action is left unhandled, and the false result lets the platform
                    // apply its default for it.
                    handled = false;
                }
                return handled;
            case 2:
                // Kinds 2, 3 and above only cast the target, which throws ClassCastException on a
                // wrong type, then fall through to return false.
                int mode = PasswordInputView.defaultValue;
                ((PasswordInputView) target).getClass();
                break;
            case 3:
                int mode2 = PhoneNumberInputView.defaultValue;
                ((PhoneNumberInputView) target).getClass();
                break;
            default:
                int mode3 = PinInputView.defaultValue;
                ((PinInputView) target).getClass();
                break;
        }
        return false;
    }
}
