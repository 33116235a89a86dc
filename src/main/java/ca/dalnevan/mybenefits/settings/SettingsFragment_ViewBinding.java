/*
 * Wires the settings fragment's views from an inflated layout. Each required view is looked up by
 * id, cast to its expected widget type and stored in the fragment's field. The seven button rows
 * also get a click listener: a SettingsFragmentRowAction holding the fragment and an index from 0
 * to 6, and only that index tells the rows apart. The two push switches are bound as fields only
 * and get no listener here.
 */
package ca.dalnevan.mybenefits.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.views.NewSettingButton;
import ca.dalnevan.mybenefits.views.SettingButton;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import app.listeners.SettingsFragmentRowAction;

public class SettingsFragment_ViewBinding implements Unbinder {
    public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
        // ButterKnife's required lookups throw at bind time when an id is absent from the layout
        // or the view has another type; the quoted description strings only feed that error
        // message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", VirginToolbarExtended.class);
        target.newOffersSwitch = Utils.castView(Utils.findRequiredView(source, R.id.push_new_offers_switch, "field 'newOffersSwitch'"), R.id.push_new_offers_switch, "field 'newOffersSwitch'", NewSettingButton.class);
        target.nearbyOffersSwitch = Utils.castView(Utils.findRequiredView(source, R.id.push_nearby_offers_switch, "field 'nearbyOffersSwitch'"), R.id.push_nearby_offers_switch, "field 'nearbyOffersSwitch'", NewSettingButton.class);
        // One view reference is cast into the field and then given the listener, so the stored
        // field and the click target are the same widget.
        View view = Utils.findRequiredView(source, R.id.aboutVirginButton, "field 'aboutVirginButton' and method 'openAboutVirgin'");
        target.aboutVirginButton = Utils.castView(view, R.id.aboutVirginButton, "field 'aboutVirginButton'", SettingButton.class);
        // Indices run 0 to 6 in this order: about, rate, feedback, privacy, terms, biometrics,
        // sign out. Each description string names the method intended for that row, so reordering
        // these blocks changes which row gets which index.
        view.setOnClickListener(new SettingsFragmentRowAction(target, 0));
        view = Utils.findRequiredView(source, R.id.rateButton, "field 'rateButton' and method 'settingsRate'");
        target.rateButton = Utils.castView(view, R.id.rateButton, "field 'rateButton'", SettingButton.class);
        view.setOnClickListener(new SettingsFragmentRowAction(target, 1));
        view = Utils.findRequiredView(source, R.id.feedbackButton, "field 'feedbackButton' and method 'sendFeedback'");
        target.feedbackButton = Utils.castView(view, R.id.feedbackButton, "field 'feedbackButton'", SettingButton.class);
        view.setOnClickListener(new SettingsFragmentRowAction(target, 2));
        view = Utils.findRequiredView(source, R.id.privacyButton, "field 'privacyButton' and method 'settingsPrivacy'");
        target.privacyButton = Utils.castView(view, R.id.privacyButton, "field 'privacyButton'", SettingButton.class);
        view.setOnClickListener(new SettingsFragmentRowAction(target, 3));
        view = Utils.findRequiredView(source, R.id.tncButton, "field 'tncButton' and method 'settingsTnC'");
        target.tncButton = Utils.castView(view, R.id.tncButton, "field 'tncButton'", SettingButton.class);
        view.setOnClickListener(new SettingsFragmentRowAction(target, 4));
        view = Utils.findRequiredView(source, R.id.manage_biometrics, "field 'manageBiometrics' and method 'openManageBiometric'");
        target.manageBiometrics = Utils.castView(view, R.id.manage_biometrics, "field 'manageBiometrics'", SettingButton.class);
        view.setOnClickListener(new SettingsFragmentRowAction(target, 5));
        view = Utils.findRequiredView(source, R.id.signOutButton, "field 'signOutButton' and method 'settingsSignOut'");
        // Sign out is bound as a plain TextView, unlike the other rows, so its field offers no
        // SettingButton methods.
        target.signOutButton = Utils.castView(view, R.id.signOutButton, "field 'signOutButton'", TextView.class);
        view.setOnClickListener(new SettingsFragmentRowAction(target, 6));
    }

    @Override
    public void unbind() {
    }
}
