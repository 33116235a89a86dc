/*
 * Supplies the pages of a spotlight carousel, one per OfferRecord in items. HomeListAdapter sets
 * items, homeFragment and source; each new page takes the source current at its creation, while
 * homeFragment and the offer are set on every bind. Binding loads the poster URL held in offerType
 * with Picasso, using the default poster as placeholder and on error.
 */
package ca.dalnevan.mybenefits.home.list;

import androidx.recyclerview.widget.RecyclerView;

import android.view.ViewGroup;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.home.HomeFragment;

import java.util.List;

import app.offers.OfferRecord;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class SpotlightPagerAdapter extends RecyclerView.Adapter {

    /**
     * Must be set before the pager asks for its count, since getItemCount reads its size directly.
     */
    public List items;
    public HomeFragment homeFragment;
    public String source;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModernisedSpotlightAdapter$ViewHolder(this,
                util.AnalyticsBundles.inflate(parent, 2131558693, parent,
                        false), source);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ModernisedSpotlightAdapter$ViewHolder offerHolder = (ModernisedSpotlightAdapter$ViewHolder) holder;
        offerHolder.homeFragment = homeFragment;
        offerHolder.offer = (OfferRecord) items.get(position);

        // Offers with a null offerType get the default poster, so a recycled page does not keep its
        // old poster.
        if (offerHolder.offer.offerType != null) {
            // If building or starting the URL request throws, the default poster is loaded
            // instead, so a bad URL value does not break binding.
            try {
                RequestCreator request = Picasso.get().load(offerHolder.offer.offerType);
                request.error(R.drawable.default_poster);
                request.placeholder(R.drawable.default_poster);
                request.into(offerHolder.imageView, null);
            } catch (Exception ex) {
                RequestCreator request = Picasso.get().load(R.drawable.default_poster);
                request.error(R.drawable.default_poster);
                request.placeholder(R.drawable.default_poster);
                request.into(offerHolder.imageView, null);
            }
        } else {
            RequestCreator request = Picasso.get().load(R.drawable.default_poster);
            request.error(R.drawable.default_poster);
            request.placeholder(R.drawable.default_poster);
            request.into(offerHolder.imageView, null);
        }
        offerHolder.imageView.setContentDescription(offerHolder.offer.offerCode);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
