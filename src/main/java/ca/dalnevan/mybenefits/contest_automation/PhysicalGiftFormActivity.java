/*
 * Form screen for claiming a physical reward. onCreate binds the views, takes the event bus and
 * data cache from the application component and requests the cached Profile, which arrives in
 * onDataLoaded. The first onResume asks the cache for OfferDetailsMap through
 * OfferDetailsFormBinder, and every resume registers profileListener, which onPause removes.
 * Pressing next gathers the offer's answer values and the non-empty form strings into a map and
 * runs a ClaimRunnable with it after a 100 ms delay. validateRequiredFields checks those same
 * strings against the offer's field keys.
 */
package ca.dalnevan.mybenefits.contest_automation;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.models.FormField;
import ca.dalnevan.mybenefits.models.OfferDetails;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import app.ui.base.BaseActivity;
import app.shared.AppComponent;
import app.shared.DataCache;
import app.shared.DataCallback;
import app.contest.ui2.PhysicalGiftEventHandler;

import com.bumptech.glide.c_2;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.Map;

import util.StringUtils;

import app.reactive.ClaimRunnable;

import app.events.EventBus;

public class PhysicalGiftFormActivity extends BaseActivity implements DataCallback {
    /**
     * Registered on the event bus in onResume and unregistered in onPause.
     */
    public final PhysicalGiftEventHandler profileListener = new PhysicalGiftEventHandler(this);

    public EventBus eventBus;
    public DataCache dataCache;
    /**
     * claimReward and validateRequiredFields read offerDetails.apiDetails, so it has to be set
     * before either runs.
     */
    public OfferDetails offerDetails;
    /**
     * Keeps the OfferDetailsMap request to the first onResume of this instance; later resumes skip
     * it.
     */
    public boolean offerRegistered = false;

    @BindView(R.id.next_button)
    Button next_button;

    @OnClick({R.id.next_button})
    public void claimReward() {
        // The three offer values are always put, even when null; each form string is added only
        // when non-empty. E.g. with email set and every other string empty, the map holds
        // questionid, answervalue, iscontestwinneroffer and email.
        HashMap params = new HashMap<>();
        params.put("questionid", offerDetails.apiDetails.questionid);
        params.put("answervalue", offerDetails.apiDetails.answervalue);
        params.put("iscontestwinneroffer", offerDetails.apiDetails.iscontestwinneroffer);

        // Map keys differ from the field names: phoneNumber goes in as mdn, postalCode as
        // form_postal_code, province as form_province, address as form_addressa.
        if (StringUtils.isNotEmpty(phoneNumber)) {
            params.put("mdn", phoneNumber);
        }
        if (StringUtils.isNotEmpty(fullName)) {
            params.put("fullname", fullName);
        }
        if (StringUtils.isNotEmpty(postalCode)) {
            params.put("form_postal_code", postalCode);
        }
        if (StringUtils.isNotEmpty(province)) {
            params.put("form_province", province);
        }
        if (StringUtils.isNotEmpty(city)) {
            params.put("city", city);
        }
        if (StringUtils.isNotEmpty(address)) {
            params.put("form_addressa", address);
        }
        if (StringUtils.isNotEmpty(email)) {
            params.put("email", email);
        }

        showLoadingIfNeeded();

        // The no-argument Handler posts to the current thread's looper, so the claim runs on the
        // UI thread 100 ms after showLoadingIfNeeded.
        new Handler().postDelayed(new ClaimRunnable(7, this, params), 100);
    }

    @BindView(R.id.address_input)
    TextInputLayout addressInputView;
    @BindView(R.id.email_input)
    TextInputLayout emailInputView;
    @BindView(R.id.full_name_input)
    TextInputLayout firstNameInputView;
    @BindView(R.id.city_input)
    TextInputLayout cityInputView;
    @BindView(R.id.phone_number)
    TextInputLayout phoneNumberView;
    @BindView(R.id.prize_delivery_text)
    TextView prizeDeliveryText;
    @BindView(R.id.province_container)
    LinearLayout provinceContainer;
    @BindView(R.id.province_input)
    Spinner provinceInputView;
    @BindView(R.id.province_title_text)
    TextView provinceTitleText;
    @BindView(R.id.city_text_view)
    MaterialAutoCompleteTextView cityOfResidence;
    @BindView(R.id.zip_code_input)
    TextInputLayout zipCodeInputView;
    @BindView(2131362692)
    VirginToolbarExtended toolbar;
    public static final int NO_FLAG = 0;

