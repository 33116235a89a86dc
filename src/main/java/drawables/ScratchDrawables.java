package drawables;

import ca.dalnevan.mybenefits.R;

// The bundled pictures of the scratch game, two of each (one is picked at random): the scratch
// cover, and the result shown under it when nothing better comes with the offer.
public final class ScratchDrawables {
    private ScratchDrawables() {
    }

    /**
     * Each array has length 2, so a random index must be 0 or 1. The thank-you pictures reuse the
     * lost picture.
     */
    public static final int[] scratchBackgrounds = {R.drawable.scratch_cover, R.drawable.scratch_cover};
    public static final int[] winImages = {R.drawable.game_won, R.drawable.game_won};
    public static final int[] tryAgainImages = {R.drawable.game_lost, R.drawable.game_lost};
    public static final int[] thankYouImages = {R.drawable.game_lost, R.drawable.game_lost};
}
