package ca.dalnevan.mybenefits.home.list.viewholder.alloffers;

import C6.k_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import q6.e_2;

/**
 * Callback for thumbnail loads. The mode selects the post-processing: 0 is the rounded new layout
 * and 1 is the legacy path.
 */
public final class AllOffersThumbnailCallback implements e_2 {
    public final int mode;
    public final AllOffersAdapter$ViewHolder holder;


    public AllOffersThumbnailCallback(AllOffersAdapter$ViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    /**
     * No mode does anything when a load fails.
     */
    @Override
    public void a() {
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }

        
    }

    @Override
    public void o() {
        switch (mode) {
            case 0: {
                Context context = this.holder.thumbnailImageView.getContext();
                View view = new View(context);
                view.setTag("c");
                k_2 options = new k_2();
                options.c = this.holder.cornerRadius;
                options.d = 2;

                // This assumes the loaded drawable is a BitmapDrawable. Any other type throws
                // ClassCastException.
                Bitmap source1 = ((BitmapDrawable) this.holder.thumbnailImageView.getDrawable()).getBitmap();
                ImageView imageView1 = this.holder.thumbnailImageView;

                // The output size matches the source bitmap, so only the corners change. The
                // radius comes from the holder's cornerRadius, for example 80.
                options.a = source1.getWidth();
                options.b = source1.getHeight();
                imageView1.setImageDrawable(new BitmapDrawable(context.getResources(), r6.e_2.y(imageView1.getContext(), source1, options)));

                this.holder.thumbnailImageView.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                break;
            }
        }
    }

}
