/*
 * Picasso callback for an offer card's thumbnail whose behaviour depends on mode. In mode 0, a
 * successful load replaces the thumbnail with a blurred copy. In any other mode, success opens the
 * offer when its region equals the adapter's pending category, then clears that category. A failed
 * load triggers no action in any mode.
 */
package ca.dalnevan.mybenefits.home.list.viewholder.special;

import jp.wasabeef.blurry.internal.BlurFactor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import jp.wasabeef.blurry.internal.Blur;

public final class SpecialImageCallback implements Callback {
    private final SpecialAdapter$ViewHolder holder;
    private final int mode;

    public SpecialImageCallback(SpecialAdapter$ViewHolder viewHolder, int mode) {
        this.mode = mode;
        holder = viewHolder;
    }

    @Override
    public final void onError(Exception e) {
        switch (mode) {
            case 0:
                c();
                break;
            case 1:
                b();
                break;
        }
    }

    private void b() {
    }

    @Override public final void onSuccess() {
        switch (mode) {
            case 0:
                Context context = holder.thumbnailImageView.getContext();
                View dummyView = new View(context);
                dummyView.setTag("c");

                // Replace the loaded thumbnail with a blurred copy
                BlurFactor params = new BlurFactor();
                // The blur radius comes from the holder's thumbnailSize, which is 80 unless
                // changed.
                params.radius = holder.thumbnailSize;
                params.sampling = 2;
                // The cast requires the drawable that Picasso set to be a BitmapDrawable.
                Bitmap snapshot = ((BitmapDrawable)holder.thumbnailImageView.getDrawable()).getBitmap();
                ImageView blurredImage = holder.thumbnailImageView;
                params.width = snapshot.getWidth();
                params.height = snapshot.getHeight();
                Bitmap newBitmap =  Blur.of(blurredImage.getContext(), snapshot, params);
                blurredImage.setImageDrawable(new BitmapDrawable(context.getResources(), newBitmap));

                holder.thumbnailImageView.setVisibility(View.VISIBLE);
                break;
            default:
                String adapterCategory = holder.adapter.category;
                // Example: an adapter category "Dining" and an offer region "Dining" select the
                // offer. Once the category has been cleared to null, nothing matches.
                boolean oneItemMatches = adapterCategory != null && adapterCategory.equals(holder.item.region);
                if (oneItemMatches) {
                    holder.fragment.onOfferSelected(holder.item, holder.category, holder.adapter.items);
                    SpecialAdapter adapter = holder.adapter;
                    // Cleared after the first match, so later thumbnail loads in the same adapter
                    // do not open an offer again.
                    adapter.category = null;
                }
                break;
        }
    }

    private void c() {
    }
}
