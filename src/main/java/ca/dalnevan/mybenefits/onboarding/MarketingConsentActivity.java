/*
 * Runs the onboarding step where the user accepts or declines marketing messages. onCreate records
 * in shared preferences that the step was shown, then asks NetworkService for the HTML template in
 * the stored language. onTemplateLoaded renders that template and localizes the labels, or moves
 * on with proceed() when loading failed. Accept and decline each send a POST_OPT_IN_DECISION task
 * to the same service. The loading flag keeps template requests from overlapping and is cleared at
 * the end of onTemplateLoaded.
 */
package ca.dalnevan.mybenefits.onboarding;

import app.offers.ViewClickHandler;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.usersetup.BaseUserSetupActivity;
import ca.dalnevan.mybenefits.views.ScrollingWebView;

import callbacks.ScrollChangedCallback;

import web.BlockLongClickListener;
import web.ScrollingWebViewClient;

import util.StringUtils;

import app.shared.AnalyticsTracker;
import app.shared.AnalyticsTracker2;

import java.util.Locale;

public class MarketingConsentActivity extends BaseUserSetupActivity {

    @BindView(R.id.marketing_consent_web_view)
    ScrollingWebView webView;

    @BindView(R.id.textview_optin_language)
    TextView textViewOptinLanguage;

    @BindView(R.id.accept_button)
    Button acceptButton;

    @BindView(R.id.decline_button)
    Button declineButton;

    /**
     * Created in onCreate; onPause clears everything queued on it, so it must exist before the
     * first pause.
     */
    public Handler handler;
    /**
     * While true, fetchWebTemplates returns at once; only onTemplateLoaded sets it back to false.
     */
    public boolean loading = false;

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void
    onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must run before onPause can call removeCallbacksAndMessages, or that call would hit a
        // null field.
        this.handler = new Handler();

        AnalyticsTracker.trackPageView("create profile", "marketing consent");

        WebSettings settings = webView.getSettings();
        // JavaScript is enabled so scripts inside the template HTML can run.
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new ScrollingWebViewClient(this, 0));
        webView.setOnScrollChangedCallback(new ScrollChangedCallback(this, 23));

        webView.setOnLongClickListener(new BlockLongClickListener(0));

        textViewOptinLanguage.setOnClickListener(new ViewClickHandler(this, 8));

        // Writes the "shown this onboarding" flag; NotificationsActivity writes the same key in
        // the same file. apply() saves it in the background.
        SharedPreferences.Editor editor = getSharedPreferences("marketing-opt-in-shown-this-onboarding", MODE_PRIVATE).edit();
        editor.putBoolean("marketing-opt-in-shown-this-onboarding", true);
        editor.apply();
        // Uses the stored template language, or "en" when none is stored.
        fetchWebTemplates(getOptinLanguage());

        com.bumptech.glide.c_2.s(this, textViewOptinLanguage, 3, null);

    }

    @Override public final int getRootViewId() { return R.id.my_offers_root_layout; }
    @Override public final int getLayoutId() { return 2131558450; }

    /**
     * The profile is requested again each time the screen resumes, with this activity passed as
     * the receiver.
     */
    @Override public final void onResume() { super.onResume(); requestSent.loadAsync(Profile.class, this); }
    /**
     * A null token removes every pending callback and message, so nothing queued runs while
     * paused.
     */
    @Override public final void onPause() { super.onPause(); this.handler.removeCallbacksAndMessages(null); }

    /* Asks NetworkService for the marketing templates in the given language; ignored while a request is pending. */
    public final void
    fetchWebTemplates (final String optInLanguage) {

        if (loading) return;

        loading = true;

        showLoading();
        showLoading();

        // Calls into the service go through startService with a "task-type" extra that names the
        // job.
        int availableCores = NetworkService.AVAILABLE_CORES;
        this.startService(new Intent(this, NetworkService.class)
                .putExtra("task-type", "GET_WEB_TEMPLATES")
                .putExtra("opt-in-language", optInLanguage));

    }

    /* Language of the stored marketing template, English when none is stored. */
    public final String
    getOptinLanguage () {

        // A missing key and a stored empty string both give "en". For example, a stored "fr"
        // returns "fr", and nothing stored returns "en".
        return ( getSharedPreferences("marketing-web-template", MODE_PRIVATE).getString("marketing-web-template-language", "").isEmpty() )
                ? "en"
                : getSharedPreferences("marketing-web-template", MODE_PRIVATE).getString("marketing-web-template-language", "");

    }

    @Override
    public final void onSubmit() { }

    @Override
    public final void
    onDataLoaded(final Object data) {

        Profile profile = (Profile) data;

    }

    @Override public final void onTemplateLoaded(final boolean success) {

        // Runs for both outcomes, so the loading state is hidden whether or not the template
        // arrived.
        hideLoading();
        if (success) {

            // The label offers switching to the other language
            textViewOptinLanguage.setText(( getOptinLanguage().equals("en") ) ? "fr" : "en");

            // The template HTML is kept in the same preference file as its language, under a key
            // of the same name, and defaults to "".
            String html = getSharedPreferences("marketing-web-template", MODE_PRIVATE).getString("marketing-web-template", "");
            if (html != null) {

                // A null base URL means the HTML is loaded as inline data.
                webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

            }

            // "en" picks Locale.ENGLISH and any other language picks Locale.FRENCH, so the buttons
            // match the template's language.
            acceptButton.setText(  StringUtils.getLocalizedString(getApplicationContext(), 2131951988, ( getOptinLanguage().equals("en") ) ? Locale.ENGLISH : Locale.FRENCH) );
            declineButton.setText(  StringUtils.getLocalizedString(getApplicationContext(), 2131951989, ( getOptinLanguage().equals("en") ) ? Locale.ENGLISH : Locale.FRENCH) );

        } else {

            // A failed template load skips the screen rather than showing an empty page.
            proceed();

        }

        // Cleared last so that a later fetch, such as one in the other language, is accepted.
        loading = false;

    }

    /**
     * Failed loads and failed requests both leave the step through proceed().
     */
    @Override public final void onLoadFailed() { proceed(); }
    @Override public final void onRequestFailed() { proceed(); }
    @Override public final void navigateNext() { }
    @Override public final void onBeforeComplete() { }


    @OnClick
    public void onAccept() {

        // The analytics event is sent before the decision request.
        AnalyticsTracker2.trackEvent(this, "Marketing Consent", "Viewed", "Accepted", null, requestSent);

        showLoading();
        int availableCores = NetworkService.AVAILABLE_CORES;
        // Sends the decision "OPTED_IN" under the "opt-in-decision" extra.
        this.startService(new Intent(this, NetworkService.class)
                .putExtra("task-type", "POST_OPT_IN_DECISION")
                .putExtra("opt-in-decision", "OPTED_IN"));

    }

    @OnClick
    public void onDecline() {

        AnalyticsTracker2.trackEvent(this, "Marketing Consent", "Viewed", "Declined", null, requestSent);
        showLoading();
        int availableCores = NetworkService.AVAILABLE_CORES;
        // Same request as onAccept, but with the decision "OPTED_OUT".
        this.startService(new Intent(this, NetworkService.class)
                .putExtra("task-type", "POST_OPT_IN_DECISION")
                .putExtra("opt-in-decision", "OPTED_OUT"));

    }

    @Override
    public final void
    onDataMissing () { }

}
