/*
 * Validates each gift-form field as the user types, and keeps the activity's stored values and its
 * Next button in step with that check. Each instance watches one field, chosen by the index passed
 * in: 0 is the name, 1 the phone, 2 the email, 3 the address, 4 the postal code, and any other
 * value the city. afterTextChanged copies the text into the activity and checks it. A pass enables
 * Next only when PhysicalGiftFormActivity.validateRequiredFields also passes. A failure shows the
 * field's server error, passes it to c_2.a and analytics, and disables Next.
 */
package ca.dalnevan.mybenefits.contest_automation;

import ca.dalnevan.mybenefits.models.FormField;

import com.bumptech.glide.c_2;

import androidx.core.content.ContextCompat;

import app.shared.AnalyticsTracker;
import app.shared.FormValidators;

public final class FormFieldTextWatcher implements android.text.TextWatcher {

    /**
     * Picks the branch in every callback. Any value outside 0 to 4 falls to the city branch.
     */
    public final int fieldIndex;

    public final PhysicalGiftFormActivity currentActivity;

    public FormFieldTextWatcher(PhysicalGiftFormActivity activity, int fieldIndexToChange) {
        this.fieldIndex = fieldIndexToChange;
        this.currentActivity = activity;
    }

    private void watchNameField(int start, int before, int count, CharSequence charSequence) {

    }

    private void watchAddressField(int start, int before, int count, CharSequence charSequence) {

    }

    private void watchCityField(int start, int before, int count, CharSequence charSequence) {

    }

    private void watchPostalField(int start, int before, int count, CharSequence charSequence) {

    }

    private void watchEmailField(int start, int before, int count, CharSequence charSequence) {

    }

    private void watchMdnField(int start, int before, int count, CharSequence charSequence) {

    }

