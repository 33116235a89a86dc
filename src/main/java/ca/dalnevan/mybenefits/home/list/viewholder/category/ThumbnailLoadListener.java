/*
 * Picasso callback attached to offer thumbnails. In mode 0, which the adapter uses for featured
 * offers, a successful load is replaced by a blurred copy of the loaded bitmap. Mode 1, which
 * bindOffer uses, and load errors do nothing.
 */
package ca.dalnevan.mybenefits.home.list.viewholder.category;

import jp.wasabeef.blurry.internal.BlurFactor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Callback;

import jp.wasabeef.blurry.internal.Blur;

public final class ThumbnailLoadListener implements Callback {

    public final int mode;
    public final CategoryAdapter$ViewHolder holder;

    public ThumbnailLoadListener(CategoryAdapter$ViewHolder holder, int mode) {
        this.mode = mode;

        this.holder = holder;
    }


    @Override
    public final void onError(Exception e) {
    }

    private void release() {
    }

    private void reset() {
    }

    @Override
    public final void onSuccess() {
        switch (mode) {
            case 0:

                Context context = holder.thumbnailImageView.getContext();


                View blurrLayout = new View(context);
                blurrLayout.setTag("c");

                BlurFactor bo = new BlurFactor();
                // holder.cornerRadius is read when the load finishes, not when it starts, and
                // serves as the blur radius. Sampling is 2, and the size is the bitmap's own.
                bo.radius = holder.cornerRadius;
                bo.sampling = 2;

                // The cast requires the view's current drawable to be a BitmapDrawable, or a
                // ClassCastException is thrown.
                Bitmap bm = ((BitmapDrawable) holder.thumbnailImageView.getDrawable()).getBitmap();
                ImageView iv =  holder.thumbnailImageView;

                Context mContext = iv.getContext();
                bo.width = bm.getWidth();
                bo.height = bm.getHeight();
                Drawable image = new BitmapDrawable(mContext.getResources(), Blur.of(mContext, bm, bo));

                iv.setImageDrawable(image);

                holder.thumbnailImageView.setVisibility(View.VISIBLE);

                break;
            default:
                break;
        }
    }

}
