/*
 * Fills PhysicalGiftFormActivity's view fields from a root view using Butter Knife's Utils and
 * wires the next button's click to ActivityClickListener. Lookups run in order, and a missing or
 * mistyped view throws IllegalStateException carrying the description text, so fields after the
 * failing one are never assigned.
 */
package ca.dalnevan.mybenefits.contest_automation;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import app.contest.ui.ActivityClickListener;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.Utils;

public class PhysicalGiftFormActivity_ViewBinding implements Unbinder {

    public PhysicalGiftFormActivity_ViewBinding(PhysicalGiftFormActivity physicalGiftFormActivity, View view) {
        // The toolbar alone is looked up by a raw numeric id and fetched and cast in a single
        // findRequiredViewAsType call.
        physicalGiftFormActivity.toolbar = (VirginToolbarExtended) Utils.findRequiredViewAsType(view, 2131362692, "field 'toolbar'", VirginToolbarExtended.class);
        {
            // Each block finds the view, then casts it; the quoted description names the field in
            // any error.
            View viewSource = Utils.findRequiredView(view, R.id.prize_delivery_text, "field 'prizeDeliveryText'");
            physicalGiftFormActivity.prizeDeliveryText = (TextView) Utils.castView(viewSource, R.id.prize_delivery_text, "field 'prizeDeliveryText'", TextView.class);
        }
        {
            // The full_name_input view goes to firstNameInputView, the field
            // validateRequiredFields uses for the fullname key.
            View viewSource = Utils.findRequiredView(view, R.id.full_name_input, "field 'firstNameInputView'");
            physicalGiftFormActivity.firstNameInputView = (TextInputLayout) Utils.castView(viewSource, R.id.full_name_input, "field 'firstNameInputView'", TextInputLayout.class);
        }
        {
            View viewSource = Utils.findRequiredView(view, R.id.province_container, "field 'provinceContainer'");
            physicalGiftFormActivity.provinceContainer = (LinearLayout) Utils.castView(viewSource, R.id.province_container, "field 'provinceContainer'", LinearLayout.class);
        }
        {
            View viewSource = Utils.findRequiredView(view, R.id.province_title_text, "field 'provinceTitleText'");
            physicalGiftFormActivity.provinceTitleText = (TextView) Utils.castView(viewSource, R.id.province_title_text, "field 'provinceTitleText'", TextView.class);
        }
        {
            View viewSource = Utils.findRequiredView(view, R.id.address_input, "field 'addressInputView'");
            physicalGiftFormActivity.addressInputView = (TextInputLayout) Utils.castView(viewSource, R.id.address_input, "field 'addressInputView'", TextInputLayout.class);
        }
        {
            View viewSource = Utils.findRequiredView(view, R.id.zip_code_input, "field 'zipCodeInputView'");
            physicalGiftFormActivity.zipCodeInputView = (TextInputLayout) Utils.castView(viewSource, R.id.zip_code_input, "field 'zipCodeInputView'", TextInputLayout.class);
        }
        {
            View viewSource = Utils.findRequiredView(view, R.id.city_input, "field 'cityInputView'");
            physicalGiftFormActivity.cityInputView = (TextInputLayout) Utils.castView(viewSource, R.id.city_input, "field 'cityInputView'", TextInputLayout.class);
        }
        {
            // The province input is a Spinner, while its title text is bound separately as
            // provinceTitleText, the view the province check passes its label to.
            View viewSource = Utils.findRequiredView(view, R.id.province_input, "field 'provinceInputView'");
            physicalGiftFormActivity.provinceInputView = (Spinner) Utils.castView(viewSource, R.id.province_input, "field 'provinceInputView'", Spinner.class);
        }
        {
            // city_text_view is an autocomplete text view kept in cityOfResidence, separate from
            // cityInputView, whose edit text the city check passes its label to.
            View viewSource = Utils.findRequiredView(view, R.id.city_text_view, "field 'cityOfResidence'");
            physicalGiftFormActivity.cityOfResidence = (MaterialAutoCompleteTextView) Utils.castView(viewSource, R.id.city_text_view, "field 'cityOfResidence'", MaterialAutoCompleteTextView.class);
        }
        {
            // phoneNumberView is the TextInputLayout itself; the mdn check passes its label to
            // this layout rather than its edit text.
            View viewSource = Utils.findRequiredView(view, R.id.phone_number, "field 'phoneNumberView'");
            physicalGiftFormActivity.phoneNumberView = (TextInputLayout) Utils.castView(viewSource, R.id.phone_number, "field 'phoneNumberView'", TextInputLayout.class);
        }
        {
            View viewSource = Utils.findRequiredView(view, R.id.email_input, "field 'emailInputView'");
            physicalGiftFormActivity.emailInputView = (TextInputLayout) Utils.castView(viewSource, R.id.email_input, "field 'emailInputView'", TextInputLayout.class);
        }
        {
            // The description names both the field and the claimReward method, so a missing next
            // button is reported for both.
            View viewSource = Utils.findRequiredView(view, R.id.next_button, "field 'next_button' and method 'claimReward'");
            physicalGiftFormActivity.next_button = (Button) Utils.castView(viewSource, R.id.next_button, "field 'next_button'", Button.class);
            // Clicks go to ActivityClickListener with code 10, where the notification binder uses
            // 9.
            viewSource.setOnClickListener(new ActivityClickListener(physicalGiftFormActivity, 10));
        }
    }

    @Override
    public void unbind() {
    }
}