    @Override
    public final void afterTextChanged(android.text.Editable editable) {
        // A passing value never disables Next by itself. It enables the button only if
        // validateRequiredFields also passes; otherwise the button keeps its last state.
        switch (this.fieldIndex) {
            case 0:
                String name = editable.toString();
                PhysicalGiftFormActivity nameForm = this.currentActivity;
                // The raw text is stored before it is checked, so the activity holds the name even
                // when it is invalid.
                nameForm.fullName = name;
                if (FormValidators.isValidText(name)) {
                    if (PhysicalGiftFormActivity.validateRequiredFields(nameForm)) {
                        nameForm.next_button.setEnabled(true);
                    }
                } else {
                    FormField nameField = nameForm.offerDetails.apiDetails.fields.get("fullname");
                    nameForm.firstNameInputView.setError(nameField.errormessage.toString());
                    nameForm.firstNameInputView.setErrorEnabled(true);
                    nameForm.firstNameInputView.setErrorTextColor(ContextCompat.getColorStateList(nameForm, 2131100714));

                    c_2.a(nameForm, nameForm.offerDetails.apiDetails.fields.get("fullname").errormessage.toString());
                    AnalyticsTracker.trackFormError("name-form-error", nameForm.offerDetails.apiDetails.fields.get("fullname").errormessage.english(), nameForm.profileOptions);
                    nameForm.next_button.setEnabled(false);
                }
                break;
            case 1:
                PhysicalGiftFormActivity phoneForm = this.currentActivity;
                String phone = editable.toString();
                // Reformatting the text triggers this watcher again, so the flag skips that pass
                if (!phoneForm.fieldsValidated && phone != null) {
                    // Replacing the whole text re-enters afterTextChanged with the formatted
                    // string while this call is still running. That nested pass sees the flag set,
                    // resets it to false and stores its own digits, and then this outer pass
                    // continues.
                    phoneForm.fieldsValidated = true;
                    String formatPhoneNumber = FormValidators.formatPhoneNumber(phone);
                    editable.replace(0, phone.length(), formatPhoneNumber, 0, formatPhoneNumber.length());
                } else {
                    phoneForm.fieldsValidated = false;
                }
                // Strips dashes, whitespace, dots, brackets and + # % $ * from the text captured
                // at the top of this call, so "(416) 555-1234" becomes "4165551234". After a
                // reformat the outer pass runs last, so phoneNumber is built from the text as
                // typed, not from the formatted string.
                phoneForm.phoneNumber = phone.replaceAll("[\\-\\s.()+#%$*]", "");
                if (PhysicalGiftFormActivity.validateRequiredFields(phoneForm)) {
                    // Next follows the digit count only when the other required fields pass. Ten
                    // or more digits enable it and fewer disable it; for example, "4165551234"
                    // gives 10 and enables it.
                    phoneForm.next_button.setEnabled(phoneForm.phoneNumber.length() >= 10);
                }
                break;
            case 2:
                String email = editable.toString();
                PhysicalGiftFormActivity emailForm = this.currentActivity;
                emailForm.email = email;
                java.text.SimpleDateFormat emailDateFormat = FormValidators.DATE_FORMAT;
                // Uses the platform's email pattern. Any text that does not match, including empty
                // text, shows the "email" error.
                if (android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    if (PhysicalGiftFormActivity.validateRequiredFields(emailForm)) {
                        emailForm.next_button.setEnabled(true);
                    }
                } else {
                    emailForm.emailInputView.setError(emailForm.offerDetails.apiDetails.fields.get("email").errormessage.toString());
                    emailForm.emailInputView.setErrorEnabled(true);
                    emailForm.emailInputView.setErrorTextColor(ContextCompat.getColorStateList(emailForm, 2131100714));

                    c_2.a(emailForm, emailForm.offerDetails.apiDetails.fields.get("email").errormessage.toString());
                    AnalyticsTracker.trackFormError("email-form-error", emailForm.offerDetails.apiDetails.fields.get("email").errormessage.english().toString(), emailForm.profileOptions);
                    emailForm.next_button.setEnabled(false);
                }
                break;
            case 3:
                String address = editable.toString();
                PhysicalGiftFormActivity addressForm = this.currentActivity;
                addressForm.address = address;
                java.text.SimpleDateFormat addressDateFormat = FormValidators.DATE_FORMAT;
                // Only a blank check applies here. Any text with a non-space character passes: "
                // " fails and "1" passes.
                if (!address.trim().isEmpty()) {
                    if (PhysicalGiftFormActivity.validateRequiredFields(addressForm)) {
                        addressForm.next_button.setEnabled(true);
                    }
                } else {
                    FormField addressField = addressForm.offerDetails.apiDetails.fields.get("address");
                    addressForm.addressInputView.setError(addressField.errormessage.toString());
                    addressForm.addressInputView.setErrorEnabled(true);
                    addressForm.addressInputView.setErrorTextColor(ContextCompat.getColorStateList(addressForm, 2131100714));

                    c_2.a(addressForm, addressForm.offerDetails.apiDetails.fields.get("address").errormessage.toString());
                    AnalyticsTracker.trackFormError("name-form-error", addressForm.offerDetails.apiDetails.fields.get("address").errormessage.english().toString(), addressForm.profileOptions);
                    addressForm.next_button.setEnabled(false);
                }
                break;
            case 4:
                String postal = editable.toString();
                // The upper-cased copy is used only for the check; postalCode keeps the text
                // exactly as typed.
                String upperCase = postal.toUpperCase();
                PhysicalGiftFormActivity postalForm = this.currentActivity;
                postalForm.postalCode = postal;
                java.text.SimpleDateFormat postalDateFormat = FormValidators.DATE_FORMAT;
                String trimmed = upperCase.trim();
                // Accepts letter-digit-letter, then any number of spaces, then digit-letter-digit,
                // with the first letter limited to the listed set. For example, "k1a 0b1" becomes
                // "K1A 0B1" and passes, and "K1A0B1" passes, while "D1A 0B1" fails on its first
                // letter.
                if (trimmed.length() != 0 && trimmed.matches("^[ABCEGHJKLMNPRSTVXY]{1}\\d{1}[A-Z]{1} *\\d{1}[A-Z]{1}\\d{1}$")) {
                    if (PhysicalGiftFormActivity.validateRequiredFields(postalForm)) {
                        postalForm.next_button.setEnabled(true);
                    }
                } else {
                    FormField postalField = postalForm.offerDetails.apiDetails.fields.get("postal");
                    postalForm.zipCodeInputView.setError(postalField.errormessage.toString());
                    postalForm.zipCodeInputView.setErrorEnabled(true);
                    postalForm.zipCodeInputView.setErrorTextColor(ContextCompat.getColorStateList(postalForm, 2131100714));

                    c_2.a(postalForm, postalForm.offerDetails.apiDetails.fields.get("postal").errormessage.toString());
                    AnalyticsTracker.trackFormError("name-form-error", postalForm.offerDetails.apiDetails.fields.get("postal").errormessage.english().toString(), postalForm.profileOptions);
                    postalForm.next_button.setEnabled(false);
                }
                break;
            // A failing city only disables Next here. The error message for the city is shown by
            // FormFieldFocusListener when the field loses focus.
            default:
                String cityName = editable.toString();
                PhysicalGiftFormActivity cityForm = this.currentActivity;
                cityForm.city = cityName;
                if (FormValidators.isValidText(cityName)) {
                    if (PhysicalGiftFormActivity.validateRequiredFields(cityForm)) {
                        cityForm.next_button.setEnabled(true);
                    }
                } else {
                    cityForm.next_button.setEnabled(false);
                }
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.fieldIndex) {
            case 0:
                // Do nothing
                break;
            case 1:
                PhysicalGiftFormActivity activity = this.currentActivity;
                String phone = activity.phoneNumberView.getEditText().getText().toString();
                FormValidators.formatPhoneNumber(phone);
                break;
            default:
                // Do nothing
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        // Clears the field's error on every edit, so a message stays only until the user types
        // again and afterTextChanged rechecks the value. The phone error is left alone here,
        // because only the focus listener sets or clears it.
        switch (this.fieldIndex) {
            case 0:
                this.currentActivity.firstNameInputView.setError(null);
                break;
            case 1:
                break;
            case 2:
                this.currentActivity.emailInputView.setError(null);
                break;
            case 3:
                this.currentActivity.addressInputView.setError(null);
                break;
            case 4:
                this.currentActivity.zipCodeInputView.setError(null);
                break;
            default:
                this.currentActivity.cityOfResidence.setError(null);
                break;
        }
    }
}
