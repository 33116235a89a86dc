/*
 * Collects a free-text feedback message of up to 250 characters, plus a phone number for users
 * without a token in the cached Auth, and passes both with a contact-consent flag to
 * GiveFeedbackService. onCreate binds the views, attaches the text watchers and filters, and uses
 * the cached Auth to choose whether the phone field is shown and which field gets focus. The click
 * handlers wired by the view binding then read the fields and validate the number. Each send uses
 * request code 3 when the screen was opened with the home-flow extra, or 1 otherwise. busListener
 * is registered with eventBus in onResume and unregistered in onPause.
 */
package ca.dalnevan.mybenefits.settings;

import app.shared.LocalizedStrings;
import androidx.core.view.ViewCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.AlphanumericInputFilter;
import app.listeners.GiveFeedbackResponseHandler;
import listeners.ToolbarClickListener;
import app.shared.AppComponent;
import app.shared.DataCache;
import app.shared.DataCallback;
import app.ui.base.BaseActivity;

import util.AnalyticsBundles;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.settings.remote.GiveFeedbackService;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import util.StringUtils;
import J8.PhoneNumberValidator;
import app.events.EventBus;

/**
 * @description: Used to take Feedback from user.
 */

public class GiveFeedbackActivity extends BaseActivity implements DataCallback<GiveFeedbackActivity> {


    /**
     * Built once per activity with this activity as its target, and registered and unregistered
     * with eventBus as the activity resumes and pauses.
     */
    public final GiveFeedbackResponseHandler busListener = new GiveFeedbackResponseHandler(this);
    /**
     * App-wide data cache from the component: each send reads the cached Auth from it, onCreate
     * uses it to show or hide the phone field, and onResume asks it to load this screen's data.
     */
    public DataCache session;
    /**
     * Taken from the component's preferences provider in onCreate; onResume and onPause both use
     * it, so it must be set before either runs.
     */
    public EventBus eventBus;
    /**
     * Set from the EXTRA_IS_HOME_FLOW intent extra at the end of onCreate. It makes sends use
     * request code 3 instead of 1, and makes skipping send an empty request with code 4.
     */
    public boolean homeFlow = false;
    // Taken in onCreate: the activity has no base context while its fields are set up.
    public FirebaseAnalytics firebaseAnalytics;
    public boolean sendInProgress = false;

    @BindView(R.id.editText)
    EditText editText;

    @BindView(R.id.phoneNumberInputView)
    TextInputLayout phoneNumberInputView;

    @BindView(R.id.charTextView)
    TextView charTextView;

    @BindView(R.id.laterTextView)
    TextView laterTextView;

    @BindView(R.id.button)
    Button button;

    @BindView(R.id.contactedImageView)
    ImageView contactedImageView;

    @BindView(R.id.lnrlConditionContainer)
    LinearLayout lnrlConditionContainer;

    /**
     * Starts false, flips on each tap of the condition container, and is passed unchanged with
     * every send.
     */
    public boolean contacted;
    /**
     * Recomputed on every send: the cached MDN for signed-in users, otherwise the typed number
     * with its dashes removed.
     */
    public String phoneNumber;

    public String notContactedDescription, contactedDescription;

    @BindView(R.id.toolbar)
    VirginToolbarExtended toolbar;

    /**
     * Skip action. In the home flow it still starts the service with empty text, no number, no
     * consent and code 4 before logging and closing. Outside the home flow it only logs the skip
     * and finishes.
     */
    @OnClick
    public void onClickLaterTextView() {
        if (homeFlow) {
            GiveFeedbackService.startFeedbackService(GiveFeedbackActivity.this, "",
                    null, false, 4);
        }
        Bundle bundle = AnalyticsBundles.bundleOf("clicked_on", "give_feedback_skip_button");
        firebaseAnalytics.logEvent("give_feedback_skip_button_click", bundle);
        finish();
    }

