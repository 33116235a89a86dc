/*
 * Sends each debounced click on a rating dialog view to one RatingDialogActivity method, picked by
 * the index fixed at construction.
 */
package app.listeners;

import ca.dalnevan.mybenefits.settings.RatingDialogActivity;

public final class RatingDialogClickAction extends butterknife.internal.DebouncingOnClickListener {
    public final RatingDialogActivity activity;
    /**
     * 0 is the sad image, 1 the happy image, 2 the button, and 3 and 4 the two outside-area
     * handlers. Any other value, negatives included, closes the dialog.
     */
    public final int index;

    public RatingDialogClickAction(RatingDialogActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void doClick(android.view.View view) {
        switch (this.index) {
            case 0:
                activity.onClickSadImgView();
                break;
            case 1:
                activity.onClickHappyImgView();
                break;
            case 2:
                activity.onClickBtn();
                break;
            case 3:
                activity.onClickAnywhereElse();
                break;
            case 4:
                activity.onClickAnywhereElse2();
                break;
            default:
                activity.onClickClose();
                break;
        }
    }
}
