/*
 * Delivers the result of a data load to one of three screens chosen by variant. For the two
 * settings screens, an Auth result sets the sign-in state and switches the button label and the
 * visible settings rows. For the terms screen, a system config result loads its terms HTML into
 * the web view. A missing result is treated as signed out on the settings screens and is ignored
 * on the terms screen.
 */
package ca.dalnevan.mybenefits.settings;

import android.view.View;

import ca.dalnevan.mybenefits.api.responses.virgin.GetSystemConfigResponse;
import ca.dalnevan.mybenefits.models.Auth;

import app.shared.DataCallback;

public final class SettingsCallback implements DataCallback {
    // 0 serves SettingsActivity, 1 SettingsFragment, any other value TncActivity
    public final int variant;
    /**
     * Cast to the screen type that matches variant on each callback; a mismatch fails with
     * ClassCastException.
     */
    public final Object target;

    public SettingsCallback(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    private void doNothing() {
    }

    @Override
    public void onDataLoaded(Object obj) {
        int i = this.variant;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                SettingsActivity settingsActivity = (SettingsActivity) obj2;
                // hasLocations is set on every load, whether or not the user is signed in.
                settingsActivity.hasLocations = true;
                // Signed in means the Auth has a sign-in token. That case shows the sign-out
                // label, the new offers switch and the push settings; otherwise the connect label
                // is shown.
                boolean has = ((Auth) obj).hasSignInToken();
                settingsActivity.signedIn = has;
                if (has) {
                    settingsActivity.signOutButton.setText(settingsActivity.textFormatter.getTranslation("settings_menu_signout_label"));
                    settingsActivity.newOffersSwitch.setVisibility(View.VISIBLE);
                    settingsActivity.bindPushSettings();
                    return;
                }
                settingsActivity.signOutButton.setText(settingsActivity.textFormatter.getTranslation("settings_menu_connect_label"));
                return;
            case 1:
                SettingsFragment settingsFragment = (SettingsFragment) obj2;
                settingsFragment.hasLocations = true;
                boolean has2 = ((Auth) obj).hasSignInToken();
                settingsFragment.signedIn = has2;
                if (has2) {
                    settingsFragment.signOutButton.setText(settingsFragment.getTranslation("settings_menu_signout_label"));
                    settingsFragment.newOffersSwitch.setVisibility(View.VISIBLE);
                    // signedIn is already true here, so resumeFlag alone decides whether the
                    // biometrics row shows.
                    if (settingsFragment.resumeFlag && settingsFragment.signedIn) {
                        settingsFragment.manageBiometrics.setVisibility(View.VISIBLE);
                    } else {
                        settingsFragment.manageBiometrics.setVisibility(View.GONE);
                    }
                    SettingsFragment.showPushSettings(settingsFragment);
                    return;
                }
                // A signed-out user never sees the biometrics row.
                settingsFragment.manageBiometrics.setVisibility(View.GONE);
                settingsFragment.signOutButton.setText(settingsFragment.getTranslation("settings_menu_connect_label"));
                return;
            default:
                // Nothing changes when the config has no terms or the display string is null.
                if (((GetSystemConfigResponse) obj).hasTnc()) {
                    String displayString = ((GetSystemConfigResponse) obj).getTnc().getDisplayString();
                    // The static page address of TncActivity is used as the base URL for the
                    // loaded HTML.
                    String termsUrl = TncActivity.pageUrl;
                    TncActivity tncActivity = (TncActivity) obj2;
                    if (displayString != null) {
                        // The display string is rendered as HTML content against the page base address.
                        tncActivity.webView.loadDataWithBaseURL(termsUrl, displayString, "text/html", "UTF-8", null);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onDataMissing() {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                SettingsActivity settingsActivity = (SettingsActivity) obj;
                settingsActivity.hasLocations = true;
                settingsActivity.signOutButton.setText(settingsActivity.textFormatter.getTranslation("settings_menu_connect_label"));
                return;
            case 1:
                SettingsFragment settingsFragment = (SettingsFragment) obj;
                settingsFragment.hasLocations = true;
                settingsFragment.manageBiometrics.setVisibility(View.GONE);
                settingsFragment.signOutButton.setText(settingsFragment.getTranslation("settings_menu_connect_label"));
                return;
            default:
                return;
        }
    }
}
