/*
 * Shows a help menu whose buttons appear according to a configurable comma-separated list of
 * key:label pairs; built-in English and French lists are used when that string is missing or
 * empty. Every handler except delete logs a Firebase event first. The handlers then open a
 * localized URL through a Custom Tabs view intent, start the feedback dialog activity, compose an
 * email, or show a delete-account confirmation. The cached Auth from the session decides whether
 * the delete button is shown and which password-reset URL is used. busListener is registered with
 * eventBus in onResume and unregistered in onPause.
 */
package ca.dalnevan.mybenefits.settings;

import app.shared.LocalizedStrings;
import config.ConfigStore;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.listeners.DialogDismissListener;
import app.listeners.HelpAndFeedbackResponseHandler;
import listeners.ToolbarClickListener;
import app.offers.ClickHandler;
import app.shared.AnalyticsTracker;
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
import ca.dalnevan.mybenefits.models.AccountType;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.Translation;
import ca.dalnevan.mybenefits.views.HelpFeedbackButton;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;
import ca.dalnevan.mybenefits.welcome.WelcomeActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import util.StringUtils;

import app.ui.ActivityHolder;

import java.util.HashMap;

import app.events.EventBus;

public class HelpAndFeedbackActivity extends BaseActivity implements DataCallback<HelpAndFeedbackActivity> {

    public static final int DEFAULT_CODE;

    public DataCache session;
    public EventBus eventBus;
    /**
     * Created in onCreate after view binding rather than at declaration, so it is null until
     * onCreate has run; onResume and onPause rely on that having happened.
     */
    public HelpAndFeedbackResponseHandler busListener;
    // Taken in onCreate: the activity has no base context while its fields are set up.
    public FirebaseAnalytics firebaseAnalytics;

    @BindView(R.id.toolbar)
    VirginToolbarExtended toolbar;

    @BindView(R.id.btnFaq)
    HelpFeedbackButton questionButton;

    @BindView(R.id.btnFeedBack)
    HelpFeedbackButton feedbackButton;

    @BindView(R.id.btnChangePswd)
    HelpFeedbackButton pswdButton;

    @BindView(R.id.DeleteMyAccountButton)
    HelpFeedbackButton deleteMyAccount;

    @BindView(R.id.btnAccessibility)
    HelpFeedbackButton accessibilityButton;

    @BindView(R.id.btnEmail)
    HelpFeedbackButton emailButton;

    static {
        DEFAULT_CODE = 0;
    }

