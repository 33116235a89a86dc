package ca.dalnevan.mybenefits.home.list.viewholder.category;

import blur.BlurOptions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import imageloader.ImageLoadListener;

import blurutil.BlurUtils;

/**
 * Image load callback for offer thumbnails. Mode 0 blurs the loaded bitmap in place; any other
 * mode does nothing.
 */
public final class ThumbnailLoadListener implements ImageLoadListener {

    public final int mode;
    public final CategoryAdapter$ViewHolder holder;

    public ThumbnailLoadListener(CategoryAdapter$ViewHolder holder, int mode) {
        this.mode = mode;

        this.holder = holder;
    }


    @Override
    public final void onLoadStarted() {
    }

    private void release() {
    }

    private void reset() {
    }

    @Override
    public final void onResourceReady() {
        switch (mode) {
            case 0:

                // The cast assumes the loaded drawable is a BitmapDrawable; an animated or vector
                // result throws a ClassCastException.
                Context context = holder.thumbnailImageView.getContext();


                View blurrLayout = new View(context);
                blurrLayout.setTag("c");

                BlurOptions bo = new BlurOptions();
                bo.radius = holder.cornerRadius;
                // The blur radius is cornerRadius and the sampling is 2; width and height are
                // taken from the source bitmap.
                bo.sampling = 2;

                Bitmap bm = ((BitmapDrawable) holder.thumbnailImageView.getDrawable()).getBitmap();
                ImageView iv =  holder.thumbnailImageView;

                Context mContext = iv.getContext();
                bo.width = bm.getWidth();
                bo.height = bm.getHeight();
                Drawable image = new BitmapDrawable(mContext.getResources(), BlurUtils.blur(mContext, bm, bo));

                // Replaces the loaded image with its blurred copy.
                iv.setImageDrawable(image);

                holder.thumbnailImageView.setVisibility(View.VISIBLE);

                break;
            default:
                break;
        }
    }

}
