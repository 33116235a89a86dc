/*
 * Shows either the terms and conditions or the privacy policy in a scrolling web view, as a step
 * of user setup or, with the no-flow extra, as a standalone page. The privacy-policy and no-flow
 * intent extras decide the title, the URL, whether the agree button and step indicators show, and
 * which analytics path is reported. onSubmit marks the cached Profile as accepted and calls
 * proceed. onComplete reports acceptance, sets result 1 and finishes the flow. Declining, through
 * navigateNext or onCancel, only logs an error event.
 */
package ca.dalnevan.mybenefits.settings;

import app.shared.LocalizedStrings;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.api.responses.virgin.GetSystemConfigResponse;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.onboarding.OnboardingIndicators;
import ca.dalnevan.mybenefits.usersetup.BaseUserSetupActivity;
import ca.dalnevan.mybenefits.views.ScrollingWebView;

import app.shared.AnalyticsTracker;
import app.shared.AnalyticsTracker2;

import web.BlockLongClickListener;
import web.ScrollingWebViewClient;
import usersetup.ui.UserSetupButtonAction;

public class TncActivity extends BaseUserSetupActivity {

    /**
     * Each array is a section and page pair for analytics; onStart and trackDeclineTerms pick one
     * per mode.
     */
    public final String[] privacyPath = new String[]{"settings", "privacy policy"};
    public final String[] createProfilePath = new String[]{"create profile", "terms conditions"};
    public final String[] settingsTncPath = new String[]{"settings", "terms conditions"};

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tncWebView)
    ScrollingWebView webView;

    @BindView(R.id.agreeButton)
    Button agreeButton;
    @BindView(R.id.indicators)
    OnboardingIndicators indicators;

    public Handler handler;

    /**
     * Static, so the URL last chosen is shared across instances; every onCreate sets it again.
     */
    public static String pageUrl;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_tnc_privacy;
    }

    @Override
    public final int getRootViewId() {
        return R.id.content;
    }

    public final void onNext() {
    }

    public final void onBack() {
    }

    /**
     * Moving on without agreeing counts as a decline here: it records the decline and does not
     * call the base navigation.
     */
    @Override
    public final void navigateNext() {
        trackDeclineTerms();
    }

    public final void onCancel() {
        trackDeclineTerms();
    }

    @Override
    public final void onSubmit() {
        // The acceptance event is sent first, then the cached Auth is saved back as is and the
        // profile is flagged.
        AnalyticsTracker2.trackEvent(this, "Terms & Conditions", "Viewed", "Accepted", null, dataCache);
        dataCache.save(dataCache.getCached(Auth.class));
        Profile profile = dataCache.getCached(Profile.class);
        // tnc is the flag that hasAgreed reads back.
        profile.tnc = true;
        dataCache.save(profile);
        proceed();
    }

    @Override
    public final void onComplete() {
        AnalyticsTracker.trackInteraction("terms accepted", createProfilePath);
        // Result code 1 is what the launching screen receives when the flow ends here.
        setResult(1);
        finishFlow();
    }

    /**
     * True when the stored profile has the terms accepted.
     */
    public final boolean hasAgreed() {
        Profile profile = dataCache.getCached(Profile.class);
        return profile != null && profile.tnc;
    }

    public final boolean isPrivacyPolicy() {
        // Defaults to false, so an intent without the extra shows the terms.
        return this.getIntent().getBooleanExtra("privacy-policy", false);
    }

    @Override
    public final void onDataLoaded(Object data) {
        Profile profile = (Profile) data;
    }

    @Override
    public final void onDataMissing() {
    }

    @OnClick
    public void onCloseClick() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();

        // For example, no-flow false with privacy-policy true still hides the agree button but
        // keeps the step indicators showing.
        boolean isEditMode = getIntent().getBooleanExtra("no-flow", false);
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
        // between modes.
        agreeButton.setVisibility(isEditMode || isPrivacyPolicy() ? View.INVISIBLE : View.VISIBLE);
        title.setText(LocalizedStrings.get(isPrivacyPolicy() ? "settings_menu_privacy_label" : "settings_menu_tc_label"));

        pageUrl = LocalizedStrings.get(isPrivacyPolicy() ? "benefit_settings_privacy_url" : "setup_tc_url");

        if(getIntent().getBooleanExtra("no-flow", false)) {
            indicators.setVisibility(View.GONE);
        }
        else {
            // Missing extras default to 5 steps with step 2 current.
            indicators.setProgress(getIntent().getIntExtra("onboarding-steps", 5),
                                   getIntent().getIntExtra("onboarding-current-step", 2));
        }

        ScrollingWebViewClient scrollingWebViewClient = new ScrollingWebViewClient(this, 1);
        webView.setWebViewClient(scrollingWebViewClient);
        webView.setOnScrollChangedCallback(new TncScrollListener(this));
        webView.setOnLongClickListener(new BlockLongClickListener(1));
        // Agreeing submits the step like the base screen's next button.
        agreeButton.setOnClickListener(new UserSetupButtonAction(this, 0));

        // The page loads only when a URL was found.
        if (pageUrl != null) {
            webView.loadUrl(pageUrl);
        }

        // System config is requested asynchronously, and SettingsCallback with code 2 receives the
        // result.
        dataCache.loadAsync(GetSystemConfigResponse.class, new SettingsCallback(this, 2));

        com.bumptech.glide.c_2.s(this, this.title, 2, null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The activity is its own callback, so onDataLoaded or onDataMissing gets the profile;
        // this reload runs on every resume.
        dataCache.loadAsync(Profile.class, this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Removes every pending callback and message on the handler, so nothing posted to it runs
        // after the screen is paused.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Picks the path in the same order as onStart: privacy policy first, then no-flow, otherwise
     * the setup path.
     */
    public final void trackDeclineTerms() {
        String errorMsg = textFormatter.getLocalizedText(R.string.user_declined_terms);
        if (isPrivacyPolicy()) {
            AnalyticsTracker.trackError(errorMsg, privacyPath);
        } else if (getIntent().getBooleanExtra("no-flow", false)) {
            AnalyticsTracker.trackError(errorMsg, settingsTncPath);
        } else {
            AnalyticsTracker.trackError(errorMsg, createProfilePath);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (isPrivacyPolicy()) {
            AnalyticsTracker.trackPageView(privacyPath);
        } else if (getIntent().getBooleanExtra("no-flow", false)) {
            AnalyticsTracker.trackPageView(settingsTncPath);
        } else {
            AnalyticsTracker.trackPageView(createProfilePath);
        }
    }

}
