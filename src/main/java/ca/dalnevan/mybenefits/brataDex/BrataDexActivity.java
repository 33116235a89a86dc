/*
 * Runs the login screen of onboarding. The user enters a phone number and then signs in with a
 * password, a one-time code sent by SMS, or a biometric prompt. The credentials go to background
 * services: OffNetworkAuthService for number plus PIN, and RequestOTPService for requesting and
 * validating codes. The shared fields mdn, pin, otpMode, phoneLocked and hasSavedPin decide which
 * form views are visible and what onSubmit sends. Lifecycle methods come in pairs: onStart
 * registers the SMS receiver and onStop unregisters it, onResume registers the event subscriber
 * and onPause removes it, and onDestroy cancels both countdown timers. onActivityEvent routes
 * navigation events to the home screen or a deep-linked tab.
 */
package ca.dalnevan.mybenefits.brataDex;

import app.bratadex.receiver.MultiEventReceiver;
import app.support2.AppHelper;
import androidx.activity.result.contract.ActivityResultContracts;

import B1.DelayedLoginRunnable;

import app.contest.ui.MultiTaskRunnable;

import androidx.core.content.ContextCompat;

import config.ConfigStore;
import J8.PhoneNumberValidator;

import androidx.biometric.BiometricPrompt;

import O6.OtpDialogHelper;

import util.StringUtils;

import androidx.core.view.ViewCompat;

import V1.PermissionHelper;

import navigation.ActivityEvent;

import refs.ActivityRef;

import api.request.RequestUtils;

import app.shared.AnalyticsTracker;
import app.shared.AnalyticsTracker2;
import app.shared.AppComponent;
import app.shared.DataCache;


import app.events.EventBus;

import app.promocode.PromoStep;

import loginevents.OtpData;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.SpannableString;
import android.text.method.HideReturnsTransformationMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.emoji2.text.p_2;

import butterknife.BindView;
import butterknife.OnClick;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.home.HomeTabActivity;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.settings.WebViewActivity;
import ca.dalnevan.mybenefits.usersetup.BaseUserSetupActivity;
import ca.dalnevan.mybenefits.views.CheckingNumberView;

import com.bumptech.glide.c_2;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.ProviderException;
import java.security.cert.CertificateException;
import java.util.Objects;
import java.util.concurrent.Executor;

import javax.crypto.KeyGenerator;

/**
 * Handles user onboarding interactions.
 */
public class BrataDexActivity extends BaseUserSetupActivity {

  /**
   * True if authenticating via OTP.
   */
  public boolean otpMode;
  /**
   * When true, restoreLoginState skips both forms and authenticates at once with the PIN stored
   * under "encrypted-pin".
   */
  public boolean hasSavedPin;

  /**
   * True while the phone number field is locked.
   */
  public boolean phoneLocked = false;

  // basic setup state

  /**
   * User's phone number. Used for API requests.
   */
  public String mdn = "";

  /**
   * User's PIN. Used for API requests
   */
  public String pin;

  @BindView(R.id.login_button)
  Button loginButton;
  @BindView(R.id.btnshow_pwd)
  Button showPwdButton;
  @BindView(R.id.title_text)
  TextView titleTextView;
  @BindView(R.id.switch_button)
  Button switchButton;
  @BindView(R.id.or_relative_layout)
  RelativeLayout orRelativeLayout;
  @BindView(R.id.forgot_pin)
  TextView forgotPin;
  @BindView(R.id.btn_take_tour)
  TextView skipButton;
  @BindView(R.id.phone_number_input)
  TextInputLayout phoneNumberInputView;
  @BindView(R.id.password)
  TextInputLayout passwordInputView;
  @BindView(R.id.scrollView)
  ScrollView scrollView;
  @BindView(R.id.tvError)
  TextView errorText;
  @BindView(R.id.tvMdnError)
  TextView phoneError;
  @BindView(R.id.resend_otp_text_view)
  TextView resendOTPTextView;
  @BindView(R.id.or_text_view)
  TextView orTextView;
  @BindView(R.id.otp_input_text_view)
  TextInputLayout otpInputView;
  @BindView(R.id.pwd_relative_layout)
  RelativeLayout pwdRelativeLayout;
  @BindView(R.id.txtv_otp_message)
  TextView txtvOtpMessage;
  @BindView(R.id.let_me_in_container)
  LinearLayout letMeInContainer;

  @BindView(R.id.loginwithbiometric_container)
  LinearLayoutCompat loginWithBiometricContainer;

  @BindView(R.id.use_biometric_button)
  Button useFingerprintButton;

  @BindView(R.id.use_password_button)
  TextView loginWithPasswordBtn;

  @BindView(R.id.loginwithbiometric_button)
  TextView loginWithBiometricBtn;

  @BindView(R.id.logo)
  ImageView logo;

  @BindView(R.id.change_phone_button)
  Button btnChangePhoneNumber;

  @BindView(R.id.text_find_virgin_plus_number)
  TextView findVirginPlusNumber;

  /**
   * Cancelled in onDestroy and in onLoginWithBiometric when it is set.
   */
  public OtpCountDownTimer pinTimer;
  /**
   * startResendTimer cancels any previous instance before replacing it, so that method never
   * leaves two resend countdowns running.
   */
  public OtpCountDownTimer resendTimer = null;

  /**
   * Taken from the app component in onCreate. connectionListener is registered in onResume and
   * unregistered in onPause, so its events arrive only while the screen is in the foreground.
   */
  public EventBus connectionMonitor;

