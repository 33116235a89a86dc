/*
 * Connects the settings activity's layout to its fields and click handlers. After the base binding
 * runs, each required view is looked up by id, cast to its field type and stored on the target.
 * Six rows also get a SettingsRowAction listener. The number passed with each row matches the
 * method named in that row's lookup message: 0 about, 1 rate, 2 feedback, 3 privacy, 4 terms and 5
 * sign out.
 */
package ca.dalnevan.mybenefits.settings;

import android.view.View;
import android.widget.TextView;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.home.BaseHomeActivity_ViewBinding;
import ca.dalnevan.mybenefits.views.NewSettingButton;
import ca.dalnevan.mybenefits.views.SettingButton;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import app.listeners.SettingsRowAction;

import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding extends BaseHomeActivity_ViewBinding {
    public SettingsActivity_ViewBinding(SettingsActivity target, View view) {
        super(target, view);
        // ButterKnife's findRequiredView fails when the id is not in the view, and castView fails
        // when the view has a different type. The quoted field text is used in that error message.
        target.toolbar = (VirginToolbarExtended) Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", VirginToolbarExtended.class);
        target.newOffersSwitch = (NewSettingButton) Utils.castView(Utils.findRequiredView(view, R.id.push_switch_new, "field 'newOffersSwitch'"), R.id.push_switch_new, "field 'newOffersSwitch'", NewSettingButton.class);
        target.nearbyOffersSwitch = (NewSettingButton) Utils.castView(Utils.findRequiredView(view, R.id.push_switch_nearby, "field 'nearbyOffersSwitch'"), R.id.push_switch_nearby, "field 'nearbyOffersSwitch'", NewSettingButton.class);
        // One lookup serves both the field and the listener, so the click handler sits on the same
        // view the field holds.
        View view2 = Utils.findRequiredView(view, R.id.settings_about_virgin, "field 'aboutVirginButton' and method 'openAboutVirgin'");
        target.aboutVirginButton = (SettingButton) Utils.castView(view2, R.id.settings_about_virgin, "field 'aboutVirginButton'", SettingButton.class);
        view2.setOnClickListener(new SettingsRowAction(target, 0));
        View view3 = Utils.findRequiredView(view, R.id.settings_rate, "field 'rateButton' and method 'settingsRate'");
        target.rateButton = (SettingButton) Utils.castView(view3, R.id.settings_rate, "field 'rateButton'", SettingButton.class);
        view3.setOnClickListener(new SettingsRowAction(target, 1));
        View view4 = Utils.findRequiredView(view, R.id.settings_feedback, "field 'feedbackButton' and method 'sendFeedback'");
        target.feedbackButton = (SettingButton) Utils.castView(view4, R.id.settings_feedback, "field 'feedbackButton'", SettingButton.class);
        view4.setOnClickListener(new SettingsRowAction(target, 2));
        View view5 = Utils.findRequiredView(view, R.id.settings_privacy, "field 'privacyButton' and method 'settingsPrivacy'");
        target.privacyButton = (SettingButton) Utils.castView(view5, R.id.settings_privacy, "field 'privacyButton'", SettingButton.class);
        view5.setOnClickListener(new SettingsRowAction(target, 3));
        View view6 = Utils.findRequiredView(view, R.id.settings_tnc, "field 'tncButton' and method 'settingsTnC'");
        target.tncButton = (SettingButton) Utils.castView(view6, R.id.settings_tnc, "field 'tncButton'", SettingButton.class);
        view6.setOnClickListener(new SettingsRowAction(target, 4));
        // The sign-out row is bound as a plain TextView, not a SettingButton. Its listener number
        // 5 matches settingsSignOut in the lookup message.
        View view7 = Utils.findRequiredView(view, R.id.settings_sign_out, "field 'signOutButton' and method 'settingsSignOut'");
        target.signOutButton = (TextView) Utils.castView(view7, R.id.settings_sign_out, "field 'signOutButton'", TextView.class);
        view7.setOnClickListener(new SettingsRowAction(target, 5));
    }
}
