/*
 * Picasso completion callback for an offer row's thumbnail, whose behaviour is picked by mode.
 * Mode 0 swaps the loaded image for a blurred copy using the holder's blurRadius; any other mode,
 * such as the 1 passed by the view holder, leaves the image as loaded. Errors are ignored, so the
 * error drawable set on the request stays visible.
 */
package ca.dalnevan.mybenefits.regionalisation;

import jp.wasabeef.blurry.internal.BlurFactor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Callback;

import jp.wasabeef.blurry.internal.Blur;

public final class ThumbnailBlurListener implements Callback {
    public final int mode;
    public final FilterResultsOffersAdapter$ViewHolder holder;

    public ThumbnailBlurListener(FilterResultsOffersAdapter$ViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    private void onLoadStart() {}

    private void onLoadEnd() {}

    @Override
    public final void onError(Exception e) {
    }

    @Override
    public final void onSuccess() {
        switch (mode) {
            case 0:
                {
                    // Replace the loaded thumbnail with a blurred copy of itself
                    Context context = holder.thumbnailImageView.getContext();
                    new View(context).setTag("c");
                    BlurFactor options = new BlurFactor();
                    options.radius = holder.blurRadius;
                    options.sampling = 2;
                    // The cast requires Picasso to have set a BitmapDrawable; sampling 2 has
                    // Blurry blur a half-size copy, so a 400x300 bitmap is blurred at 200x150 and
                    // then drawn at the view's size.
                    Bitmap bitmap = ((BitmapDrawable) holder.thumbnailImageView.getDrawable()).getBitmap();
                    ImageView thumbnailImageView = holder.thumbnailImageView;
                    options.width = bitmap.getWidth();
                    options.height = bitmap.getHeight();
                    thumbnailImageView.setImageDrawable(new BitmapDrawable(context.getResources(),
                            Blur.of(thumbnailImageView.getContext(), bitmap, options)));
                    holder.thumbnailImageView.setVisibility(View.VISIBLE);
                    return;
                }
            default:
                {
                    return;
                }
        }
    }
}
