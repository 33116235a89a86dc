package callbacks;

import app.shared.DataCallback;

import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.profile.ProfileActivity;

/**
 * Receives asynchronous cache loads; kind 3 is ProfileActivity's Profile load, which keeps the
 * loaded profile on the screen.
 */
public final class ProfileChangeListener implements DataCallback {
    public final Object target;
    public final int kind;

    public ProfileChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Casts without checking: target must be a ProfileActivity and obj a Profile.
     */
    @Override
    public final void onDataLoaded(Object obj) {
        ((ProfileActivity) target).profile = (Profile) obj;
    }

    /**
     * A missing entry leaves the profile already on screen as it is.
     */
    @Override
    public final void onDataMissing() {
    }
}