    @OnClick
    public void onClickSendFeedbackBtn() {
        Bundle bundle = AnalyticsBundles.bundleOf("clicked_on", "give_feedback_send_button");
        firebaseAnalytics.logEvent("give_feedback_send_button_click", bundle);
        // Signed in means a cached Auth exists and its token is non-empty; onCreate applies the
        // same test to hide the phone field.
        boolean isUserAuthorised = false;
        DataCache datacache = session;
        Auth userFromSession = null;
        if (datacache != null) {
            userFromSession = datacache.getCached(Auth.class);
        }
        if (userFromSession != null) {
            String authToken = userFromSession.getToken();
            if (StringUtils.isNotEmpty(authToken)) {
                isUserAuthorised = true;
            }
        }
        if (isUserAuthorised) {
            // For signed-in users the MDN from the cache is used instead of any typed number,
            // because the phone field is hidden for them.
            DataCache dataCacheAfterAuthentication = session;
            Auth userFromSessionAfterAuthentication = null;
            if (dataCacheAfterAuthentication != null) {
                userFromSessionAfterAuthentication =
                        dataCacheAfterAuthentication.getCached(Auth.class);
            }
            if (userFromSessionAfterAuthentication != null) {
                phoneNumber = userFromSessionAfterAuthentication.getMdn();
            } else {
                phoneNumber = null;
            }
        } else {
            // Dashes are stripped, so a typed 555-123-4567 becomes 5551234567 and passes the
            // 10-digit check below.
            phoneNumber = phoneNumberInputView.getEditText().getText().toString().replaceAll("-", "");
        }
        String feedbackText = editText.getText().toString().trim();
        // A blank or whitespace-only message does nothing: no request is sent and no error is
        // shown.
        if (StringUtils.isNotEmpty(feedbackText)) {
            // An empty number is accepted, and the feedback goes out with a null number.
            if (phoneNumber.length() == 0) {
                showLoadingIfNeeded();
                if (homeFlow) {
                    phoneNumberInputView.setErrorEnabled(false);
                    GiveFeedbackService.startFeedbackService(GiveFeedbackActivity.this, feedbackText,
                            null, contacted, 3);
                } else {
                    phoneNumberInputView.setErrorEnabled(false);
                    GiveFeedbackService.startFeedbackService(GiveFeedbackActivity.this, feedbackText,
                            null, contacted, 1);
                }
            } else if (phoneNumber.length() >= 0) {
                // Exactly 10 characters are accepted as they are; any other length must pass the
                // alternate-number check below.
                if (phoneNumber.length() == 10) {
                    showLoadingIfNeeded();
                    if (homeFlow) {
                        phoneNumberInputView.setErrorEnabled(false);
                        GiveFeedbackService.startFeedbackService(GiveFeedbackActivity.this, feedbackText,
                                phoneNumber, contacted, 3);
                    } else {
                        phoneNumberInputView.setErrorEnabled(false);
                        GiveFeedbackService.startFeedbackService(GiveFeedbackActivity.this, feedbackText,
                                phoneNumber, contacted, 1);
                    }
                } else {
                    // Other lengths are sent only if the alt-int digit-count string exists, the
                    // flag string equals Y ignoring case, and PhoneNumberValidator accepts the
                    // number with that count and the prefixes string. Failing any of these three
                    // shows the phone error and sends nothing.
                    if (LocalizedStrings.get("vm_alt_int_total_digits") != null) {
                        if ("Y".equalsIgnoreCase(LocalizedStrings.get("vm_ma_distributel_turn_on_off_flag"))) {
                            if (PhoneNumberValidator.isValidAltIntNumber(phoneNumber,
                                    LocalizedStrings.get("vm_alt_int_total_digits"),
                                    LocalizedStrings.get("vm_alt_int_acctid_prefixes"))) {
                                showLoadingIfNeeded();
                                if (homeFlow) {
                                    phoneNumberInputView.setErrorEnabled(false);
                                    GiveFeedbackService.startFeedbackService(GiveFeedbackActivity.this, feedbackText,
                                            phoneNumber, contacted, 3);
                                } else {
                                    phoneNumberInputView.setErrorEnabled(false);
                                    GiveFeedbackService.startFeedbackService(GiveFeedbackActivity.this, feedbackText,
                                            phoneNumber, contacted, 1);
                                }

                            } else {
                                showPhoneNumberError();
                            }
                        } else {
                            showPhoneNumberError();
                        }
                    } else {
                        showPhoneNumberError();
                    }
                }
            }
        }
    }

