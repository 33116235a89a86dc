/*
 * Debounced click handler that sends a click on the profile screen to one ProfileActivity
 * navigation method, picked by the index fixed at construction, so one class can serve every bound
 * view.
 */
package app.profile.ui;

import ca.dalnevan.mybenefits.profile.ProfileActivity;

import butterknife.internal.DebouncingOnClickListener;

public final class ActivityClickListener extends DebouncingOnClickListener {
    public final int index;
    public final ProfileActivity activity;

    public ActivityClickListener(ProfileActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void doClick(android.view.View view) {
        // Indexes 0 to 5 each map to one action; any other index falls back to
        // onGetMyAccountClicked, the same target as 1.
        switch (index) {
            case 0:
                activity.goToEditProfile();
                break;
            case 1:
                activity.onGetMyAccountClicked();
                break;
            case 2:
                activity.goToFavourites();
                break;
            case 3:
                activity.goToEditProfileFromProgress();
                break;
            case 4:
                activity.goBack();
                break;
            case 5:
                activity.goToLogin();
                break;
            default:
                activity.onGetMyAccountClicked();
                break;
        }
    }
}
