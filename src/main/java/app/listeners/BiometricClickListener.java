/*
 * Handles three click actions for a ManageBiometricActivity, chosen by kind: 0 opens a web page
 * for a forgotten PIN or password, 1 starts off-network login with the activity's mdnLayout, and
 * any other value toggles whether the PIN field shows its text. It reads and writes the activity's
 * public fields directly, so those fields and views must be set up before any click arrives.
 */
package app.listeners;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import ca.dalnevan.mybenefits.settings.ManageBiometricActivity;
import ca.dalnevan.mybenefits.settings.WebViewActivity;

import com.google.android.material.textfield.TextInputLayout;

import androidx.core.view.ViewCompat;

public final class BiometricClickListener implements View.OnClickListener {

    public final int kind;

    public final ManageBiometricActivity activity;

    /**
     * kind selects the onClick branch for the life of the listener; values other than 0 and 1 all
     * take the visibility toggle.
     */
    public BiometricClickListener(ManageBiometricActivity manageBiometricActivity, int i) {

        kind = i;
        activity = manageBiometricActivity;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {

            case 0: {
                ManageBiometricActivity activity = this.activity;

                // The URL depends on two inputs: whether the error view currently shows the
                // forgot-password translation, and the activity's pending flag.
                String errorString = activity.errorView.getText().toString();

                String forgotPasswordText = activity.textFormatter.getTranslation("onboard_wifi_form_forgot_password");

                boolean flag = errorString.equals(forgotPasswordText);

                // Trace: text matches and pending is true gives getForgotPinUrl(); text matches
                // and pending is false gives the translated forgot-password URL; text differs
                // gives getForgotPinUrl() whatever pending holds.
                if (flag) {

                    boolean pending = activity.pending;
                    if (pending) {
                        String forgotPinUrl = activity.getForgotPinUrl();

                        WebViewActivity.start(activity, forgotPinUrl);
                        return;
                    }

                    String forgotPinUrl = activity.textFormatter.getTranslation("onboard_wifi_form_forgot_password_url");

                    WebViewActivity.start(activity, forgotPinUrl);
                    return;
                }

                String forgotPinUrl = activity.getForgotPinUrl();

                WebViewActivity.start(activity, forgotPinUrl);

                break;
            }
            case 1: {
                ManageBiometricActivity activity = this.activity;

                TextInputLayout layout = activity.mdnLayout;
                activity.startOffNetworkLogin(layout);
                break;
            }
            default: {
                ManageBiometricActivity activity = this.activity;

                int left = 0;
                int top = 0;
                int right = 20;
                int bottom = 0;
                // setPadding takes pixels, so the right padding of 20 is not scaled by screen
                // density.
                activity.secondaryButton.setPadding(left, top, right, bottom);

                Boolean enabledState = activity.enabledState;

                // Unboxing needs enabledState to be non-null before the first toggle, or a
                // NullPointerException is thrown; after that this branch always stores TRUE or
                // FALSE.
                boolean enabled = enabledState;

                Resources resources;
                int id;

                // enabledState true means the PIN is readable: going from false,
                // HideReturnsTransformationMethod shows the plain text, with a matching drawable
                // and state description for accessibility.
                if (!enabled) {
                    enabledState = Boolean.TRUE;
                    activity.enabledState = enabledState;

                    resources = activity.getResources();
                    id = 2131951897;
                    String hidePinButtonLabel = resources.getString(id);

                    ViewCompat.setStateDescription(activity.secondaryButton, hidePinButtonLabel);

                    Context context = activity;

                    id = 2131230960;

                    Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, id);

                    activity.secondaryButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

                    TextInputLayout passwordTextInput = activity.pinLayout;
                    EditText editText = passwordTextInput.getEditText();

                    HideReturnsTransformationMethod transformation = HideReturnsTransformationMethod.getInstance();

                    editText.setTransformationMethod(transformation);
                } else {
                    // Going from true back to false masks the text with
                    // PasswordTransformationMethod and swaps the drawable and state description
                    // the other way.
                    enabledState = Boolean.FALSE;
                    activity.enabledState = enabledState;

                    Context context = activity;

                    id = 2131230961;

                    Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, id);

                    activity.secondaryButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

                    resources = activity.getResources();
                    id = 2131952597;

                    String showPinButtonLabel = resources.getString(id);

                    ViewCompat.setStateDescription(activity.secondaryButton, showPinButtonLabel);

                    TextInputLayout passwordTextInput = activity.pinLayout;
                    EditText editText = passwordTextInput.getEditText();

                    PasswordTransformationMethod transformation = PasswordTransformationMethod.getInstance();

                    editText.setTransformationMethod(transformation);
                }

                // After either swap the cursor is placed after the last character; for a 4-digit
                // PIN the selection becomes 4, so typing continues at the end.
                TextInputLayout passwordTextInput = activity.pinLayout;
                EditText editText = passwordTextInput.getEditText();
                TextInputLayout textInputLayout = activity.pinLayout;
                EditText editTextView = textInputLayout.getEditText();
                CharSequence passwordCharSequence = editTextView.getText();
                String passwordString = passwordCharSequence.toString();

                int passwordLength = passwordString.length();

                editText.setSelection(passwordLength);
            }
        }
    }
}
