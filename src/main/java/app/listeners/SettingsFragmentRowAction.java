/*
 * Sends each debounced click on a settings row in SettingsFragment to one fragment action, picked
 * by the index fixed at construction.
 */
package app.listeners;

import ca.dalnevan.mybenefits.settings.SettingsFragment;

public final class SettingsFragmentRowAction extends butterknife.internal.DebouncingOnClickListener {
    public final SettingsFragment fragment;
    /**
     * 0 about, 1 rate, 2 feedback, 3 privacy, 4 terms, 5 manage biometric. Any other value,
     * negatives included, signs out.
     */
    public final int index;

    public SettingsFragmentRowAction(SettingsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(android.view.View view) {
        switch (this.index) {
            case 0:
                fragment.openAboutVirgin();
                break;
            case 1:
                fragment.settingsRate();
                break;
            case 2:
                fragment.sendFeedback();
                break;
            case 3:
                fragment.settingsPrivacy();
                break;
            case 4:
                fragment.settingsTnC();
                break;
            case 5:
                fragment.openManageBiometric();
                break;
            default:
                fragment.settingsSignOut();
                break;
        }
    }
}
