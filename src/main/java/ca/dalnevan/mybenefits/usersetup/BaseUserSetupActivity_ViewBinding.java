/*
 * Binds the login and skip views of a BaseUserSetupActivity by id. Each view is cast to its
 * expected type and stored in the activity's field. When a view is present, a
 * UserSetupButtonAction click listener is attached to it, tagged 0 for login and 1 for skip.
 */
package ca.dalnevan.mybenefits.usersetup;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import usersetup.ui.UserSetupButtonAction;

public class BaseUserSetupActivity_ViewBinding implements Unbinder {
    public BaseUserSetupActivity_ViewBinding(BaseUserSetupActivity activity, View view) {
        View viewLoginButton = view.findViewById(2131362554);
        activity.loginButton = (Button)Utils.castView(viewLoginButton, 2131362554, "field 'loginButton'", Button.class);
        // The null check lets a layout leave out this view; no listener is attached in that case.
        if (viewLoginButton != null) {
            // One action class serves both buttons, and they are told apart only by this second
            // argument.
            viewLoginButton.setOnClickListener(new UserSetupButtonAction(activity, 0));
        }

        View viewSkipButton = view.findViewById(2131362879);
        activity.skipButton = (TextView) Utils.castView(viewSkipButton, 2131362879, "field 'skipButton'", TextView.class);
        if (viewSkipButton != null) {
            viewSkipButton.setOnClickListener(new UserSetupButtonAction(activity, 1));
        }
    }

    /**
     * The binding keeps no references, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
