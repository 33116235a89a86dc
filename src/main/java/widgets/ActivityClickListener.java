package widgets;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import ca.dalnevan.mybenefits.onboarding.MarketingConsentActivity;

/**
 * Button clicks bound by MarketingConsentActivity_ViewBinding: kind 0 accept, kind 1 decline.
 */
public final class ActivityClickListener extends DebouncingOnClickListener {
    public final Object target;
    public final int kind;

    public ActivityClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * The base class runs this and drops a click that follows another too soon, so a double tap
     * does not act twice.
     */
    @Override
    public final void doClick(View view) {
        switch (this.kind) {
            case 0:
                ((MarketingConsentActivity) this.target).onAccept();
                return;
            // Every kind other than 0 declines, not only 1; the target must be a
            // MarketingConsentActivity.
            default:
                ((MarketingConsentActivity) this.target).onDecline();
        }
    }
}
