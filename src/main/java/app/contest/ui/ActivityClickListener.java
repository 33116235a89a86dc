package app.contest.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import ca.dalnevan.mybenefits.contest_automation.ContestNotificationActivity;
import ca.dalnevan.mybenefits.contest_automation.PhysicalGiftFormActivity;
import ca.dalnevan.mybenefits.entercontest.EnterContestActivity;
import ca.dalnevan.mybenefits.home.list.SpotlightViewHolderModernised;
import ca.dalnevan.mybenefits.home.list.viewholder.TapToRefreshViewHolder;
import ca.dalnevan.mybenefits.nearby.NearbyFragment;
import ca.dalnevan.mybenefits.profile.EditProfileImageActivity;
import ca.dalnevan.mybenefits.profile.FavouritesAdapter$FavouritesViewHolder;
import ca.dalnevan.mybenefits.regionalisation.FiltersActivity;
import ca.dalnevan.mybenefits.settings.ManageBiometricActivity;
import ca.dalnevan.mybenefits.settings.TncActivity;
import ca.dalnevan.mybenefits.views.CustomInputView;
import ca.dalnevan.mybenefits.views.DataInputView;

// The click listeners of several bindings, merged: kind picks the target's bound method.
public final class ActivityClickListener extends DebouncingOnClickListener {
    /**
     * Each kind expects its own target type. A mismatched pair throws ClassCastException on click.
     */
    public final int kind;
    public final Object target;

    public ActivityClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * DebouncingOnClickListener calls this and ignores repeat taps within its debounce window.
     */
    @Override
    public void doClick(View view) {
        // Any kind outside 0 to 11 falls through to DataInputView. A new binding needs its own
        // case here, or it will be cast to the wrong type.
        switch (kind) {
            case 0:
                ((EnterContestActivity) target).onRedeemClicked();
                return;
            case 1:
                ((SpotlightViewHolderModernised) target).setCarouselPlayingState();
                return;
            case 2:
                ((TapToRefreshViewHolder) target).onTapToRefreshCall();
                return;
            case 3:
                ((NearbyFragment) target).useCurrentLocation();
                return;
            case 4:
                ((EditProfileImageActivity) target).goBack();
                return;
            case 5:
                ((FavouritesAdapter$FavouritesViewHolder) target).goToEdit();
                return;
            case 6:
                ((FiltersActivity) target).onApplyBtnClick();
                return;
            case 7:
                ((ManageBiometricActivity) target).onBackClicked();
                return;
            case 8:
                ((TncActivity) target).onCloseClick();
                return;
            case 9:
                ((ContestNotificationActivity) target).clearAllNotification();
                return;
            case 10:
                ((PhysicalGiftFormActivity) target).claimReward();
                return;
            case 11:
                ((CustomInputView) target).onViewClick();
                return;
            default:
                ((DataInputView) target).onViewClick();
                return;
        }
    }
}
