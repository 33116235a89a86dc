/*
 * Attaches the edit-profile layout's views to the activity's fields and connects three click
 * handlers. The constructor calls the base binding first, then looks up each view by id with
 * Utils.findRequiredView and casts it with Utils.castView to the field's type. Three views get a
 * ProfileEditAction listener with indices 0, 1 and 2, and each lookup's description string names
 * the target method.
 */
package ca.dalnevan.mybenefits.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.usersetup.BaseUserSetupActivity_ViewBinding;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.profile.ui.ProfileEditAction;

import butterknife.internal.Utils;

public class EditProfileActivity_ViewBinding extends BaseUserSetupActivity_ViewBinding {
    /**
     * Every lookup here is required: a missing id or a wrong view type makes Utils throw, using
     * the description string in its message, so the layout and these ids must stay in step.
     */
    public EditProfileActivity_ViewBinding(EditProfileActivity editProfileActivity, View view) {
        super(editProfileActivity, view);
        editProfileActivity.toolbar =
                (VirginToolbarExtended) Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", VirginToolbarExtended.class);

        editProfileActivity.avatarImage =
                (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.avatarImage, "field 'avatarImage'"), R.id.avatarImage, "field 'avatarImage'", ImageView.class);

        editProfileActivity.firstNameInputView =
                (TextInputLayout) Utils.castView(Utils.findRequiredView(view, R.id.firstNameInputView, "field 'firstNameInputView'"), R.id.firstNameInputView, "field 'firstNameInputView'", TextInputLayout.class);

        editProfileActivity.lastNameInputView =
                (TextInputLayout) Utils.castView(Utils.findRequiredView(view, R.id.lastNameInputView, "field 'lastNameInputView'"), R.id.lastNameInputView, "field 'lastNameInputView'", TextInputLayout.class);

        editProfileActivity.cityInputView =
                (TextInputLayout) Utils.castView(Utils.findRequiredView(view, R.id.cityInputView, "field 'cityInputView'"), R.id.cityInputView, "field 'cityInputView'", TextInputLayout.class);

        editProfileActivity.cityOfResidence =
                (MaterialAutoCompleteTextView) Utils.castView(Utils.findRequiredView(view, R.id.cityOfResidence, "field 'cityOfResidence'"), R.id.cityOfResidence, "field 'cityOfResidence'", MaterialAutoCompleteTextView.class);

        editProfileActivity.genderInputView =
                (Spinner) Utils.castView(Utils.findRequiredView(view, R.id.genderInputView, "field 'genderInputView'"), R.id.genderInputView, "field 'genderInputView'", Spinner.class);

        editProfileActivity.provinceInputView =
                (Spinner) Utils.castView(Utils.findRequiredView(view, R.id.provinceInputView, "field 'provinceInputView'"), R.id.provinceInputView, "field 'provinceInputView'", Spinner.class);

        editProfileActivity.birthdayInputView =
                (TextInputLayout) Utils.castView(Utils.findRequiredView(view, R.id.birthdayInputView, "field 'birthdayInputView'"), R.id.birthdayInputView, "field 'birthdayInputView'", TextInputLayout.class);

        editProfileActivity.emailInputView =
                (TextInputLayout) Utils.castView(Utils.findRequiredView(view, R.id.emailInputView, "field 'emailInputView'"), R.id.emailInputView, "field 'emailInputView'", TextInputLayout.class);


        // One lookup serves both the field and its listener; its description names both field
        // 'updateButton' and method 'onUpdateProfileClick'.
        View updateView = Utils.findRequiredView(view, R.id.updateButton, "field 'updateButton' and method 'onUpdateProfileClick'");

        editProfileActivity.updateButton =
                (Button) Utils.castView(updateView, R.id.updateButton, "field 'updateButton'", Button.class);
        updateView.setOnClickListener(new ProfileEditAction(editProfileActivity, 0));


        // Its description pairs the lnrlEditProfileChangeAvatar field with the viewProfileImage
        // method; the listener below uses index 1.
        View avatarView = Utils.findRequiredView(view, R.id.rv_profile_avatar, "field 'lnrlEditProfileChangeAvatar' and method 'viewProfileImage'");
        editProfileActivity.lnrlEditProfileChangeAvatar =
                (LinearLayout) Utils.castView(
                        avatarView,
                        R.id.rv_profile_avatar,
                        "field 'lnrlEditProfileChangeAvatar'", LinearLayout.class);
        avatarView.setOnClickListener(new ProfileEditAction(editProfileActivity, 1));

        editProfileActivity.birthdayPicker = (TextInputEditText) Utils.castView(Utils.findRequiredView(view, R.id.birthdayPicker, "field 'birthdayPicker'"), R.id.birthdayPicker, "field 'birthdayPicker'", TextInputEditText.class);

        // tvChangeAvatar has no field, so only a listener is attached, with index 2 and a
        // description naming onChangeAvatar.
        Utils.findRequiredView(view, R.id.tvChangeAvatar, "method 'onChangeAvatar'").setOnClickListener(new ProfileEditAction(editProfileActivity, 2));
    }
}
