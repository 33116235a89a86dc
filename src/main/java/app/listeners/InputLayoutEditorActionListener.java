/*
 * Moves focus to a given TextInputLayout when the keyboard's Done action fires, making the layout
 * focusable first.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class InputLayoutEditorActionListener implements TextView.OnEditorActionListener {

    public final TextInputLayout inputLayout;

    public InputLayoutEditorActionListener(TextInputLayout textInputLayout) {
        inputLayout = textInputLayout;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

        boolean result;

        // 6 is EditorInfo.IME_ACTION_DONE; returning true consumes it, while other actions return
        // false and get the default handling.
        if (i == 6) {

            View view = inputLayout;

            view.setFocusable(true);
            view.requestFocus();
            result = true;
        } else {
            result = false;
        }
        return result;
    }
}
