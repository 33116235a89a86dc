/*
 * Sends each debounced click on a settings row in SettingsActivity to one activity action, picked
 * by the index fixed at construction.
 */
package app.listeners;

import ca.dalnevan.mybenefits.settings.SettingsActivity;

public final class SettingsRowAction extends butterknife.internal.DebouncingOnClickListener {
    public final SettingsActivity activity;
    /**
     * 0 about, 1 rate, 2 feedback, 3 privacy, 4 terms. This class has no biometric entry, so 5 and
     * any other value sign out.
     */
    public final int index;

    public SettingsRowAction(SettingsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void doClick(android.view.View view) {
        switch (this.index) {
            case 0:
                activity.openAboutVirgin();
                break;
            case 1:
                activity.settingsRate();
                break;
            case 2:
                activity.sendFeedback();
                break;
            case 3:
                activity.settingsPrivacy();
                break;
            case 4:
                activity.settingsTnC();
                break;
            default:
                activity.settingsSignOut();
                break;
        }
    }
}
