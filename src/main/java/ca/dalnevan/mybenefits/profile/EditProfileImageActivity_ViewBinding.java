/*
 * Binds EditProfileImageActivity for ButterKnife: after the base binding runs, the required view
 * tied to goBack gets an ActivityClickListener, and findRequiredView throws if the layout lacks
 * that id.
 */
package ca.dalnevan.mybenefits.profile;

import android.view.View;

import ca.dalnevan.mybenefits.usersetup.BaseUserSetupActivity_ViewBinding;

import butterknife.internal.Utils;
import app.contest.ui.ActivityClickListener;

public class EditProfileImageActivity_ViewBinding extends BaseUserSetupActivity_ViewBinding {
    public EditProfileImageActivity_ViewBinding(final EditProfileImageActivity target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, 2131363008, "method 'goBack'");
        view.setOnClickListener(new ActivityClickListener(target, 4));
    }
}