    /**
     * Shows the localized phone error in red under the number field, moves focus into that field
     * and asks the input method to show the keyboard, so the user can correct the number there.
     */
    public final void showPhoneNumberError() {
        phoneNumberInputView.setError(LocalizedStrings.get("onboard_wifi_error_phone"));
        phoneNumberInputView.setErrorEnabled(true);
        int color = Color.RED;
        phoneNumberInputView.setErrorTextColor(ColorStateList.valueOf(color));
        phoneNumberInputView.getEditText().requestFocus();
        InputMethodManager keyboard =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(phoneNumberInputView.getEditText(), InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Wired by the view binding to clicks on the condition container (action index 2), not to the
     * icon itself.
     */
    @OnClick
    public void onClickContactedCheckBox() {
        // The description fields are cross-assigned in onCreate: notContactedDescription holds the
        // "I agree to be contacted" text. When contacted is true the view shows the selected icon
        // with that text, and the blank icon when contacted is false.
        contacted = !contacted;
        if (contacted) {
            ViewCompat.setStateDescription(contactedImageView, notContactedDescription);
            contactedImageView.setImageResource(R.drawable.ic_check_selected);
        } else {
            ViewCompat.setStateDescription(contactedImageView, contactedDescription);
            contactedImageView.setImageResource(R.drawable.ic_check_blank_normal);
        }
    }

    /**
     * Order matters here: the content view must be set before ButterKnife.bind, and binding must
     * come before any use of the toolbar, text fields or buttons.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        setup(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AppComponent component = VirginApplication.getComponent(this);
        eventBus = component.preferences.get();
        session = component.dataCache.get();
        setContentView(R.layout.fragment_give_feedback);
        ButterKnife.bind(this);
        toolbar.setTitle(LocalizedStrings.get("settings_feedback_dialog_title"));
        toolbar.updateButtonVisibility(false, true);
        toolbar.showBackButton();
        toolbar.setBackButtonOnClickListener(new ToolbarClickListener(this, 16));
        // The starting count of 250 matches the LengthFilter put on the feedback field below.
        charTextView.setText(250 + " " + LocalizedStrings.get("settings_feedback_text_chars_left"));
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setRawInputType(InputType.TYPE_CLASS_TEXT);

        // Both fields share one watcher class, told apart by the second argument: 0 for the
        // feedback text and 1 for the phone field.
        editText.addTextChangedListener(new FeedbackTextWatcher(this, 0));
        // Filters run in array order, so AlphanumericInputFilter sees the input before the
        // 250-character cap is applied.
        editText.setFilters(new InputFilter[]{new AlphanumericInputFilter(), new InputFilter.LengthFilter(250)});
        phoneNumberInputView.getEditText().addTextChangedListener(new FeedbackTextWatcher(this, 1));
        phoneNumberInputView.getEditText().setOnFocusChangeListener(new PhoneFocusListener(this));

        boolean isUserAuthorised = false;

        DataCache datacache = session;
        Auth userFromSession = null;

        if (datacache != null) {
            userFromSession = datacache.getCached(Auth.class);
        }
        if (userFromSession != null) {
            String authToken = userFromSession.getToken();

            if (StringUtils.isNotEmpty(authToken)) {
                isUserAuthorised = true;
            }
        }
        // Signed-in users never see the phone field and start typing feedback; everyone else
        // starts in the phone field.
        if (isUserAuthorised) {
            phoneNumberInputView.setVisibility(View.GONE);
            editText.requestFocus();
        } else {
            phoneNumberInputView.setVisibility(View.VISIBLE);
            phoneNumberInputView.getEditText().requestFocus();
        }

        button.setEnabled(false);

        notContactedDescription = getResources().getString(R.string.accessibility_contacted);
        contactedDescription = getResources().getString(R.string.accessibility_not_contacted);
        com.bumptech.glide.c_2.s(this, button, 3, null);
        com.bumptech.glide.c_2.s(this, laterTextView, 3, null);
        com.bumptech.glide.c_2.s(this, contactedImageView, 5, null);
        // Uses the same mapping as onClickContactedCheckBox, so the state text matches the icon
        // before the first tap.
        ViewCompat.setStateDescription(contactedImageView, contacted ? notContactedDescription : contactedDescription);
        // Read only after all view setup; nothing earlier in onCreate depends on it.
        homeFlow = getIntent().getBooleanExtra("EXTRA_IS_HOME_FLOW", false);
        // When this check passes, the focus and keyboard set up above are cleared, and the toolbar
        // back button sends event type 8, AccessibilityEvent.TYPE_VIEW_FOCUSED.
        if (com.bumptech.glide.c_2.i(this)) {
            editText.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            editText.clearFocus();
            toolbar.btnBack.sendAccessibilityEvent(8);
        }
    }

    @Override
    public final void onPause() {
        pause();
        // Undoes the registration made in onResume, so registrations stay balanced across repeated
        // pause and resume cycles.
        eventBus.unregister(busListener);
    }

    @Override
    public final void onResume() {
        resume();
        // The listener is registered before the async load is requested, with this activity as the
        // load callback.
        eventBus.register(busListener);
        session.loadAsync(GiveFeedbackActivity.class, this);
    }

    /**
     * Both load callbacks have empty bodies, so this screen ignores the load result.
     */
    @Override
    public final void onDataLoaded(GiveFeedbackActivity data) {
    }

    @Override
    public final void onDataMissing() {

    }
}
