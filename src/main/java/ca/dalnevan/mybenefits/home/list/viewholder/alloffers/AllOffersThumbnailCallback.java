/*
 * Picasso completion callback for offer thumbnails, whose mode decides what happens next. With
 * mode 0, which the adapter uses for extraB "Y" offers, a successful load is replaced by a blurred
 * copy the size of the loaded bitmap, using the holder's cornerRadius as the blur radius. With
 * mode 1 or any other mode, and on every error, nothing happens.
 */
package ca.dalnevan.mybenefits.home.list.viewholder.alloffers;

import jp.wasabeef.blurry.internal.Blur;
import jp.wasabeef.blurry.internal.BlurFactor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Callback;

public final class AllOffersThumbnailCallback implements Callback {
    public final int mode;
    public final AllOffersAdapter$ViewHolder holder;


    public AllOffersThumbnailCallback(AllOffersAdapter$ViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void onError(Exception e) {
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
    public void onSuccess() {
        switch (mode) {
            case 0: {
                Context context = this.holder.thumbnailImageView.getContext();
                View view = new View(context);
                view.setTag("c");
                BlurFactor options = new BlurFactor();
                // cornerRadius is read now, so it reflects the holder's latest bind; for example,
                // 40 after extraC "40".
                options.radius = this.holder.cornerRadius;
                options.sampling = 2;

                // The loaded drawable must be a BitmapDrawable for this cast to succeed.
                Bitmap source1 = ((BitmapDrawable) this.holder.thumbnailImageView.getDrawable()).getBitmap();
                ImageView imageView1 = this.holder.thumbnailImageView;

                options.width = source1.getWidth();
                options.height = source1.getHeight();
                imageView1.setImageDrawable(new BitmapDrawable(context.getResources(), Blur.of(imageView1.getContext(), source1, options)));

                this.holder.thumbnailImageView.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                break;
            }
        }
    }

}
