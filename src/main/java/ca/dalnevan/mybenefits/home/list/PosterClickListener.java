/*
 * Forwards poster clicks to the page holder; the ButterKnife base class decides which clicks to
 * debounce and calls doClick for the rest.
 */
package ca.dalnevan.mybenefits.home.list;

public final class PosterClickListener extends butterknife.internal.DebouncingOnClickListener {

    public final ModernisedSpotlightAdapter$ViewHolder holder;

    public PosterClickListener(ModernisedSpotlightAdapter$ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void doClick(android.view.View view) {
        this.holder.onPosterImageClicked();
    }
}
