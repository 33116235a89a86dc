package ca.dalnevan.mybenefits.home.list;

/**
 * Click handler that sends poster image clicks to the holder.
 */
public final class PosterClickListener extends i1.a_2 {

    public final ModernisedSpotlightAdapter$ViewHolder holder;

    public PosterClickListener(ModernisedSpotlightAdapter$ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void a() {
        this.holder.onPosterImageClicked();
    }
}