  public final BrataDexEventSubscriber connectionListener = new BrataDexEventSubscriber(this);

  /**
   * Passed to every analytics event here and emptied by resetPasswordState.
   */
  public DataCache sessionCache;

  public static final int DEFAULT_FLAGS = 0;

  /**
   * Analytics event bus.
   */
  public FirebaseAnalytics analytics;
  /**
   * Recreated on every createBiometricKey call, before the biometric access check.
   */
  public p_2 keyHolder;
  /**
   * Receives permission results only for request code 5; see onRequestPermissionsResult.
   */
  public final PermissionHelper permissionCallback = new PermissionHelper(this, 1);

  public Boolean isEnabled = false;

  public BiometricPrompt biometricPrompt;

  /**
   * startResendTimer returns early without a countdown while this is below 30. It starts at 30, so
   * the first resend goes through.
   */
  public int resendDelaySeconds = 30;
  /**
   * onResendOTPTextViewClick allows values 0 through 4 before incrementing, which gives five
   * resends before it falls back to the password form.
   */
  public int resendAttempts = 0;
  /**
   * Holds the last code read from the OTP field in onSubmit and sent for validation.
   */
  public String otpCode = null;

  /**
   * onSwitchButtonClick reopens the OTP form without requesting a new code only when this is set
   * and the SMS retriever has already started.
   */
  public OtpData otpSession;
  /**
   * While false, entering OTP mode starts the SMS user-consent flow and requests a code.
   */
  public boolean smsRetrieverStarted = false;
  /**
   * Created and registered in onStart, and unregistered in onStop when set.
   */
  public MultiEventReceiver smsReceiver;
  // Launches the SMS user-consent screen for MultiEventReceiver kind 0.
  public AppHelper appHelper;
  /**
   * Built in onCreate. onStop reads its dialog, so this must be set before the first onStop.
   */
  public OtpDialogHelper otpDialogHelper = null;
  /**
   * When set, the forgot-password link opens the PIN-reset URL that has the number substituted.
   */
  public boolean isAltIntAccount = false;
  /**
   * When set, and the alternate-account flag is not, the forgot-password link opens its own
   * translated URL.
   */
  public boolean isDistributelUser = false;
  public boolean biometricKeyReady = false;

  /**
   * The "checking your number" view of the running number check; startTimer drops it after the
   * given delay.
   */
  public CheckingNumberView pendingOffer;

  /**
   * Clears pendingOffer after delay milliseconds, using a Handler on the calling thread's looper.
   * With a delay of 0 the clear is still posted rather than done inline.
   */
  public final void startTimer(long delay) {
    new Handler().postDelayed(() -> this.pendingOffer = null, delay);
  }

  /**
   * True when the screen was opened from a deep link that names an offer.
   */
  public final boolean hasOffer() {
    return getIntent().getStringExtra("offerid") != null;
  }

  /**
   * Runs DelayedLoginRunnable for the activity 100 ms later on the calling thread's looper instead
   * of inline.
   */
  public static void postLoginDelayed(BrataDexActivity activity) {
    Handler hand = new Handler();
    hand.postDelayed(new DelayedLoginRunnable(activity), 100L);
  }

  /**
   * Same check as the password branch of onSubmit. A non-empty number shows loading and starts
   * off-network auth with whatever pin holds, which may be null. An empty number puts the
   * localized phone error on the field and logs a form error.
   */
  public static void loginWithPhoneNumber(BrataDexActivity activity) {
    if (StringUtils.isNotEmpty(activity.mdn)) {
      activity.showLoadingIfNeeded();
      activity.startOffNetworkAuth();
    } else {
      activity.phoneNumberInputView.setError(activity.localizedStrings.getTranslation("onboard_wifi_error_phone"));
      activity.phoneNumberInputView.setErrorEnabled(true);
      activity.logPhoneFormError();
    }
  }

  /**
   * The link's text chooses the URL. When the link shows the forgot-password label set by
   * showPasswordForm, the account flags pick the number-substituted PIN-reset URL, the alternate
   * forgot-password URL, or the default one. Any other text goes to the PIN-reset URL.
   */
  @OnClick(R.id.forgot_pin)
  public void onForgotPinClick() {

    // Don't fire forgot password when in otpMode of login screen.
    if (otpMode) return;

    if (this.forgotPin.getText().toString().equals(localizedStrings.getTranslation("onboard_wifi_form_forgot_password"))) {

      if (this.isAltIntAccount) {
        openCustomTab(buildForgotPinUrl());
      } else if (isDistributelUser) {
        openCustomTab(localizedStrings.getTranslation("onboard_wifi_form_forgot_password_dist_url"));

      } else {
        openCustomTab(localizedStrings.getTranslation("onboard_wifi_form_forgot_password_url"));
      }
    } else {
      openCustomTab(buildForgotPinUrl());
    }
  }

  /**
   * Hides every password and OTP view and both error labels, re-evaluates the find-number link and
   * removes the phone field error. The biometric container and the phone field are left as they
   * are.
   */
  public static void clearErrors(BrataDexActivity activity) {
    activity.hideAllLoginViews();

    activity.phoneError.setVisibility(View.GONE);
    activity.errorText.setVisibility(View.GONE);
    activity.updateFindNumberLink();
    activity.phoneNumberInputView.setErrorEnabled(false);
  }

  @Override
  public final int getLayoutId() {
    return R.layout.activity_onboard;
  }

