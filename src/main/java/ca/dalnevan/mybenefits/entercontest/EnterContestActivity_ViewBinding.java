/*
 * Binds EnterContestActivity's toolbar, submit button and form container from the given root view,
 * and reads formFieldBottomPadding from a dimension resource. Every lookup is required and
 * type-checked, so it throws if a view is missing or has the wrong type. unbind does nothing.
 */
package ca.dalnevan.mybenefits.entercontest;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import app.contest.ui.ActivityClickListener;
import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;
import butterknife.internal.Utils;

public class EnterContestActivity_ViewBinding implements Unbinder {
    public EnterContestActivity_ViewBinding(EnterContestActivity enterContestActivity, View view) {
        enterContestActivity.toolbar = (VirginToolbarExtended) Utils.findRequiredViewAsType(view, R.id.toolbar_default, "field 'toolbar'", VirginToolbarExtended.class);
        // The same view is both the getShotButton field and the target of the click listener, so a
        // single lookup serves both.
        View redeemView = Utils.findRequiredView(view, R.id.get_a_shot, "field 'getShotButton' and method 'onRedeemClicked'");
        enterContestActivity.getShotButton = (Button) Utils.castView(redeemView, R.id.get_a_shot, "field 'getShotButton'", Button.class);
        redeemView.setOnClickListener(new ActivityClickListener(enterContestActivity, 0));
        enterContestActivity.formContainer = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.formContainer, "field 'formContainer'"), R.id.formContainer, "field 'formContainer'", LinearLayout.class);
        // getDimensionPixelSize converts the dimension to whole pixels, the unit setPadding
        // expects.
        enterContestActivity.formFieldBottomPadding = view.getContext().getResources().getDimensionPixelSize(R.dimen.report_a_problem_bottom_padding);
    }

    @Override
    public void unbind() {
    }
}
