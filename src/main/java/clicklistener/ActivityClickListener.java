package clicklistener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import ca.dalnevan.mybenefits.gamification.scratchnwin.ScratchNWinActivity;

// The scratch screen's bound clicks: 0 next, 1 the accessibility scratcher, 2 close.
public final class ActivityClickListener extends DebouncingOnClickListener {
    public final int kind;
    public final ScratchNWinActivity activity;

    public ActivityClickListener(ScratchNWinActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener calls this and drops repeat clicks that come in quick succession.
     */
    @Override
    public void doClick(View view) {
        switch (kind) {
            case 0:
                activity.onClickNext();
                return;
            case 1:
                activity.onAccessibilityScratcherClick();
                return;
            // Any kind other than 0 or 1 closes the screen, not only kind 2.
            default:
                activity.onClickClose();
                return;
        }
    }
}
