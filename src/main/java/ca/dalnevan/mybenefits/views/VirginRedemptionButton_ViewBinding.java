/*
 * Binds the loading view, the error text and the two buttons of the redemption control by resource
 * id. A missing view or wrong type fails with the field's name in the message.
 */
package ca.dalnevan.mybenefits.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class VirginRedemptionButton_ViewBinding implements Unbinder {
    public VirginRedemptionButton_ViewBinding(VirginRedemptionButton target, View view) {
        // No cast is needed, because the field is a plain View.
        target.loadingView = Utils.findRequiredView(view, 2131362775, "field 'loadingView'");
        target.errorView = (TextView) Utils.castView(Utils.findRequiredView(view, 2131362773, "field 'errorView'"), 2131362773, "field 'errorView'", TextView.class);
        target.redemptionButtonView = (Button) Utils.castView(Utils.findRequiredView(view, 2131362772, "field 'redemptionButtonView'"), 2131362772, "field 'redemptionButtonView'", Button.class);
        target.redemptionLimitButtonView = (Button) Utils.castView(Utils.findRequiredView(view, 2131362774, "field 'redemptionLimitButtonView'"), 2131362774, "field 'redemptionLimitButtonView'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