    // Logs the user out and returns to the welcome screen as a new task.
    public static void logout(HelpAndFeedbackActivity activity) {
        AnalyticsTracker.trackInteraction("logout", "settings");
        ConfigStore.clearAll(activity);
        activity.dismissLoading();
        activity.resetUserData();
        // Combining NEW_TASK with CLEAR_TASK finishes every activity in the current task, this one
        // included, so Back cannot return to a signed-in screen.
        activity.startActivity(new Intent(activity, WelcomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * Chooses the reset URL from the cached Auth. With no user or no token, it opens the generic
     * password URL. With a token, POSTPAID gets the generic URL, PREPAID with a non-empty MDN gets
     * the PIN URL, ALTINT gets the distinct URL, and any other case gets the generic URL. For
     * example, a prepaid user with MDN 5551234567 opens the PIN URL with that number in place of
     * {mdn}.
     */
    @OnClick
    public void onForgotPswdBtnClick() {
        Bundle bundle = AnalyticsBundles.bundleOf("clicked_on", "help_and_feedback_forgot_password");
        firebaseAnalytics.logEvent("help_and_feedback_forgot_password", bundle);

        DataCache dataCache = session;
        Auth userFromSession = null;
        if (dataCache != null) {
            userFromSession = dataCache.getCached(Auth.class);
        }
        if (userFromSession == null) {
            openUrl(LocalizedStrings.get("onboard_wifi_form_forgot_password_url"));
        } else {
            // The cache is read a second time. That second result is used only for the token
            // check; the account type and MDN below come from the first read.
            DataCache dataCacheAfterAuthentication = session;
            Auth userFromSessionAfterAuthentication = null;
            if (dataCacheAfterAuthentication != null) {
                userFromSessionAfterAuthentication =
                        dataCacheAfterAuthentication.getCached(Auth.class);
            }
            if (userFromSessionAfterAuthentication == null
                    || !StringUtils.isNotEmpty(userFromSessionAfterAuthentication.getToken())) {
                openUrl(LocalizedStrings.get("onboard_wifi_form_forgot_password_url"));
            } else {
                String mdn = userFromSession.getMdn();
                if (AccountType.POSTPAID == userFromSession.getAccountType()) {
                    openUrl(LocalizedStrings.get("onboard_wifi_form_forgot_password_url"));
                } else if (AccountType.PREPAID == userFromSession.getAccountType() && StringUtils.isNotEmpty(mdn)) {
                    openUrl(LocalizedStrings.get("onboard_wifi_form_forgot_pin_url").replace("{mdn}", mdn));
                } else if (AccountType.ALTINT == userFromSession.getAccountType()) {
                    openUrl(LocalizedStrings.get("onboard_wifi_form_forgot_password_dist_url"));
                } else {
                    openUrl(LocalizedStrings.get("onboard_wifi_form_forgot_password_url"));
                }
            }
        }
    }

    @OnClick
    public void sendFeedback() {
        Bundle bundle = AnalyticsBundles.bundleOf("clicked_on", "help_and_feedback_give_feedback");
        firebaseAnalytics.logEvent("help_and_feedback_give_feedback", bundle);
        // Opens FeedbackDialogActivity with no extras, not GiveFeedbackActivity.
        startActivity(new Intent(HelpAndFeedbackActivity.this, FeedbackDialogActivity.class));
    }

    /**
     * Fills a localized email template. The vX.X.X token becomes v plus the installed version
     * name, so version 3.2.1 gives v3.2.1. The XXXXXXXXXX token becomes the cached MDN, or is
     * removed when there is no user or MDN.
     */
    @OnClick
    public void emailUs() {
        Bundle bundle = AnalyticsBundles.bundleOf("clicked_on", "help_and_feedback_email_us");
        firebaseAnalytics.logEvent("help_and_feedback_email_us", bundle);
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("plain/text");
        i.putExtra(Intent.EXTRA_EMAIL, new String[] {LocalizedStrings.get("settings_feedback_email_id")});
        i.putExtra(Intent.EXTRA_SUBJECT, LocalizedStrings.get("settings_feedback_email_subject"));
        String emailBody = LocalizedStrings.get("settings_feedback_email_body");
        // If the package lookup throws, both replacements are skipped and the template goes out
        // with its tokens in place.
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            String versionName = info.versionName;
            emailBody = emailBody.replace("vX.X.X", "v" + versionName);
            DataCache dataCache = session;
            Auth userFromSession = null;
            if (dataCache != null) {
                userFromSession = dataCache.getCached(Auth.class);
            }
            String mdn = null;
            if (userFromSession != null) {
                mdn = userFromSession.getMdn();
            }
            if (mdn != null) {
                emailBody = emailBody.replace("XXXXXXXXXX", mdn);
            } else {
                emailBody = emailBody.replace("XXXXXXXXXX", "");
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        i.putExtra(Intent.EXTRA_TEXT, emailBody);
        // Wrapping the intent in a chooser with an empty title makes the system show the app
        // picker on every send instead of using a default app.
        startActivity(Intent.createChooser(i, ""));
    }

    @OnClick
    public void openFaq() {
        Bundle bundle = AnalyticsBundles.bundleOf("clicked_on", "help_and_feedback_faq");
        firebaseAnalytics.logEvent("help_and_feedback_faq", bundle);
        openUrl(LocalizedStrings.get("benefit_settings_faq_url"));
    }

    @OnClick
    public void openAccessibility() {
        Bundle bundle = AnalyticsBundles.bundleOf("clicked_on", "help_and_feedback_accessibility");
        firebaseAnalytics.logEvent("help_and_feedback_accessibility", bundle);
        openUrl(LocalizedStrings.get("vm_accessibility_url"));
    }

    @OnClick
    public void deleteMyAccount() {
        // The holder is created with 4 and given this activity; the confirm and cancel listeners
        // each receive that holder and the dialog.
        ActivityHolder deleteAccountHolder = new ActivityHolder(4);
        deleteAccountHolder.activity = this;
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be cancelled with Back or an outside tap, so it closes only through
        // its two buttons.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_delete_account);
        TextView textView = dialog.findViewById(2131362970);
        Button button_confirm = dialog.findViewById(R.id.button_confirm);
        Button button_cancel = dialog.findViewById(R.id.button_cancel);
        // Confirm goes to ClickHandler with action 3; cancel goes to DialogDismissListener.
        button_confirm.setOnClickListener(new ClickHandler(3, deleteAccountHolder, dialog));
        button_cancel.setOnClickListener(new DialogDismissListener(deleteAccountHolder, dialog));
        dialog.show();
        Window window = dialog.getWindow();
        // After show(), the dialog window is set to the full parent width, with height wrapping
        // its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Uses the configured link list to decide which help buttons appear and what they say, then
     * uses the cached Auth to decide on the delete button. Buttons not named in the list are left
     * with the visibility the layout gives them.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        setup(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AppComponent component = VirginApplication.getComponent(this);
        session = component.dataCache.get();
        eventBus = component.preferences.get();
        setContentView(R.layout.fragment_help_and_feedback);
        ButterKnife.bind(this);
        // Built only after ButterKnife.bind, unlike the feedback screen's listener, which is built
        // when the field is declared.
        busListener = new HelpAndFeedbackResponseHandler(this);
        Log.i("mksn", "Access state 1");
        toolbar.setTitle(LocalizedStrings.get("menu_help_feedback_label"));
        toolbar.setBackButtonContentDescription(getString(R.string.accessibility_description_back));
        toolbar.updateButtonVisibility(false, true);
        toolbar.showBackButton();
        toolbar.setBackButtonOnClickListener(new ToolbarClickListener(this, 17));
        String helpLinks = LocalizedStrings.get("help_and_feedback_links");
        HashMap<String, String> helpLinkMap = new HashMap<>();
        // A null or empty help_and_feedback_links falls back to the two built-in lists, and the
        // Translation supplies the display string from them.
        if (helpLinks == null || helpLinks.equals("")) {
            Translation translation = new Translation();
            translation.cfr = "vm_app_email_us:Envoyez-nous un courriel, vm_app_faq:FAQ, vm_app_give_feedback:Partagez vou commentaires, vm_prepaid_reset_password:Oubli ou changement de mot de passe";
            translation.eng = "vm_app_email_us:Email us, vm_app_faq:FAQ, vm_app_give_feedback:Give feedback, vm_prepaid_reset_password:Forgot/Change password";
            helpLinks = translation.getDisplayString();
        }
        // Each entry is split on commas, then on colons, and both parts are trimmed, so "
        // vm_app_faq:FAQ" maps vm_app_faq to FAQ and shows the question button. A label with more
        // colons keeps only the text before its second colon. Unknown keys go into the map but
        // show no button.
        String [] links = helpLinks.split(",");
        for (int i = 0; i < links.length; i++) {
            String [] values = links[i].split(":");
            helpLinkMap.put(values[0].trim(), values[1].trim());
            switch (values[0].trim()) {
                case "vm_app_email_us":
                    emailButton.setVisibility(View.VISIBLE);
                    break;
                case "vm_app_faq":
                    questionButton.setVisibility(View.VISIBLE);
                    break;
                case "vm_app_give_feedback":
                    feedbackButton.setVisibility(View.VISIBLE);
                    break;
                case "vm_prepaid_reset_password":
                    pswdButton.setVisibility(View.VISIBLE);
                    break;
                // Only a configured list can show this button; neither built-in fallback list has
                // a vm_accessibility_url entry.
                case "vm_accessibility_url":
                    accessibilityButton.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
        // Icons are always set, but a label changes only when the map holds non-empty text for its
        // key; otherwise the button keeps its existing text.
        emailButton.getImgView().setImageResource(R.drawable.ic_help_mail);
        String emailUsText = helpLinkMap.get("vm_app_email_us");
        if (StringUtils.isNotEmpty(emailUsText)) {
            emailButton.setButtonText(StringUtils.toDisplayText(emailUsText));
        }
        questionButton.getImgView().setImageResource(R.drawable.ic_help_question);
        // This label is shown in upper case when present.
        String faq = helpLinkMap.get("vm_app_faq");
        if (StringUtils.isNotEmpty(faq)) {
            questionButton.setButtonText(faq.toUpperCase());
        }
        feedbackButton.getImgView().setImageResource(R.drawable.ic_help_feedback);
        String giveFeedbackText = helpLinkMap.get("vm_app_give_feedback");
        if (StringUtils.isNotEmpty(giveFeedbackText)) {
            feedbackButton.setButtonText(StringUtils.toDisplayText(giveFeedbackText));
        }
        pswdButton.getImgView().setImageResource(R.drawable.ic_help_key);
        String forgotPasswordText = helpLinkMap.get("vm_prepaid_reset_password");
        if (StringUtils.isNotEmpty(forgotPasswordText)) {
            pswdButton.setButtonText(StringUtils.toDisplayText(forgotPasswordText));
        }
        accessibilityButton.getImgView().setImageResource(R.drawable.ic_help_accessibility);
        String accessibilityText = helpLinkMap.get("vm_accessibility_url");
        if (StringUtils.isNotEmpty(accessibilityText)) {
            accessibilityButton.setButtonText(StringUtils.toDisplayText(accessibilityText));
        }
        DataCache dataCache = session;
        Auth userFromSession = null;
        if (dataCache != null) {
            userFromSession = dataCache.getCached(Auth.class);
        }
        // Delete is offered only when the cached user has a non-empty token. It is the one button
        // here whose visibility is set both ways, so a missing login hides it even if the layout
        // shows it.
        if (userFromSession == null || !StringUtils.isNotEmpty(userFromSession.getToken())) {
            deleteMyAccount.setVisibility(View.GONE);
        } else {
            deleteMyAccount.setVisibility(View.VISIBLE);
            deleteMyAccount.getImgView().setImageResource(R.drawable.ic_delete);
            deleteMyAccount.setButtonText(getString(R.string.delete_my_account));
        }
        com.bumptech.glide.c_2.s(this, toolbar.btnBack, 3, getString(R.string.accessibility_description_back));
        com.bumptech.glide.c_2.s(this, pswdButton, 3, null);
        com.bumptech.glide.c_2.s(this, emailButton, 3, null);
        com.bumptech.glide.c_2.s(this, questionButton, 3, null);
        com.bumptech.glide.c_2.s(this, feedbackButton, 3, null);
        com.bumptech.glide.c_2.s(this, accessibilityButton, 3, null);
        com.bumptech.glide.c_2.s(this, deleteMyAccount, 3, null);
    }

    @Override
    public final void onPause() {
        pause();
        eventBus.unregister(busListener);
    }

    @Override
    public final void onResume() {
        resume();
        // Here the load is requested before the listener is registered, the reverse of the order
        // in GiveFeedbackActivity.
        session.loadAsync(HelpAndFeedbackActivity.class, this);
        eventBus.register(busListener);
    }

    @Override
    public final void onDataLoaded(HelpAndFeedbackActivity data) {
    }

    @Override
    public final void onDataMissing() {

    }

    /**
     * Opens the given URL with a VIEW intent that carries Custom Tabs extras: a null session
     * binder, instant apps enabled and share state 0. No package is set, so the system chooses
     * which app handles it.
     */
    public final void openUrl(String str) {
        // Build a Custom Tabs view intent by hand.
        Intent customTabsIntent = new Intent("android.intent.action.VIEW");
        // A new intent never has the session extra, so the null binder is always added. Its
        // presence, even with a null value, is what marks the intent for Custom Tabs handling.
        if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            customTabsIntent.putExtras(bundle);
        }
        customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Bundle remaining = new Bundle();
        customTabsIntent.putExtras(remaining);
        customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        customTabsIntent.setData(Uri.parse(str));
        androidx.core.content.ContextCompat.startActivity(this, customTabsIntent, null);
    }
}
