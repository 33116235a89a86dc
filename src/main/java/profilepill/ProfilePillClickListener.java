package profilepill;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import ca.dalnevan.mybenefits.views.profile.ProfilePillViewModernised;

/**
 * Clicks on the profile pill: 0 the avatar, 1 the location filter icon, 2 the notification area.
 */
public final class ProfilePillClickListener extends DebouncingOnClickListener {
    public final ProfilePillViewModernised target;
    public final int kind;

    public ProfilePillClickListener(ProfilePillViewModernised target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * DebouncingOnClickListener calls doClick only for clicks its debounce lets through, so a
     * quick double tap runs once.
     */
    @Override
    public final void doClick(View v) {
        // kind is fixed at construction. Any value other than 0 or 1, not only 2, goes to the
        // notification area.
        switch (kind) {
            case 0:
                target.onProfilePillClick();
                return;
            case 1:
                target.onLocationFilterImageViewClick();
                return;
            default:
                target.notificationIconClick();
        }
    }
}