  @Override
  public final int getRootViewId() {
    return R.id.toolbar;
  }

  /**
   * In OTP mode an empty code is ignored with no feedback. Otherwise the typed code is sent with
   * OTP_VALIDATE for the stored number. In password mode an empty number gets an in-field error
   * with red error text, and a non-empty one starts off-network auth.
   */
  @Override
  public final void onSubmit() {
    if (otpMode) {
      otpCode = this.otpInputView.getEditText().getText().toString();

      if (StringUtils.isNotEmpty(otpCode)) {
        this.showLoadingIfNeeded();
        AnalyticsTracker.trackInteraction("Verify OTP", "login");
        RequestOTPService.startRequest(this, mdn, PromoStep.OTP_VALIDATE, otpCode);
      }
    } else {
      if (StringUtils.isNotEmpty(this.mdn)) {
        this.showLoadingIfNeeded();
        startOffNetworkAuth();
      } else {
        this.logPhoneFormError();
        this.phoneNumberInputView.setErrorEnabled(true);
        this.phoneNumberInputView.setError("MDN cannot be empty. Please enter a valid MDN.");
        c_2.a(this, "MDN cannot be empty. Please enter a valid MDN.");
        this.phoneNumberInputView.setErrorTextColor(ContextCompat.getColorStateList(this, R.color.red));
      }
    }
  }

  /**
   * Logs the take-a-tour analytics event before handing off to continueOnboarding.
   */
  @Override
  public final void navigateNext() {
    AnalyticsTracker2.trackEvent(this, "Wifi_Login", "Onboarding", "Take A Tour", null, this.sessionCache);
    continueOnboarding();
  }

  /**
   * Later checks override earlier ones. The number check runs first, then a visible OTP field
   * requires exactly 6 characters, then a visible password field requires any non-empty text.
   * Example: a valid 10-character number with the OTP field showing "123" leaves the button
   * disabled. The two form methods hide each other's field, so normally only one of the last two
   * checks applies.
   */
  public final void onInputChanged() {
    this.updateLoginButtonState(mdn);

    if (this.otpInputView.getVisibility() == View.VISIBLE) {
      this.loginButton.setEnabled(
        StringUtils.isNotEmpty(otpInputView.getEditText().getText()
          .toString())
          && otpInputView.getEditText().getText().toString().length() == 6);
    }

    if (this.passwordInputView.getVisibility() == View.VISIBLE) {
      this.loginButton.setEnabled(StringUtils.isNotEmpty(passwordInputView.getEditText().getText().toString()));
    }

  }

  /**
   * Opens the page that helps the user find their number.
   */
  @OnClick(R.id.error_text_view)
  public void findMyNumber() {
    // Both branches open the same URL. Only the analytics event differs, chosen by whether the
    // error label shows the what's-my-number text.
    if (this.errorText.getText().toString().equals(localizedStrings.getTranslation("vm_whatsmynumber_label"))) {
      AnalyticsTracker2.trackEvent(this, "Virgin Number/No Account", "Create Account", "Signup For An Account",
        null, this.sessionCache);
      WebViewActivity.start(this, localizedStrings.getTranslation("vm_whatsmynumber_url"));
    } else {
      AnalyticsTracker2.trackEvent(this, "Not A Member", "Not A Member", "Want In?", null, this.sessionCache);
      WebViewActivity.start(this, localizedStrings.getTranslation("vm_whatsmynumber_url"));
    }
  }

  /**
   * WELCOME_BUTTON opens home and returns without finishing. Any other event checks the
   * "fd-link-two" extra: "mybenefits" opens the benefits tab, and "jfy" opens the offer only when
   * an "offerid" extra exists. The activity then finishes in every non-welcome case.
   */
  @Override
  public final void onActivityEvent(final ActivityEvent event) {
    Objects.toString(event);
    if (event == ActivityEvent.WELCOME_BUTTON) {
      HomeTabActivity.startHome(this);
      return;
    }
    String fdLink = this.getIntent().getStringExtra("fd-link-two");
    if (fdLink != null) {
      if (fdLink.equals("mybenefits")) {
        HomeTabActivity.openBenefits(this);
      } else if (fdLink.equals("jfy")) {
        boolean isComingFromDeepLition = this.hasOffer();
        if (isComingFromDeepLition) {
          HomeTabActivity.openJustForYou(this, getIntent().getStringExtra("offerid"), isComingFromDeepLition);
        }
      }
    }
    this.finish();
  }

  /**
   * Builds a new prompt on each call. The main-thread executor makes BiometricAuthCallback run on
   * the UI thread. The R-and-newer branch allows the device-credential fallback noted below, so it
   * sets no negative button. The older branch allows biometrics only, and BiometricPrompt requires
   * negative button text in that case.
   */
  public final void setupBiometricPrompt() {
    Executor executor = ContextCompat.getMainExecutor(this);
    biometricPrompt = new BiometricPrompt(BrataDexActivity.this,
      executor, new BiometricAuthCallback(this));

    // The negative button text is only used on the pre-R branch.
    final String negativeButton = getString(R.string.onBoard_fingerprint_title);
    final String title = getString(R.string.onboard_service_title);
    final String subtitle = getString(R.string.onboard_service_deny);

    BiometricPrompt.PromptInfo biometricPromptInfo;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
      builder.setTitle(title);
      builder.setSubtitle(subtitle);
      // weak biometrics or device credential
      builder.setAllowedAuthenticators(33023);
      builder.setConfirmationRequired(false);
      biometricPromptInfo = builder.build();
    } else {
      BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
      builder.setTitle(title);
      builder.setSubtitle(subtitle);
      builder.setNegativeButtonText(negativeButton);
      // weak biometrics only
      builder.setAllowedAuthenticators(255);
      builder.setConfirmationRequired(false);
      biometricPromptInfo = builder.build();
    }

