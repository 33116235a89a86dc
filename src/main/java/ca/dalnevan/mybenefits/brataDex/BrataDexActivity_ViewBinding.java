package ca.dalnevan.mybenefits.brataDex;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.usersetup.BaseUserSetupActivity_ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the sign-in screen's views and clicks; the login button and the tour link take the
 * base screen's submit and skip.
 */
public class BrataDexActivity_ViewBinding extends BaseUserSetupActivity_ViewBinding {

    public BrataDexActivity_ViewBinding(final BrataDexActivity target, View source) {
        // The base binding runs first, so its shared fields and clicks are set up before these.
        super(target, source);

        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is missing from the layout or the view is of another type. Every id here must exist in
        // the layout.
        target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", Button.class);
        // DebouncingOnClickListener ignores further clicks, across all such listeners, until the
        // main thread has handled the first one. A double tap therefore cannot submit twice.
        target.loginButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginButtonClick();
            }
        });
        target.showPwdButton = Utils.findRequiredViewAsType(source, R.id.btnshow_pwd, "field 'showPwdButton'", Button.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleTextView'", TextView.class);
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", Button.class);
        target.switchButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwitchButtonClick();
            }
        });
        target.orRelativeLayout = Utils.findRequiredViewAsType(source, R.id.or_relative_layout, "field 'orRelativeLayout'", RelativeLayout.class);
        target.forgotPin = Utils.findRequiredViewAsType(source, R.id.forgot_pin, "field 'forgotPin'", TextView.class);
        target.forgotPin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForgotPinClick();
            }
        });
        target.skipButton = Utils.findRequiredViewAsType(source, R.id.btn_take_tour, "field 'skipButton'", TextView.class);
        target.skipButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSkipButtonClick();
            }
        });
        // The input layouts are bound, not their EditTexts. Code reaches the typed text through
        // getEditText.
        target.phoneNumberInputView = Utils.findRequiredViewAsType(source, R.id.phone_number_input, "field 'phoneNumberInputView'", TextInputLayout.class);
        target.passwordInputView = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordInputView'", TextInputLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.errorText = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'errorText'", TextView.class);
        target.phoneError = Utils.findRequiredViewAsType(source, R.id.tvMdnError, "field 'phoneError'", TextView.class);
        // One listener serves both error texts, so a tap on either one calls onErrorClick.
        DebouncingOnClickListener errorClick = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onErrorClick();
            }
        };
        target.errorText.setOnClickListener(errorClick);
        target.phoneError.setOnClickListener(errorClick);
        target.resendOTPTextView = Utils.findRequiredViewAsType(source, R.id.resend_otp_text_view, "field 'resendOTPTextView'", TextView.class);
        target.resendOTPTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onResendOTPTextViewClick();
            }
        });
        target.orTextView = Utils.findRequiredViewAsType(source, R.id.or_text_view, "field 'orTextView'", TextView.class);
        target.otpInputView = Utils.findRequiredViewAsType(source, R.id.otp_input_text_view, "field 'otpInputView'", TextInputLayout.class);
        target.pwdRelativeLayout = Utils.findRequiredViewAsType(source, R.id.pwd_relative_layout, "field 'pwdRelativeLayout'", RelativeLayout.class);
        target.txtvOtpMessage = Utils.findRequiredViewAsType(source, R.id.txtv_otp_message, "field 'txtvOtpMessage'", TextView.class);
        target.letMeInContainer = Utils.findRequiredViewAsType(source, R.id.let_me_in_container, "field 'letMeInContainer'", LinearLayout.class);
        target.loginWithBiometricContainer = Utils.findRequiredViewAsType(source, R.id.loginwithbiometric_container, "field 'loginWithBiometricContainer'", LinearLayoutCompat.class);
        // Kept as a field only. The onUseFingerprintClick handler below is bound to
        // btn_usefingerprint, a separate id.
        target.useFingerprintButton = Utils.findRequiredViewAsType(source, R.id.use_biometric_button, "field 'useFingerprintButton'", Button.class);
        target.loginWithPasswordBtn = Utils.findRequiredViewAsType(source, R.id.use_password_button, "field 'loginWithPasswordBtn'", TextView.class);
        // Kept as a field only. onLoginWithBiometric is bound to btn_loginwithbiometric, a
        // separate id.
        target.loginWithBiometricBtn = Utils.findRequiredViewAsType(source, R.id.loginwithbiometric_button, "field 'loginWithBiometricBtn'", TextView.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
        target.btnChangePhoneNumber = Utils.findRequiredViewAsType(source, R.id.change_phone_button, "field 'btnChangePhoneNumber'", Button.class);
        target.btnChangePhoneNumber.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangePhoneButtonClick();
            }
        });
        target.findVirginPlusNumber = Utils.findRequiredViewAsType(source, R.id.text_find_virgin_plus_number, "field 'findVirginPlusNumber'", TextView.class);
        // Views from here on are wired for clicks and not stored on the target. The quoted method
        // name appears in the exception when the id is missing.
        Utils.findRequiredView(source, R.id.error_text_view, "method 'findMyNumber'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.findMyNumber();
            }
        });
        Utils.findRequiredView(source, R.id.login_with_password_button, "method 'onLoginWithPassword'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginWithPassword();
            }
        });
        Utils.findRequiredView(source, R.id.btn_loginwithbiometric, "method 'onLoginWithBiometric'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginWithBiometric();
            }
        });
        Utils.findRequiredView(source, R.id.btn_usefingerprint, "method 'onUseFingerprintClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUseFingerprintClick();
            }
        });
    }
}