    /**
     * Walks the offer's fields map in its iteration order and checks the form string matching each
     * key, stopping at the first empty one; keys it does not know pass. The result is the flag of
     * the last entry checked, so an empty map gives false because the loop never runs. Checked
     * keys also build a label from a string resource and the field's label and pass it to their
     * view.
     */
    public static boolean validateRequiredFields(PhysicalGiftFormActivity physicalGiftFormActivity) {
        boolean validationFlag = false;
        boolean flag = true;
        for (Map.Entry entry : physicalGiftFormActivity.offerDetails.apiDetails.fields.entrySet()) {
            String key = (String)entry.getKey();
            // Maps the key to a case number 0–6, or -1 for an unknown key, which falls to the
            // default case and passes.
            byte byteFlag = -1;
            switch (key) {
                case "address": {
                    byteFlag = 0;
                    break;
                }
                case "province": {
                    byteFlag = 1;
                    break;
                }
                case "postal": {
                    byteFlag = 2;
                    break;
                }
                case "mdn": {
                    byteFlag = 3;
                    break;
                }
                case "city": {
                    byteFlag = 4;
                    break;
                }
                case "email": {
                    byteFlag = 5;
                    break;
                }
                // As the last case it needs no break.
                case "fullname": {
                    byteFlag = 6;
                }
            }
            switch (byteFlag) {
                default: {
                    flag = true;
                    break;
                }
                case 6: {
                    // Only this case adds "Required " and sets the text directly as the edit
                    // text's content description.
                    String label = physicalGiftFormActivity.getString(2131951985) + "Required " + ((FormField)entry.getValue()).label.toString();
                    physicalGiftFormActivity.firstNameInputView.getEditText().setContentDescription(label);
                    flag = StringUtils.isNotEmpty(physicalGiftFormActivity.fullName);
                    if (flag) break;
                    flag = false;
                    break;
                }
                case 5: {
                    String label = physicalGiftFormActivity.getString(2131951985) + " " + ((FormField)entry.getValue()).label.toString();
                    c_2.t(physicalGiftFormActivity.emailInputView.getEditText(), label);
                    flag = StringUtils.isNotEmpty(physicalGiftFormActivity.email);
                    if (flag) break;
                    flag = false;
                    break;
                }
                case 4: {
                    String label = physicalGiftFormActivity.getString(2131951985) + " " + ((FormField)entry.getValue()).label.toString();
                    c_2.t(physicalGiftFormActivity.cityInputView.getEditText(), label);
                    flag = StringUtils.isNotEmpty(physicalGiftFormActivity.city);
                    if (flag) break;
                    flag = false;
                    break;
                }
                case 3: {
                    // Unlike the other cases, an empty phone number fails before its label is
                    // built; the label is applied only when a number is present.
                    flag = StringUtils.isNotEmpty(physicalGiftFormActivity.phoneNumber);
                    if (!flag) break;
                    String label = physicalGiftFormActivity.getString(2131951985) + " " + ((FormField)entry.getValue()).label.toString();
                    c_2.t(physicalGiftFormActivity.phoneNumberView, label);
                    break;
                }
                case 2: {
                    String label = physicalGiftFormActivity.getString(2131951985) + " " + ((FormField)entry.getValue()).label.toString();
                    c_2.t(physicalGiftFormActivity.zipCodeInputView.getEditText(), label);
                    flag = StringUtils.isNotEmpty(physicalGiftFormActivity.postalCode);
                    if (flag) break;
                    flag = false;
                    break;
                }
                case 1: {
                    String label = physicalGiftFormActivity.getString(2131951985) + " " + ((FormField)entry.getValue()).label.toString();
                    c_2.t(physicalGiftFormActivity.provinceTitleText, label);
                    flag = StringUtils.isNotEmpty(physicalGiftFormActivity.province);
                    if (flag) break;
                    flag = false;
                    break;
                }
                case 0: {
                    String label = physicalGiftFormActivity.getString(2131951985) + physicalGiftFormActivity.getString(2131951985) + " " + ((FormField)entry.getValue()).label.toString();
                    c_2.t(physicalGiftFormActivity.addressInputView.getEditText(), label);
                    flag = StringUtils.isNotEmpty(physicalGiftFormActivity.address);
                    if (flag) break;
                    flag = false;
                }
            }
            // A false flag ends the loop, so later fields are not checked and their labels are not
            // rebuilt.
            validationFlag = flag;
            if (flag) continue;
            validationFlag = false;
            break;
        }
        return validationFlag;
    }

    public boolean fieldsValidated = false;

    public String fullName;
    public String phoneNumber;
    public String postalCode;
    public String province;
    public String country;
    public String city;
    public String address;
    public String email;

    public Profile profile;
    public final String[] profileOptions = {"my profile", "edit profile"};

    @Override
    public final void onDataLoaded(Object obj) {
        // Callback from the Profile load started in onCreate; onDataMissing leaves profile as it
        // was, null if nothing was loaded.
        profile = (Profile) obj;
    }

    @Override
    public final void onDataMissing() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        setup(bundle);
        setContentView(2131558459);
        // Must follow setContentView, since Butter Knife finds the views in the inflated layout.
        ButterKnife.bind(this);
        AppComponent component = VirginApplication.getComponent(this);
        this.eventBus = (EventBus) component.preferences.get();
        this.dataCache = (DataCache) component.dataCache.get();
        // Passing this as the callback routes the result to onDataLoaded or onDataMissing.
        this.dataCache.loadAsync(Profile.class, this);
    }

    @Override
    public final void onPause() {
        pause();
        this.eventBus.unregister(this.profileListener);
    }

    @Override
    public final void onResume() {
        resume();
        if (!this.offerRegistered) {
            OfferDetailsFormBinder offerDetailsFormBinder = new OfferDetailsFormBinder(this);
            this.dataCache.loadAsync(OfferDetailsMap.class, offerDetailsFormBinder);
            this.offerRegistered = true;
        }
        // Paired with the unregister in onPause, so each resume adds one registration and each
        // pause removes it.
        this.eventBus.register(this.profileListener);
    }
}
