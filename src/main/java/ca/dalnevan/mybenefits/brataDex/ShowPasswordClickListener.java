package ca.dalnevan.mybenefits.brataDex;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.core.view.ViewCompat;

/**
 * Shows or masks the typed PIN or password; isEnabled holds whether it is shown.
 */
public final class ShowPasswordClickListener implements View.OnClickListener {
    public final BrataDexActivity activity;

    public ShowPasswordClickListener(BrataDexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BrataDexActivity a = this.activity;
        EditText editText = a.passwordInputView.getEditText();
        // isEnabled false means the text is masked, so this click shows it.
        if (!a.isEnabled) {
            a.isEnabled = true;
            // The state description names what the next click will do: hide once shown, show once
            // masked.
            ViewCompat.setStateDescription(a.showPwdButton, a.getString(ca.dalnevan.mybenefits.R.string.hide_password));
            // HideReturnsTransformationMethod shows the characters as typed.
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            a.isEnabled = false;
            ViewCompat.setStateDescription(a.showPwdButton, a.getString(ca.dalnevan.mybenefits.R.string.show_password));
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Changing the transformation moves the cursor, so it goes back to the end.
        editText.setSelection(editText.getText().length());
    }
}
