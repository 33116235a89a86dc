/*
 * Runs a rating prompt in which the user picks a happy or a sad face and then opens either the
 * app's store page or the feedback screen. The face handlers swap texts, images and the animation,
 * log to Firebase Analytics and call selectMood, which keeps the two flags mutually exclusive and
 * updates the accessibility state descriptions. onClickBtn picks its action from the current
 * button text, so its result depends on which face was chosen last. Every exit path reports to
 * GiveFeedbackService before finishing.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.settings.remote.GiveFeedbackService;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;
import util.AnalyticsBundles;

public class RatingDialogActivity extends AppCompatActivity {

    public boolean isHappy = false;
    public boolean isSad = false;
    public FirebaseAnalytics analytics;
    @BindView(R.id.fakeViewAnywhereElse)
    View fakeView,handleClose;
    @BindView(R.id.sadLAView)
    LottieAnimationView animationView,happyLAView,sadLAView;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.btnRateApp)
    Button button;

    /**
     * The analytics instance is fetched in onCreate, once the activity has a base Context.
     */
    public RatingDialogActivity() {
    }

    /**
     * Both outside-tap handlers and onClickClose pass 4 as the last argument, while onClickBtn
     * passes 3 on the feedback path and 2 on the store path.
     */
    @OnClick
    public void onClickAnywhereElse() {
        GiveFeedbackService.startFeedbackService(this, "", null, false, 4);
        finish();
    }

    @OnClick
    public void onClickAnywhereElse2() {
        GiveFeedbackService.startFeedbackService(this, "", null, false, 4);
        finish();
    }

    @OnClick
    public void onClickBtn() {
        String str = VirginApplication.getComponent(this).getSettings().getTranslation("menu_give_feedback_label");
        // The button holds this label only after onClickSadImgView has set it. After a happy tap
        // it holds the rate-it label, so the else branch opens the store.
        if (this.button.getText().equals(str)) {
            Bundle bundle = AnalyticsBundles.bundleOf("clicked_on", "feedback_let_us_know_button");
            GiveFeedbackService.startFeedbackService(this, "", null, false, 3);
            analytics.logEvent("bottom_sheet_let_us_know_button", bundle);
            startActivity(new Intent(this, GiveFeedbackActivity.class));
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("clicked_on", "feedback_play_store_button");
            analytics.logEvent("bottom_sheet_play_store_button", bundle);
            String packageName = getPackageName();
            GiveFeedbackService.startFeedbackService(this, "", null, false, 2);
            try {
                // The market: URI needs an app that can handle it. Without one,
                // ActivityNotFoundException is thrown and the web store page is opened instead.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
        // Runs after both branches, so the dialog closes whether the store or the feedback screen
        // was opened.
        finish();
    }

    @OnClick
    public void onClickClose() {
        GiveFeedbackService.startFeedbackService(this, "", null, false, 4);
        finish();
    }

    @OnClick
    public void onClickHappyImgView() {
        Bundle bundle = AnalyticsBundles.bundleOf("clicked_on", "feedback_happy_button");
        analytics.logEvent("bottom_sheet_happy_button_click", bundle);
        // The event is logged on every tap, but the texts, images and animation are set only when
        // happy was not already selected.
        if (!isHappy) {
            textView2.setText(VirginApplication.getComponent(this).getSettings().getTranslation("settings_feedback_dialog_text_happy"));
            button.setText(VirginApplication.getComponent(this).getSettings().getTranslation("action_rate_it"));
            com.bumptech.glide.c_2.s(this, button, 3, VirginApplication.getComponent(this).getSettings().getTranslation("action_rate_it"));
            animationView.setVisibility(View.VISIBLE);
            // A repeat count of 0 plays the animation once.
            animationView.setRepeatCount(0);
            animationView.playAnimation();
            button.setVisibility(View.VISIBLE);
            happyLAView.setImageDrawable(getDrawable(R.drawable.happy_smiley));
            sadLAView.setImageDrawable(getDrawable(R.drawable.sad_smiley_visible));
        }
        selectMood(true);
    }
    @OnClick
    public void onClickSadImgView() {
        Bundle bundle = AnalyticsBundles.bundleOf("clicked_on", "feedback_sad_button");
        analytics.logEvent("bottom_sheet_sad_button_click", bundle);
        // The animation is stopped and hidden on every sad tap, even when sad was already
        // selected.
        animationView.cancelAnimation();
        animationView.setVisibility(View.INVISIBLE);
        if (!isSad) {
            textView2.setText(VirginApplication.getComponent(this).getSettings().getTranslation("settings_feedback_dialog_text_sad"));
            button.setText(VirginApplication.getComponent(this).getSettings().getTranslation("menu_give_feedback_label"));
            button.setVisibility(View.VISIBLE);
            com.bumptech.glide.c_2.s(this, button, 3, VirginApplication.getComponent(this).getSettings().getTranslation("menu_give_feedback_label"));
            sadLAView.setImageDrawable(getDrawable(R.drawable.sad_smiley));
            happyLAView.setImageDrawable(getDrawable(R.drawable.happy_smiley_visible));
        }
        selectMood(false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fetched here, before ButterKnife.bind attaches the click handlers, because each handler
        // logs through this instance.
        analytics = FirebaseAnalytics.getInstance(this);
        setContentView(R.layout.activity_rating_dialog);
        // The fixed orientation request is skipped on API 26 only.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(1);
        }
        ButterKnife.bind(this);
        happyLAView.setImageDrawable(getDrawable(R.drawable.happy_smiley));
        sadLAView.setImageDrawable(getDrawable(R.drawable.sad_smiley));
        com.bumptech.glide.c_2.s(this, button, 3, getString(R.string.accessibility_content_dialog_rating_okay));
        com.bumptech.glide.c_2.s(this, sadLAView, 3, getString(R.string.accessibility_screen_give_feedback_content_radio_button_one));
        com.bumptech.glide.c_2.s(this, happyLAView, 3, getString(R.string.accessibility_screen_give_feedback_content_radio_button_two));
        // Both flags start false, so both faces are first described as not selected.
        ViewCompat.setStateDescription(sadLAView, isSad ? getString(R.string.accessibility_role_selected) : getString(R.string.accessibility_role_not_selected));
        ViewCompat.setStateDescription(happyLAView, isHappy ? getString(R.string.accessibility_role_selected) : getString(R.string.accessibility_role_not_selected));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Cleared on every resume. apply() updates the in-memory value at once and writes to disk
        // asynchronously.
        SharedPreferences.Editor edit = getSharedPreferences("ASK_USER_RATING", 0).edit();
        edit.putBoolean("ASK_USER_RATING", false);
        edit.apply();
    }

    public final void selectMood(boolean z) {
        // Exactly one of the two flags is true after this call. The state descriptions below let
        // accessibility services announce which face is selected.
        if (z) {
            this.isHappy = true;
            this.isSad = false;
        } else {
            this.isHappy = false;
            this.isSad = true;
        }
        ViewCompat.setStateDescription(sadLAView, isSad ? getString(R.string.accessibility_role_selected) : getString(R.string.accessibility_role_not_selected));
        ViewCompat.setStateDescription(happyLAView, isHappy ? getString(R.string.accessibility_role_selected) : getString(R.string.accessibility_role_not_selected));
    }
}
