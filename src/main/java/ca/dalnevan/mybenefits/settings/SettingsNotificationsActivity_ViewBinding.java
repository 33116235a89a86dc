/*
 * Binds the notification settings screen's toolbar, two header rows and two switch rows from a
 * layout into the activity's fields. Each view is looked up as required and cast to its widget
 * type, and binding fails if one is missing. No listeners are set here; the switches get their
 * change listeners in the activity's onCreate.
 */
package ca.dalnevan.mybenefits.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.views.SettingButton;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

public class SettingsNotificationsActivity_ViewBinding implements Unbinder {
    public SettingsNotificationsActivity_ViewBinding(SettingsNotificationsActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", VirginToolbarExtended.class);
        // Headers and switches are all SettingButton, so changing one of them to another widget
        // type in the layout makes castView fail at bind time.
        target.newOffersHeaders = Utils.castView(Utils.findRequiredView(source, R.id.new_offers_headers, "field 'newOffersHeaders'"), R.id.new_offers_headers, "field 'newOffersHeaders'", SettingButton.class);
        target.newOffersSwitch = Utils.castView(Utils.findRequiredView(source, R.id.new_offers_switch, "field 'newOffersSwitch'"), R.id.new_offers_switch, "field 'newOffersSwitch'", SettingButton.class);
        target.nearbyOffersHeaders = Utils.castView(Utils.findRequiredView(source, R.id.nearby_offers_headers, "field 'nearbyOffersHeaders'"), R.id.nearby_offers_headers, "field 'nearbyOffersHeaders'", SettingButton.class);
        target.nearbyOffersSwitch = Utils.castView(Utils.findRequiredView(source, R.id.nearby_offers_switch, "field 'nearbyOffersSwitch'"), R.id.nearby_offers_switch, "field 'nearbyOffersSwitch'", SettingButton.class);
    }

    @Override
    public void unbind() {
    }
}