    biometricPrompt.authenticate(biometricPromptInfo);
  }

  /**
   * Generates an AES key under the alias "my_benefits_alias" in the Android keystore, restricted
   * to CBC with PKCS7 padding and usable only after user authentication. Generating again under
   * the same alias replaces the earlier key. When hasBiometricAccess is false it returns after
   * resetting keyHolder. Keystore and provider errors are caught, and the method returns without a
   * key.
   */
  public final void createBiometricKey() {

    keyHolder = new p_2(20);

    if (!hasBiometricAccess()) return;

    String KEY_NAME = "my_benefits_alias";
    KeyStore keyStore;
    try {
      keyStore = KeyStore.getInstance("AndroidKeyStore");
      // The Android keystore must be loaded with a null parameter before use.
      keyStore.load(null);

      KeyGenerator keyGenerator = KeyGenerator.getInstance(
        KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

      KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(
        KEY_NAME,
        KeyProperties.PURPOSE_ENCRYPT |
          KeyProperties.PURPOSE_DECRYPT)
        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
        .setUserAuthenticationRequired(true)
        .setEncryptionPaddings(
          KeyProperties.ENCRYPTION_PADDING_PKCS7)
        .build();

      keyGenerator.init(spec);
      keyGenerator.generateKey();

    } catch (KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException | IOException | CertificateException e) {
      e.getMessage();
    } catch (ProviderException e) {
      e.getMessage();
    }
  }

  @Override
  public final void onDataLoaded(final Object data) {
    final Profile profile = (Profile) data;
  }

  @Override
  public final void onDataMissing() {
  }


  /**
   * Builds a Custom Tabs launch intent by hand. A null session binder in the extras marks it as a
   * custom tab, instant apps are allowed, and share state 0 is set. A browser that does not
   * support custom tabs treats it as a plain VIEW of the URL.
   */
  public final void openCustomTab(String url) {
    // Creates an intent to view the url.
    Intent intent = new Intent("android.intent.action.VIEW");
    // Marks the intent as a custom tabs intent when no session is set yet
    if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
      Bundle bundle = new Bundle();
      bundle.putBinder("android.support.customtabs.extra.SESSION", null);
      intent.putExtras(bundle);
    }
    // Allows this custom tabs intent to open instant apps
    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

    intent.putExtras(new Bundle());
    intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

    intent.setData(Uri.parse(url));

    ContextCompat.startActivity(this, intent, null);
  }

  /**
   * Hides both the password and OTP forms and the or/switch controls. The phone field, error
   * labels and biometric container keep their visibility.
   */
  public final void hideAllLoginViews() {
    this.showPwdButton.setVisibility(View.GONE);
    this.pwdRelativeLayout.setVisibility(View.GONE);
    this.passwordInputView.setVisibility(View.GONE);
    this.forgotPin.setVisibility(View.GONE);
    this.txtvOtpMessage.setVisibility(View.GONE);
    this.resendOTPTextView.setVisibility(View.GONE);
    this.otpInputView.setVisibility(View.GONE);
    this.orRelativeLayout.setVisibility(View.GONE);
    this.switchButton.setVisibility(View.GONE);
  }


  /**
   * The logged message is the localized alert_mdn string, not the text shown on the field.
   */
  public final void logPhoneFormError() {
    AnalyticsTracker.trackFormError("mobile-number-form-error", localizedStrings.getLocalizedText(R.string.alert_mdn), "login");
  }

  /**
   * Dismisses the loading state and, when needed, starts the timer for the pending checking view.
   */
  public final void showCheckingNumber(final long delay, final boolean needed) {
    this.dismissLoading();

    // The timer starts only when a checking view exists. resetPasswordState passes delay 0, so the
    // view is dropped on the next message loop pass.
    if (needed && this.pendingOffer != null) this.startTimer(delay);
  }

  /**
   * Input of 10 or more characters always enables the button. Shorter input is accepted only when
   * the feature flag is "Y" and both alternate-number settings exist; PhoneNumberValidator then
   * decides using the total-digit and prefix settings. Example: "5551234567" enables the button,
   * while "12345" with the flag "N" disables it.
   */
  public final void updateLoginButtonState(String key) {
    if (StringUtils.isEmpty(key)) {

      this.loginButton.setEnabled(false);

    } else {
      if (key.length() >= 10) {
        this.loginButton.setEnabled(key.length() >= 10);
      } else {

        if ("Y".equalsIgnoreCase(localizedStrings.getTranslation("vm_ma_distributel_turn_on_off_flag"))) {

          if ((localizedStrings.getTranslation("vm_alt_int_total_digits") != null) &&
            (localizedStrings.getTranslation("vm_alt_int_acctid_prefixes") != null)) {

            this.loginButton.setEnabled(
              PhoneNumberValidator.isValidAltIntNumber(
                key,
                localizedStrings.getTranslation("vm_alt_int_total_digits"),
                localizedStrings.getTranslation("vm_alt_int_acctid_prefixes")));
          } else {
            this.loginButton.setEnabled(false);
          }
        } else {
          this.loginButton.setEnabled(false);
        }
      }
    }
  }

  /**
   * Shows the password field and hides the OTP field, resend link and find-number link. It
   * relabels the switch button to offer a code and moves focus to the password field. Unlike
   * showOtpForm it does not hide the show-password button. It does not change otpMode.
   */
  public final void showPasswordForm() {

    resendOTPTextView.setVisibility(View.GONE);
    otpInputView.setVisibility(View.GONE);
    passwordInputView.setVisibility(View.VISIBLE);
    findVirginPlusNumber.setVisibility(View.GONE);

    passwordInputView.setErrorEnabled(false);

    this.switchButton.setText(localizedStrings.getTranslation("text_get_an_otp_state"));
    c_2.s(this, this.switchButton, 3, localizedStrings.getTranslation("text_get_an_otp_state"));

    if (!phoneLocked) {
      // onForgotPinClick compares the link's plain text with this same translation, so the
      // underline span must not change the characters.
      SpannableString forgotPassword = new SpannableString(localizedStrings.getTranslation("onboard_wifi_form_forgot_password"));
      forgotPassword.setSpan(new UnderlineSpan(), 0, forgotPassword.length(), 0);
      forgotPin.setText(forgotPassword);
      forgotPin.setVisibility(View.VISIBLE);
    }
    txtvOtpMessage.setVisibility(View.GONE);
    passwordInputView.requestFocus();
  }


  /**
   * Mirror of showPasswordForm. It shows the code field, resend link and OTP message, hides the
   * password field, show-password button and forgot link, and relabels the switch to offer the
   * password. It does not change otpMode.
   */
  public final void showOtpForm() {
    switchButton.setText(localizedStrings.getTranslation("text_get_an_otp_sign_password_state"));
    c_2.s(this, switchButton, 3, localizedStrings.getTranslation("text_get_an_otp_sign_password_state"));

    resendOTPTextView.setVisibility(View.VISIBLE);
    otpInputView.setVisibility(View.VISIBLE);
    findVirginPlusNumber.setVisibility(View.GONE);

    otpInputView.setErrorEnabled(false);

    passwordInputView.setVisibility(View.GONE);
    showPwdButton.setVisibility(View.GONE);
    forgotPin.setVisibility(View.GONE);
    txtvOtpMessage.setVisibility(View.VISIBLE);

    otpInputView.requestFocus();
  }

  /**
   * A true result tells the caller to skip the request. That happens while resendDelaySeconds is
   * below 30. Otherwise it greys the resend link, restarts the countdown and returns false so the
   * caller sends a new code.
   */
  public final boolean startResendTimer() {
    if (resendDelaySeconds < 30) {
      return true;
    }

    resendOTPTextView.setTextColor(Color.parseColor("#B7B4BB"));

    if (resendTimer != null) resendTimer.cancel();
    resendTimer = new OtpCountDownTimer(this);
    resendTimer.start();

    return false;
  }

  /**
   * Without a locked phone or saved PIN, it shows the password row and switch controls with login
   * disabled. Next, OTP mode with an unlocked phone shows the OTP form, and a missing saved PIN
   * shows the password form. A saved PIN is read from "encrypted-pin" and authentication starts at
   * once. Example: otpMode true, phoneLocked true and hasSavedPin false skip both ifs and show the
   * password form.
   */
  public static void restoreLoginState(BrataDexActivity activity) throws IOException, GeneralSecurityException {
    if (!activity.phoneLocked && !activity.hasSavedPin) {
      activity.pwdRelativeLayout.setVisibility(View.VISIBLE);
      activity.loginButton.setEnabled(false);
    }
    if (!activity.phoneLocked && !activity.hasSavedPin) {
      activity.orRelativeLayout.setVisibility(View.VISIBLE);
      activity.switchButton.setVisibility(View.VISIBLE);
    }
    if (activity.otpMode && !activity.phoneLocked) {
      activity.showOtpForm();
    } else if (!activity.hasSavedPin) {
      activity.showPasswordForm();
    } else {
      activity.pin = ConfigStore
        .getPreferences(activity)
        .getString("encrypted-pin", "");

      activity.startOffNetworkAuth();
    }

  }

  /**
   * Strips dashes, then inserts one after the 3rd and one after the 6th character when the input
   * is longer than 3 and 6 characters respectively. Other characters are kept. Examples:
   * "5551234567" becomes "555-123-4567", "5551" becomes "555-1", "555123" becomes "555-123", and
   * "555" stays "555".
   */
  public static String formatMdn(BrataDexActivity activity, String inputString) {
    inputString = inputString.replaceAll("-", "");
    StringBuilder result = new StringBuilder();
    int len = inputString.length();
    char[] inputChars = inputString.toCharArray();
    for (int i = 0; i < len; i++) {
      result.append(inputChars[i]);
      if (len > 3 && i == 2)
        result.append("-");
      if (len > 6 && i == 5)
        result.append("-");
    }
    return result.toString();
  }

  /**
   * Evicts the in-memory cache synchronously and posts MultiTaskRunnable kind 18 to the cache's
   * worker handler. It then clears pin and the password text, hides the password row, forgot link
   * and switch controls, and re-checks the button against mdn. Finally, showCheckingNumber with
   * delay 0 dismisses loading and drops any pending checking view.
   */
  public static void resetPasswordState(BrataDexActivity activity) {
    DataCache cache = activity.sessionCache;
    cache.memoryCache.evictAll();
    cache.workerHandler.post(new MultiTaskRunnable(cache, 18));
    activity.pin = null;
    activity.passwordInputView.getEditText().setText("");
    activity.pwdRelativeLayout.setVisibility(View.GONE);
    activity.forgotPin.setVisibility(View.GONE);


    activity.switchButton.setVisibility(View.GONE);
    activity.orRelativeLayout.setVisibility(View.GONE);
    activity.updateLoginButtonState(activity.mdn);
    activity.showCheckingNumber(0L, true);
  }

  /**
   * Generates URL to reset PIN using the configured MDN.
   *
   * @return URL to reset PIN.
   */
  public final String buildForgotPinUrl() {
    final String key = "{mdn}";
    String url = localizedStrings.getTranslation("onboard_wifi_form_forgot_pin_url");

    // String.replace substitutes every "{mdn}" occurrence. Example: with mdn "5551234567", a URL
    // ending "?n={mdn}" ends "?n=5551234567".
    url = url.replace(key, StringUtils.isNotEmpty(this.mdn) ? this.mdn : "");

    return url;
  }

  /**
   * Makes the phone field editable and empty again and clears phoneLocked, so showPasswordForm and
   * restoreLoginState treat the number as unlocked. The biometric login link is hidden as well.
   */
  @OnClick(R.id.change_phone_button)
  public void onChangePhoneButtonClick() {
    this.phoneNumberInputView.getEditText().setEnabled(true);
    this.btnChangePhoneNumber.setVisibility(View.GONE);

    this.phoneNumberInputView.requestFocus();
    this.phoneLocked = false;
    this.phoneNumberInputView.getEditText().setText("");
    this.loginWithBiometricBtn.setVisibility(View.GONE);
  }

  /**
   * Shows the biometric container and hides the change-number button and the let-me-in container.
   */
  public final void showBiometricLogin() {
    loginWithBiometricContainer.setVisibility(View.VISIBLE);
    btnChangePhoneNumber.setVisibility(View.GONE);
    letMeInContainer.setVisibility(View.GONE);
  }

  /**
   * A checking view is created only when both mdn and pin are set, but the service starts either
   * way. Example: onLoginWithPassword nulls pin first, so that path sends a null "pin" extra and
   * creates no checking view.
   */
  public final void startOffNetworkAuth() {
    if (this.mdn != null && this.pin != null) {
      this.pendingOffer = new CheckingNumberView(this, false);
    }
    this.startService(new Intent(this, OffNetworkAuthService.class)
      .putExtra("phone-number", this.mdn)
      .putExtra("pin", this.pin));
  }

  /**
   * Order matters. super.onCreate comes first, then the view labels and hints, then the
   * app-component dependencies and analytics. After those it reads the stored number, builds
   * otpDialogHelper (read in onStop), attaches the listeners, and finally creates the biometric
   * key. The number defaults to an empty string when the "mdn" preferences file has none.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    appHelper = new AppHelper(this, new ActivityResultContracts.StartActivityForResult());

    c_2.s(this, loginButton, 3, null);
    c_2.s(this, btnChangePhoneNumber, 3, getString(R.string.speech_free_tv_subtitle_change));
    c_2.s(this, titleTextView, 2, getString(R.string.title_onboard_login));
    c_2.s(this, orTextView, 4, this.getString(R.string.title_onboard_or));
    c_2.s(this, skipButton, 3, null);
    c_2.s(this, forgotPin, 3, null);
    c_2.s(this, errorText, 3, null);
    c_2.s(this, resendOTPTextView, 3, null);
    c_2.s(this, showPwdButton, 3, this.getString(R.string.show_password));
    ViewCompat.setStateDescription(this.showPwdButton, this.getString(R.string.hide_password));
    c_2.s(this, this.loginWithPasswordBtn, 3, null);
    c_2.s(this, useFingerprintButton, 3, null);
    c_2.s(this, this.loginWithBiometricBtn, 3, null);

    final String passwordHint = this.getString(R.string.onboard_password_hint);
    c_2.t(this.passwordInputView.getEditText(), passwordHint);

    final String phoneHint = this.getString(R.string.onboard_mdn_hint);
    c_2.t(this.phoneNumberInputView.getEditText(), phoneHint);

    final String otpHint = this.getString(R.string.onboard_otp_hint);
    c_2.t(this.otpInputView.getEditText(), otpHint);

    c_2.s(this, this.findVirginPlusNumber, 1, null);

    final AppComponent component = VirginApplication.getComponent(this);

    connectionMonitor = component.eventBusProvider.get();
    sessionCache = component.dataCacheProvider.get();
    analytics = FirebaseAnalytics.getInstance(this);
    analytics.setUserId(RequestUtils.getUserId(this));

    mdn = getSharedPreferences("mdn", Context.MODE_PRIVATE).getString("mdn", "");
    // HideReturnsTransformationMethod shows the typed code characters as plain text.
    otpInputView.getEditText().setTransformationMethod(HideReturnsTransformationMethod.getInstance());

    otpDialogHelper = new OtpDialogHelper(this, this, otpInputView, analytics);

    // Login stays disabled until the input is valid.
    this.loginButton.setEnabled(false);

    // Setup keyboard
    this.phoneNumberInputView.getEditText()
      .addTextChangedListener(new LoginTextWatcher(this, 0));
    this.phoneNumberInputView.getEditText()
      .setOnFocusChangeListener(new BrataDexFocusListener(this, 0));

    this.otpInputView
      .getEditText()
      .addTextChangedListener(new LoginTextWatcher(this, 1));

    // Setup listener for key state changes.
    this.passwordInputView.setErrorTextColor(ContextCompat.getColorStateList(this, R.color.red));
    this.passwordInputView.getEditText()
      .addTextChangedListener(new LoginTextWatcher(this, 2));
    this.passwordInputView.getEditText()
      .setOnFocusChangeListener(new BrataDexFocusListener(this, 1));

    // Setup listener for 'done' button presses.
    this.phoneNumberInputView.getEditText()
      .setOnEditorActionListener(new LoginEditorActionListener(this, 0));

    this.passwordInputView.getEditText()
      .setOnEditorActionListener(new LoginEditorActionListener(this, 1));

    this.showPwdButton.setOnClickListener(new ShowPasswordClickListener(this));

    // The three link-style texts are underlined through paint flags, which add to whatever flags
    // the views already have.
    this.resendOTPTextView.setPaintFlags(this.resendOTPTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    this.loginWithPasswordBtn.setPaintFlags(this.loginWithPasswordBtn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    this.loginWithBiometricBtn.setPaintFlags(this.loginWithBiometricBtn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    // Each hint uses the translation, with the layout's own hint passed as the default.
    this.phoneNumberInputView.setHint(localizedStrings.getTranslationOrDefault("onboard_wifi_form_phone_field", (String) phoneNumberInputView.getHint()));
    this.passwordInputView.setHint(localizedStrings.getTranslationOrDefault("onboard_wifi_form_password_field", (String) passwordInputView.getHint()));

    this.updateFindNumberLink();

    this.createBiometricKey();
  }

  /**
   * Both countdown timers are cancelled here so they stop once the activity is destroyed.
   */
  @Override
  public final void onDestroy() {
    super.onDestroy();

    if (this.pinTimer != null) this.pinTimer.cancel();
    if (this.resendTimer != null) this.resendTimer.cancel();
  }

  /**
   * Shared by both error labels, but it branches only on errorText's text. The no-account button
   * label opens the sign-up URL, and anything else opens the not-a-member URL, each with its own
   * analytics event.
   */
  @OnClick({R.id.tvError, R.id.tvMdnError})
  public void onErrorClick() {

    if (this.errorText.getText().toString().equals(localizedStrings.getTranslation("onboard_wifi_error_noaccount_button"))) {
      AnalyticsTracker2.trackEvent(this, "Virgin Number/No Account", "Create Account", "Signup For An Account", null, this.sessionCache);
      WebViewActivity.start(this, localizedStrings.getTranslation("onboard_wifi_error_noaccount_url"));
    } else {
      AnalyticsTracker2.trackEvent(this, "Not A Member", "Not A Member", "Want In?", null, this.sessionCache);
      WebViewActivity.start(this, localizedStrings.getTranslation("onboard_auth_notvm_url"));
    }
  }

  /**
   * Swaps the biometric container for the let-me-in container and shows the biometric link again
   * if the stored flag says biometrics is enabled. It then clears pin and the password field,
   * enables login and starts off-network auth at once with a null pin.
   */
  @OnClick(R.id.login_with_password_button)
  public void onLoginWithPassword() {
    this.loginWithBiometricContainer.setVisibility(View.GONE);
    letMeInContainer.setVisibility(View.VISIBLE);
    this.loginWithBiometricContainer.setVisibility(View.GONE);

    boolean hasBiometrics = this.getSharedPreferences("has-biometric-enabled", MODE_PRIVATE).
      getBoolean("has-biometric-enabled", false);

    if (hasBiometrics) {
      this.loginWithBiometricBtn.setVisibility(View.VISIBLE);
    }

    this.pin = null;
    passwordInputView.getEditText()
      .setText("");
    loginButton.setEnabled(true);
    this.showLoadingIfNeeded();
    this.startOffNetworkAuth();
  }

  /**
   * Shows the biometric container, regenerates the keystore key, leaves OTP mode, cancels any
   * running timers and hides the password and OTP views.
   */
  @OnClick(R.id.btn_loginwithbiometric)
  public void onLoginWithBiometric() {

    this.showBiometricLogin();

    this.createBiometricKey();
    this.otpMode = false;

    if (this.pinTimer != null) this.pinTimer.cancel();
    if (this.resendTimer != null) this.resendTimer.cancel();

    this.hideAllLoginViews();
  }

  /**
   * Pairs with the register call in onResume.
   */
  @Override
  public final void onPause() {
    super.onPause();

    this.connectionMonitor.unregister(this.connectionListener);
  }

  @Override
  public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Only request code 5 reaches permissionCallback; other codes go to the superclass alone.
    if (requestCode == 5) this.permissionCallback.handleResult(requestCode, permissions, grantResults);
  }

  /**
   * Every tap is logged. Taps one to five increment resendAttempts and, unless startResendTimer
   * asks to wait, request a new code. The sixth and later taps show the OTP error toast, switch to
   * the password form with the switch controls hidden, and clear otpMode.
   */
  @OnClick(R.id.resend_otp_text_view)
  public void onResendOTPTextViewClick() {
    String otpPageName = "Get OTP";
    String otpEventType = "login";
    AnalyticsTracker.trackInteraction(otpPageName, otpEventType);
    this.analytics.logEvent("auth_otp_resend", null);

    if (resendAttempts < 5) {
      resendAttempts++;

      if (startResendTimer()) {
        return;
      }

      this.showLoadingIfNeeded();
      RequestOTPService.startRequest(this, mdn, PromoStep.OTP_REQUEST, null);
    } else {
      Toast.makeText(this, this.localizedStrings.getTranslation("onboard_wifi_error_otp_validate"), Toast.LENGTH_SHORT).show();
      showPasswordForm();
      orRelativeLayout.setVisibility(View.GONE);
      switchButton.setVisibility(View.GONE);
      otpMode = false;
    }
  }


  @Override
  public final void onResume() {
    super.onResume();

    // biometricAvailable comes from the superclass. The biometric login is shown only when it is
    // set, the stored flag is enabled and the password row is not visible. The stored number is
    // then filled in and the change-number button shown.
    if (this.biometricAvailable) {

      boolean hasBiometrics = this.getSharedPreferences("has-biometric-enabled", MODE_PRIVATE)
        .getBoolean("has-biometric-enabled", false);

      if (hasBiometrics && this.pwdRelativeLayout.getVisibility() != View.VISIBLE) {
        showBiometricLogin();

        if (mdn != null) {
          phoneNumberInputView.getEditText().setText(mdn);
          phoneNumberInputView.setEnabled(true);
          btnChangePhoneNumber.setVisibility(View.VISIBLE);

          this.loginButton.setEnabled(true);
        }
      }

    }

    // Registered on every resume and removed in onPause, so registrations never stack.
    this.connectionMonitor.register(this.connectionListener);

    if (phoneNumberInputView.getEditText() != null) {
      // This local shadows the mdn field and reads what is typed. The cursor is placed after the
      // last character.
      String mdn = phoneNumberInputView.getEditText().getText().toString();
      if (!StringUtils.isEmpty(mdn)) {
        phoneNumberInputView.getEditText().setSelection(mdn.length());
      }
    }
  }


  @Override
  public final void onStart() {
    super.onStart();

    // A fresh receiver is created on each start and holds an ActivityRef of kind 23 to this
    // activity. onStop unregisters it.
    smsReceiver = new MultiEventReceiver();
    smsReceiver.obj = new ActivityRef(this, 23);

    String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    String SEND_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND";

    IntentFilter intentFilter = new IntentFilter(SMS_RETRIEVED_ACTION);

    // On Tiramisu and newer the exported flag is given explicitly. The broadcast comes from Google
    // Play services in another process, and SEND_PERMISSION limits senders to holders of that
    // permission.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      ContextCompat.registerReceiver(this, smsReceiver, intentFilter, SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED);
    } else {
      this.registerReceiver(smsReceiver, intentFilter, SEND_PERMISSION, null);
    }

    String loginPageName = "login";
    AnalyticsTracker.trackPageView(loginPageName);

    localizedStrings.getTranslation("vm_ma_distributel_turn_on_off_flag");
  }

  @Override
  public final void onStop() {
    super.onStop();

    // Any dialog opened by otpDialogHelper is dismissed before the receiver goes away.
    Dialog dialog = (AlertDialog) otpDialogHelper.dialog;
    if (dialog != null) {
      dialog.dismiss();
    }

    if (smsReceiver != null) {
      unregisterReceiver(smsReceiver);
    }
  }

  /**
   * Each click flips otpMode. Entering OTP mode hides the biometric container. If the retriever
   * has not started, it starts SMS user consent for any sender and requests a code; otherwise it
   * only reshows the form when an OTP session exists. Leaving OTP mode shows the password form.
   */
  @OnClick(R.id.switch_button)
  public void onSwitchButtonClick() {
    this.otpMode = !otpMode;

    if (otpMode) {
      if (loginWithBiometricContainer.getVisibility() == View.VISIBLE) {
        loginWithBiometricContainer.setVisibility(View.GONE);
      }

      if (!smsRetrieverStarted) {

        AnalyticsTracker.trackInteraction("Get OTP", "login");

        Task<Void> task = SmsRetriever.getClient(BrataDexActivity.this).startSmsUserConsent(null);
        task.addOnSuccessListener(new V4.TaskListener(23));
        task.addOnFailureListener(new V4.TaskListener(24));


        this.showLoadingIfNeeded();
        RequestOTPService.startRequest(this, mdn, PromoStep.OTP_REQUEST, null);

      } else {
        if (otpSession != null) {
          showOtpForm();
        }
      }
    } else {
      showPasswordForm();
    }
  }

  @OnClick(R.id.btn_usefingerprint)
  public void onUseFingerprintClick() {
    // The button tap is logged before the prompt is built and shown.
    FirebaseAnalytics.getInstance(getBaseContext()).logEvent("and_biometric_use_finger_face_rec_btn", null);
    this.setupBiometricPrompt();
  }

  /**
   * The find-number link is visible only when the feature flag is "Y" and the what's-my-number
   * label has a translation, which becomes its text. In every other case the link is hidden.
   */
  public final void updateFindNumberLink() {
    if ("Y".equalsIgnoreCase(localizedStrings.getTranslation("vm_ma_distributel_turn_on_off_flag"))) {
      if (localizedStrings.getTranslation("vm_whatsmynumber_label") != null) {
        findVirginPlusNumber.setText(localizedStrings.getTranslation("vm_whatsmynumber_label"));
        findVirginPlusNumber.setVisibility(View.VISIBLE);
      } else {
        findVirginPlusNumber.setVisibility(View.GONE);
      }
    } else {
      findVirginPlusNumber.setVisibility(View.GONE);
    }
  }

}
