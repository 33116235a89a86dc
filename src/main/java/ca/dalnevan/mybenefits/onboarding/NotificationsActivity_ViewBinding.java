/*
 * Binds NotificationsActivity's step indicators and title after the base binding has run. Both
 * views are required, so a layout without either id makes the binding throw.
 */
package ca.dalnevan.mybenefits.onboarding;

import android.view.View;
import android.widget.TextView;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.usersetup.BaseUserSetupActivity_ViewBinding;

import butterknife.internal.Utils;

public class NotificationsActivity_ViewBinding extends BaseUserSetupActivity_ViewBinding {

    public NotificationsActivity_ViewBinding(final NotificationsActivity activity, final View view) {
        super(activity, view);

        activity.indicators = Utils.findRequiredViewAsType(view, R.id.indicators, "field 'indicators'", OnboardingIndicators.class);
        activity.txtvTitle = Utils.castView(Utils.findRequiredView(view, R.id.txtv_title, "field 'txtvTitle'"), R.id.txtv_title, "field 'txtvTitle'", TextView.class);
    }

}
