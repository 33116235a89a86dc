/*
 * Shows a feedback prompt where the user picks a happy or a sad option, then rates the app in the
 * store, writes feedback, or dismisses the prompt. Each pick runs selectFeedbackOption, which
 * swaps the two buttons' styles, logs the choice and updates text and images. It then records the
 * choice in happySelected and sadSelected and in their accessibility state descriptions. Rate-it
 * starts GiveFeedbackService with the value 2 and opens the store listing, the feedback button
 * opens GiveFeedbackActivity, and close and outside taps start the service with 4 only in home
 * flow; these four exit handlers each call finish. onResume clears the ASK_USER_RATING preference
 * each time the screen comes up.
 */
package ca.dalnevan.mybenefits.settings;

import androidx.core.view.ViewCompat;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.settings.remote.GiveFeedbackService;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FeedbackDialogActivity extends BaseActivity {

    @BindView(2131361885)
    LottieAnimationView animationView;
    @BindView(2131361958)
    Button btnRateIt;
    @BindView(2131361959)
    Button button;
    @BindView(2131362200)
    View fakeView;
    @BindView(2131362275)
    LottieAnimationView happyLAView;
    @BindView(2131362413)
    LinearLayout lnrlButtonContainer;
    @BindView(2131362807)
    LottieAnimationView sadLAView;
    @BindView(2131362970)
    TextView textView;
    @BindView(2131362972)
    TextView textView2;
    /**
     * Read from the EXTRA_FLOW_TYPE extra in onCreate, and forwarded to GiveFeedbackActivity under
     * the different key EXTRA_IS_HOME_FLOW.
     */
    public boolean isHomeFlow = false;
    /**
     * Both start false; setRatingSelection always leaves exactly one of the pair true.
     */
    public boolean happySelected = false;
    public boolean sadSelected = false;
    /**
     * Created during construction, with the activity as its context.
     */
    // Taken in onCreate: the activity has no base context while its fields are set up.
    public FirebaseAnalytics analytics;

    /**
     * The event is logged on every tap, but text and images change only when that option was not
     * already selected; the flags still hold the previous choice because selectFeedbackOption
     * records the new one afterwards. For example, the first happy tap updates the text and a
     * second one only logs. The sad path also cancels and hides animationView on every tap.
     */
    public final void updateFeedbackOptionUi(boolean z) {
        Bundle bundle = new Bundle();
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (z) {
            bundle.putString("clicked_on", "feedback_happy_button");
            firebaseAnalytics.logEvent("bottom_sheet_happy_button_click", bundle);
            if (!this.happySelected) {
                this.textView2.setText(VirginApplication.getComponent(this).getTextFormatter().getTranslation("settings_feedback_dialog_text_happy"));
                this.lnrlButtonContainer.setVisibility(View.VISIBLE);
                this.happyLAView.setImageDrawable(getDrawable(2131231300));
                this.sadLAView.setImageDrawable(getDrawable(2131231299));
                return;
            }
            return;
        }
        bundle.putString("clicked_on", "feedback_sad_button");
        firebaseAnalytics.logEvent("bottom_sheet_sad_button_click", bundle);
        this.animationView.cancelAnimation();
        this.animationView.setVisibility(View.INVISIBLE);
        if (!this.sadSelected) {
            this.textView2.setText(VirginApplication.getComponent(this).getTextFormatter().getTranslation("settings_feedback_dialog_text_sad"));
            this.lnrlButtonContainer.setVisibility(View.VISIBLE);
            com.bumptech.glide.c_2.s(this, this.button, 3, VirginApplication.getComponent(this).getTextFormatter().getTranslation("menu_give_feedback_label"));
            this.sadLAView.setImageDrawable(getDrawable(2131231298));
            this.happyLAView.setImageDrawable(getDrawable(2131231301));
        }
    }

    public final void selectFeedbackOption(boolean z) {
        // setRatingSelection must run last: if the flags were updated first, the not-yet-selected
        // checks in updateFeedbackOptionUi would always fail and the text would never change.
        if (z) {
            updateButtonColors(true);
            updateFeedbackOptionUi(true);
            setRatingSelection(true);
            return;
        }
        updateButtonColors(false);
        updateFeedbackOptionUi(false);
        setRatingSelection(false);
    }

    /**
     * True and false give the two buttons the same pair of backgrounds and text colors, swapped
     * between them.
     */
    public final void updateButtonColors(boolean z) {
        if (z) {
            this.btnRateIt.setBackgroundResource(2131231239);
            this.button.setBackgroundResource(2131230872);
            this.btnRateIt.setTextColor(androidx.core.content.ContextCompat.getColor(this, 2131100774));
            this.button.setTextColor(androidx.core.content.ContextCompat.getColor(this, 2131099686));
            return;
        }
        this.button.setBackgroundResource(2131231239);
        this.btnRateIt.setBackgroundResource(2131230872);
        this.btnRateIt.setTextColor(androidx.core.content.ContextCompat.getColor(this, 2131099686));
        this.button.setTextColor(androidx.core.content.ContextCompat.getColor(this, 2131100774));
    }

    @OnClick
    public void onClickAnywhereElse() {
        if (this.isHomeFlow) {
            GiveFeedbackService.startFeedbackService(this, "", null, false, 4);
        }
        finish();
    }

    @OnClick
    public void onClickBtn() {
        // Marks the sad option first, so it is logged and shown before the screen is left.
        selectFeedbackOption(false);
        Bundle bundle = new Bundle();
        bundle.putString("clicked_on", "feedback_let_us_know_button");
        this.analytics.logEvent("bottom_sheet_let_us_know_button", bundle);
        boolean z = this.isHomeFlow;
        Intent intent = new Intent(this, GiveFeedbackActivity.class);
        // The extra is added only in home flow; otherwise GiveFeedbackActivity gets no such extra.
        if (z) {
            intent.putExtra("EXTRA_IS_HOME_FLOW", true);
        }
        startActivity(intent);
        finish();
    }

    @OnClick
    public void onClickClose() {
        if (this.isHomeFlow) {
            GiveFeedbackService.startFeedbackService(this, "", null, false, 4);
        }
        finish();
    }

    @OnClick
    public void onClickHappyImgView() {
        selectFeedbackOption(true);
    }

    @OnClick
    public void onClickRateIt() {
        selectFeedbackOption(true);
        GiveFeedbackService.startFeedbackService(this, "", null, false, 2);
        Bundle bundle = new Bundle();
        bundle.putString("clicked_on", "feedback_play_store_button");
        this.analytics.logEvent("bottom_sheet_play_store_button", bundle);
        String packageName = getPackageName();
        // The market: scheme is tried first; if no app handles it, ActivityNotFoundException sends
        // the same package to the https store page.
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        finish();
    }

    @OnClick
    public void onClickSadImgView() {
        selectFeedbackOption(false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        analytics = FirebaseAnalytics.getInstance(this);
        setContentView(2131558439);
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(1);
        }
        this.isHomeFlow = getIntent().getBooleanExtra("EXTRA_FLOW_TYPE", false);
        ButterKnife.bind(this);
        // Both flags are still false here, so both views start with the unselected state text.
        this.happyLAView.setImageDrawable(getDrawable(2131231300));
        this.sadLAView.setImageDrawable(getDrawable(2131231298));
        com.bumptech.glide.c_2.s(this, this.textView, 2, null);
        com.bumptech.glide.c_2.s(this, this.button, 3, getString(2131952033));
        com.bumptech.glide.c_2.s(this, this.sadLAView, 3, getString(2131952186));
        com.bumptech.glide.c_2.s(this, this.happyLAView, 3, getString(2131952384));
        ViewCompat.setStateDescription(this.sadLAView, this.sadSelected ? getString(2131952482) : getString(2131952712));
        ViewCompat.setStateDescription(this.happyLAView, this.happySelected ? getString(2131952482) : getString(2131952712));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, writing false into a preferences file and key both named
        // ASK_USER_RATING; apply writes asynchronously.
        SharedPreferences.Editor edit = getSharedPreferences("ASK_USER_RATING", 0).edit();
        edit.putBoolean("ASK_USER_RATING", false);
        edit.apply();
    }

    /**
     * Sets exactly one flag and refreshes both state descriptions, so screen readers report the
     * new choice.
     */
    public final void setRatingSelection(boolean z) {
        if (z) {
            this.happySelected = true;
            this.sadSelected = false;
        } else {
            this.happySelected = false;
            this.sadSelected = true;
        }
        ViewCompat.setStateDescription(this.sadLAView, this.sadSelected ? getString(2131952482) : getString(2131952712));
        ViewCompat.setStateDescription(this.happyLAView, this.happySelected ? getString(2131952482) : getString(2131952712));
    }
}
