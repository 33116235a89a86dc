/*
 * Fills the gift form once offer data arrives, then wires up its validation. onDataLoaded finds
 * the offer whose key matches the intent's "offer-id" extra. Only when that offer exists and has
 * required form fields does it set up the toolbar, pass each required field's label to c_2.s, show
 * each field the offer's map lists, and attach the text, focus and province listeners. It then
 * prefills the name, email, province and phone from the saved profile. These prefills come after
 * the listeners, so each setText runs the same checks and phone formatting that typing would.
 */
package ca.dalnevan.mybenefits.contest_automation;

import android.util.Log;
import android.view.View;

import androidx.datastore.preferences.protobuf.g_2;

import ca.dalnevan.mybenefits.models.FormField;
import ca.dalnevan.mybenefits.models.OfferDetails;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;

import com.bumptech.glide.c_2;

import listeners.ToolbarClickListener;

import util.StringUtils;

import app.shared.DataCallback;

import java.util.Map;

public final class OfferDetailsFormBinder implements DataCallback {
    public final PhysicalGiftFormActivity activity;

    public OfferDetailsFormBinder(PhysicalGiftFormActivity physicalGiftFormActivity) {
        this.activity = physicalGiftFormActivity;
    }

    @Override
    public final void onDataLoaded(Object o) {
        // The callback value must be an OfferDetailsMap; any other type fails the cast.
        OfferDetailsMap map = (OfferDetailsMap) o;
        Log.e("Error", "GAME STATE onBind-->");
        PhysicalGiftFormActivity activity = this.activity;
        // A missing id, or an id that is not in the map, leaves offerDetails null, and all of the
        // form setup below is skipped.
        activity.offerDetails = (OfferDetails) map.get(activity.getIntent().getStringExtra("offer-id"));
        OfferDetails offerDetails = activity.offerDetails;
        if (offerDetails != null && offerDetails.getRequiredFormFields() != null) {
            activity.toolbar.updateButtonVisibility(false, true);
            activity.toolbar.setActionButton(2131230865);
            activity.toolbar.setActionButtonContentDesc(activity.getString(2131951687));
            activity.toolbar.setTitle(activity.offerDetails.getProvideDetailsText());
            activity.toolbar.setActionButtonOnClickListener(new ToolbarClickListener(activity, 23));

            // Each required-field check looks the key up first, so a key absent from the map is
            // skipped rather than failing.
            if (activity.offerDetails.apiDetails.fields.get("fullname") != null && activity.offerDetails.apiDetails.fields.get("fullname").isRequired()) {
                c_2.s(activity, activity.firstNameInputView.getEditText(), 12, activity.offerDetails.apiDetails.fields.get("fullname").label.toString());
            }
            if (activity.offerDetails.apiDetails.fields.get("email") != null && activity.offerDetails.apiDetails.fields.get("email").isRequired()) {
                c_2.s(activity, activity.emailInputView.getEditText(), 12, activity.offerDetails.apiDetails.fields.get("email").label.toString());
            }
            if (activity.offerDetails.apiDetails.fields.get("mdn") != null && activity.offerDetails.apiDetails.fields.get("mdn").isRequired()) {
                c_2.s(activity, activity.phoneNumberView.getEditText(), 12, activity.offerDetails.apiDetails.fields.get("mdn").label.toString());
            }
            if (activity.offerDetails.apiDetails.fields.get("postal") != null && activity.offerDetails.apiDetails.fields.get("postal").isRequired()) {
                c_2.s(activity, activity.zipCodeInputView.getEditText(), 12, activity.offerDetails.apiDetails.fields.get("postal").label.toString());
            }
            if (activity.offerDetails.apiDetails.fields.get("address") != null && activity.offerDetails.apiDetails.fields.get("address").isRequired()) {
                c_2.s(activity, activity.addressInputView.getEditText(), 12, activity.offerDetails.apiDetails.fields.get("address").label.toString());
            }
            if (activity.offerDetails.apiDetails.fields.get("city") != null && activity.offerDetails.apiDetails.fields.get("city").isRequired()) {
                c_2.s(activity, activity.cityInputView.getEditText(), 12, activity.offerDetails.apiDetails.fields.get("city").label.toString());
            }
            if (activity.offerDetails.apiDetails.fields.get("province") != null && activity.offerDetails.apiDetails.fields.get("province").isRequired()) {
                c_2.s(activity, activity.provinceTitleText, 12, activity.offerDetails.apiDetails.fields.get("province").label.toString());
            }
            // Only fields named in the offer's map are made visible here, each with its label as
            // the hint. The province label goes into the title text and its container is shown,
            // and any unknown key is ignored.
            for (Map.Entry<String, FormField> entry : activity.offerDetails.apiDetails.fields.entrySet()) {
                String key = entry.getKey();
                key.getClass();
                switch (key) {
                    case "fullname":
                        activity.firstNameInputView.setHint(entry.getValue().label.toString());
                        activity.firstNameInputView.setVisibility(View.VISIBLE);
                        break;
                    case "email":
                        activity.emailInputView.setHint(entry.getValue().label.toString());
                        activity.emailInputView.setVisibility(View.VISIBLE);
                        break;
                    case "mdn":
                        activity.phoneNumberView.setHint(entry.getValue().label.toString());
                        activity.phoneNumberView.setVisibility(View.VISIBLE);
                        break;
                    case "city":
                        activity.cityInputView.setHint(entry.getValue().label.toString());
                        activity.cityInputView.setVisibility(View.VISIBLE);
                        break;
                    case "postal":
                        activity.zipCodeInputView.setHint(entry.getValue().label.toString());
                        activity.zipCodeInputView.setVisibility(View.VISIBLE);
                        break;
                    case "address":
                        activity.addressInputView.setHint(entry.getValue().label.toString());
                        activity.addressInputView.setVisibility(View.VISIBLE);
                        break;
                    case "province":
                        activity.provinceTitleText.setText(entry.getValue().label.toString());
                        activity.provinceContainer.setVisibility(View.VISIBLE);
                        break;
                }
            }
            // An empty delivery text hides the delivery line; any other text is shown in it.
            if (activity.offerDetails.getDeliveryDetailsText().equals("")) {
                activity.prizeDeliveryText.setVisibility(View.GONE);
            } else {
                activity.prizeDeliveryText.setText(activity.offerDetails.getDeliveryDetailsText());
                activity.prizeDeliveryText.setVisibility(View.VISIBLE);
            }
            // The index given to each watcher or focus listener selects its branch and must match
            // the field. Watchers 0 to 5 are the name, phone, email, address, postal code and
            // city, and focus listeners 0 and 1 are the phone and city. The phone watcher also
            // relies on the activity's fieldsValidated flag to avoid formatting twice.
            activity.firstNameInputView.getEditText().addTextChangedListener(new FormFieldTextWatcher(activity, 0));
            activity.phoneNumberView.getEditText().addTextChangedListener(new FormFieldTextWatcher(activity, 1));
            activity.phoneNumberView.getEditText().setOnFocusChangeListener(new FormFieldFocusListener(activity, 0));
            activity.emailInputView.getEditText().addTextChangedListener(new FormFieldTextWatcher(activity, 2));
            activity.addressInputView.getEditText().addTextChangedListener(new FormFieldTextWatcher(activity, 3));
            activity.zipCodeInputView.getEditText().addTextChangedListener(new FormFieldTextWatcher(activity, 4));
            activity.cityOfResidence.addTextChangedListener(new FormFieldTextWatcher(activity, 5));
            activity.cityOfResidence.setOnFocusChangeListener(new FormFieldFocusListener(activity, 1));
            activity.provinceInputView.setOnItemSelectedListener(new ProvinceSelectionListener(activity));
            // Setting the text here runs the name watcher, which stores fullName again and
            // validates it. The name is the first and last names joined by one space.
            if (StringUtils.hasText(activity.profile.firstName)) {
                activity.fullName = activity.profile.firstName + " " + activity.profile.lastName;
                activity.firstNameInputView.getEditText().setText(activity.fullName);
            }
            if (StringUtils.hasText(activity.profile.email)) {
                activity.email = activity.profile.email;
                activity.emailInputView.getEditText().setText(activity.email);
            }
            // Reads the saved province before the adapter and selection are set, because
            // ProvinceSelectionListener overwrites activity.province with whatever the spinner
            // selects.
            String str = activity.province;
            Log.e("TAG", "setUpProvince: Setting");
            String[] provinces = g_2.e();
            android.widget.ArrayAdapter arrayAdapter = new android.widget.ArrayAdapter(activity, 2131558577, provinces);
            arrayAdapter.setDropDownViewResource(17367049);
            activity.provinceInputView.setAdapter(arrayAdapter);
            // Preselect the saved province, falling back to the first entry
            int length = -1;
            // A linear search for the first entry equal to the saved province. A match at index 3
            // selects 3, while a null province or one not in the list selects 0.
            for (int index = 0; index < provinces.length; index++) {
                if (str != null && str.contentEquals(provinces[index])) {
                    length = index;
                    break;
                }
            }
            if (length == -1) {
                length = 0;
            }
            // The selection reaches ProvinceSelectionListener, which loads that province's city
            // list and may clear the city field.
            activity.provinceInputView.setSelection(length);
            // The phone is prefilled after its watcher was attached, so the watcher formats the
            // saved number and updates Next.
            if (StringUtils.hasText(activity.profile.getMdn())) {
                activity.phoneNumber = activity.profile.getMdn();
                activity.phoneNumberView.getEditText().setText(activity.phoneNumber);
            }
        }
    }

    /**
     * Leaves the form unbound: no fields are shown, no listeners are attached and nothing is
     * prefilled.
     */
    @Override
    public final void onDataMissing() {
        // Do nothing
    }
}
