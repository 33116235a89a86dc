package app.promocode;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import ca.dalnevan.mybenefits.brataDex.PromoCodeFragment;

/**
 * Clicks bound by PromoCodeFragment_ViewBinding: kind 0 back, 1 share, 2 get the gift card.
 */
public final class PromoCodeAction extends DebouncingOnClickListener {
    public final PromoCodeFragment fragment;
    public final int kind;

    public PromoCodeAction(PromoCodeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * DebouncingOnClickListener drops a second click that arrives before the main loop has run
     * again.
     */
    @Override
    public final void doClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.onBackButtonClicked();
                return;
            case 1:
                this.fragment.openShare();
                return;
            // Any kind other than 0 and 1 takes the gift-card path, not only 2.
            default:
                this.fragment.onClickGetGiftCard();
        }
    }
}
