/*
 * Feeds redeemed-offer rows for one tab to a RecyclerView; the tab is chosen by mode. setOffers
 * picks which incoming offers the mode keeps, fills allItems, copies it into originalItems and
 * points filteredItems at the same list. The search filter, the expiring-soon filter and the
 * recent filter then rebuild filteredItems from originalItems and notify the view.
 * onBindViewHolder fills each row from allItems, choosing its title, subtitle, colour and image
 * from the offer's details. onCreateViewHolder wires each row to the owning fragment.
 */
package app.benefits.ui;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import util.StringUtils;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import ca.dalnevan.mybenefits.models.OfferDetails;
import ca.dalnevan.mybenefits.models.RedeemedOffer;
import ca.dalnevan.mybenefits.mybenefits.BenefitsFragment;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import formatting.OfferFormatter;

public final class OfferAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Rows the view binds from; setOffers replaces its contents.
     */
    public final ArrayList allItems = new ArrayList();
    /**
     * Copy of allItems taken in setOffers. Every filter reads from here, so turning a filter off
     * refills the full set from it.
     */
    public ArrayList originalItems = new ArrayList();
    /**
     * After setOffers this is the same list object as allItems, so the filters that clear and
     * refill it also rewrite allItems.
     */
    public ArrayList filteredItems = new ArrayList();
    /**
     * Captured once when the adapter is created. filterExpiringSoon and the default branch of
     * filterRecent measure against this moment, not against the time of the call.
     */
    public final Calendar calendar = Calendar.getInstance();
    /**
     * Passed to each new OfferViewHolder; if it is still null, row clicks do nothing.
     */
    public BenefitsFragment fragment;
    /**
     * Fixed at construction. It selects which offers setOffers keeps, which list getItemCount
     * counts and whether rows are bound as active.
     */
    public final int mode;
    /**
     * Search filter in mode 0, the offer-list mode, which reads originalItems and writes
     * filteredItems.
     */
    public final OfferFilter offerFilter = new OfferFilter(this, 0);


    public OfferAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // Modes 0, 1, 3, 4 and 5 count filteredItems; any other mode, such as 2, counts allItems.
        switch (this.mode) {
            case 0:
                return this.filteredItems.size();
            case 1:
                return this.filteredItems.size();
            case 3:
                return this.filteredItems.size();
            case 4:
                return this.filteredItems.size();
            case 5:
                return this.filteredItems.size();
        }
        return this.allItems.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Expired offers get type 2 and all others type 3; both types use the same row layout and
        // holder.
        return ((OfferItem) this.allItems.get(i)).expired ? 2 : 3;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int colorRes;
        String offerTypeText = "";
        OfferItem offerItem = (OfferItem) this.allItems.get(i);
        int itemType = getItemViewType(i);
        if (itemType == 2 || itemType == 3) {
            OfferViewHolder holder = (OfferViewHolder) viewHolder;
            RedeemedOffer offer = offerItem.offer;

            // Only mode 2 shows offers as not active
            boolean active;
            switch (this.mode) {
                case 2:
                    active = false;
                    break;
                default:
                    active = true;
            }

            holder.offer = offer;
            holder.active = active;
            OfferDetails offerDetails = offerItem.offer.getDetails();
            TextView detailsText = holder.detailsView;
            TextView expiryText = holder.expiryView;
            TextView titleText = holder.titleView;
            ImageView imageView = holder.imageView;
            if (offerDetails != null) {
                // Contests get no overflow menu button; all other offers show it.
                if (offerDetails.isContest()) {
                    holder.menuButton.setVisibility(View.GONE);
                } else {
                    holder.menuButton.setVisibility(View.VISIBLE);
                }

                // A non-empty claimed-offer header title is used instead of the plain title.
                if (StringUtils.isNotEmpty(offerDetails.getVmMaClaimedOfferHdrTitle())) {
                    titleText.setText(offerDetails.getVmMaClaimedOfferHdrTitle());
                } else {
                    titleText.setText(offerDetails.getTitle());
                }

                // The expiry text comes back as HTML, so it is parsed before display.
                detailsText.setText(Html.fromHtml(OfferFormatter.getExpiryText(offerItem.offer.getDetails(), true)));
                // Offers that are expiring or carry a win text use one colour resource; all others
                // use the other.
                if (offerItem.offer.isRedeemedOfferExpiring()
                        || StringUtils.isNotEmpty(offerItem.offer.getDetails().getVmMaClaimedOfferWinText())) {
                    colorRes = 2131100714;
                } else {
                    colorRes = 2131100759;
                }
                detailsText.setTextColor(
                        ContextCompat.getColor(viewHolder.itemView.getContext(), colorRes));

                OfferDetails typeDetails = offerItem.offer.getDetails();
                // The subtitle is filled only when the offer has an expiration date; otherwise it
                // stays empty. Category "PLAY TO WIN" uses a fixed string resource. Other
                // categories use their own offer-type text and fall back to OfferFormatter's
                // subtitle.
                if (typeDetails != null && offerItem.offer.getExpirationDate() != null) {
                    if ("PLAY TO WIN".equals(typeDetails.getCategory())) {
                        offerTypeText = expiryText.getContext().getString(2131952612);
                    } else {
                        if (StringUtils.isNotEmpty(typeDetails.getVmMaOfferTypeText())) {
                            offerTypeText = typeDetails.getVmMaOfferTypeText();
                        } else {
                            offerTypeText = OfferFormatter.getSubtitle(typeDetails);
                        }
                    }
                }
                expiryText.setText(offerTypeText);

                // Images are tried in this order: small hero image, then the main image URL, then
                // the thumbnail, then the placeholder drawable alone. The first two are fitted and
                // centre-cropped; the thumbnail loads at its own size.
                if (StringUtils.isNotEmpty(offerDetails.getHeroImageSmall())) {
                    RequestCreator imReq = Picasso.get().load(offerDetails.getHeroImageSmall());
                    imReq.placeholder(2131755020);
                    imReq.fit().centerCrop();
                    imReq.into(imageView, null);

                } else if (StringUtils.isNotEmpty(offerDetails.getImageUrl())) {
                    RequestCreator imReq = Picasso.get().load(offerDetails.getImageUrl());
                    imReq.placeholder(2131755020);
                    imReq.fit().centerCrop();
                    imReq.into(imageView, null);

                } else if (offerDetails.hasThumbImageUrl()) {
                    RequestCreator imReq = Picasso.get().load(offerDetails.getThumbImageUrl());
                    imReq.placeholder(2131755020);
                    imReq.into(imageView, null);

                } else {
                    Picasso.get().load(2131755020).into(imageView, null);
                }
                // Returning here skips the blanking below, which runs only for offers without
                // details.
                return;
            }
            // With no details, all three texts are cleared so a recycled row shows nothing stale,
            // and a fallback drawable is loaded.
            titleText.setText("");
            detailsText.setText("");
            expiryText.setText("");
            Picasso.get().load(2131231257).into(imageView, null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        BenefitsFragment benefitsFragment = this.fragment;
        // Each row is wired to the owning fragment so its clicks can open or update the offer.
        return new OfferViewHolder(benefitsFragment,
                LayoutInflater.from(viewGroup.getContext()).inflate(2131558477, viewGroup, false));
    }

    @Override
    public Filter getFilter() {
        return this.offerFilter;
    }

    // Keeps only offers that expire within 7 days when enabled
    public final void filterExpiringSoon(boolean enabled) {
        // Formatting today's date and parsing it back truncates the captured time to midnight, so
        // day counts start at the beginning of the day.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String date = df.format(this.calendar.getTime());
        try {
            Date currentDate = df.parse(date);
            this.filteredItems.clear();
            if (enabled) {
                for (int i = 0; i < this.originalItems.size(); i++) {
                    Date expiry = ((OfferItem) this.originalItems.get(i)).offer.getExpirationDate();
                    // TimeUnit.convert truncates toward zero. An expiry 7 days 23 hours after
                    // midnight counts as 7 and is kept; one 8 days after counts as 8 and is
                    // dropped. Offers already past give a negative count and are kept too. Offers
                    // with no expiration date are never kept.
                    if (expiry != null && (int) TimeUnit.DAYS.convert(expiry.getTime() - currentDate.getTime(), TimeUnit.MILLISECONDS) <= 7) {
                        this.filteredItems.add((OfferItem) this.originalItems.get(i));
                    }
                }
            } else {
                this.filteredItems.addAll(this.originalItems);
            }
            notifyDataSetChanged();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    // Keeps only offers redeemed within the last 48 hours when enabled
    public void filterRecent(boolean enabled) {
        Date date;

        // Mode 1 measures against the current time; every other mode measures against the calendar
        // captured at construction.
        switch (this.mode) {
            case 1:
                date = Calendar.getInstance().getTime();
                this.filteredItems.clear();
                if (enabled) {
                    for (int i = 0; i < this.originalItems.size(); i++) {
                        // 172800000 ms is 48 hours. An offer redeemed at any point from 48 hours
                        // ago up to now is kept. When the filter is enabled, getRedeemedOn must
                        // return a date for every item.
                        if (date.getTime() - ((OfferItem) this.originalItems.get(i)).offer.getRedeemedOn().getTime() <= 172800000L) {
                            this.filteredItems.add((OfferItem) this.originalItems.get(i));
                        }
                    }
                } else {
                    // Turning the filter off restores every offer from the copy.
                    this.filteredItems.addAll(this.originalItems);
                }
                notifyDataSetChanged();
                return;
            default:
                date = this.calendar.getTime();
                this.filteredItems.clear();
                if (enabled) {
                    for (int i = 0; i < this.originalItems.size(); i++) {
                        if (date.getTime() - ((OfferItem) this.originalItems.get(i)).offer.getRedeemedOn().getTime() <= 172800000L) {
                            this.filteredItems.add((OfferItem) this.originalItems.get(i));
                        }
                    }
                } else {
                    this.filteredItems.addAll(this.originalItems);
                }
                notifyDataSetChanged();
        }
    }

    /**
     * Applies a search query to the list (see OfferFilter mode 0).
     */
    public final void load(String query) {
        // Android's Filter runs this on a background thread. The result reaches filteredItems
        // later, on the main thread, through OfferFilter.publishResults.
        this.offerFilter.filter(query);
    }

    public final void containsOffer(String str) {
        for (int i = 0; i < this.allItems.size(); i++) {
            if (this.allItems.get(i) != null
                    && ((OfferItem) this.allItems.get(i)).offer.offerid.equalsIgnoreCase(str)) {
                return;
            }
        }
    }

    /**
     * Expects a list of RedeemedOffer; any other element type fails the cast. In every mode only
     * offers with details are kept. allItems is then replaced, originalItems is copied from it,
     * filteredItems is pointed at it and the view is refreshed. An empty input leaves all three
     * lists empty.
     */
    public void setOffers(List list) {
        OfferItem offerItem;

        switch (this.mode) {
            case 1:
                ArrayList offerItems = new ArrayList();
                // Mode 1 keeps every offer with details except expired contests. For example, an
                // expired non-contest offer stays, while an expired contest is dropped.
                for (RedeemedOffer offer : (ArrayList<RedeemedOffer>) list) {
                    if (offer.getDetails() != null
                            && (!offer.isContest() || !offer.isExpired())) {
                        offerItems.add(new OfferItem(offer));
                    }
                }

                this.allItems.clear();
                if (!offerItems.isEmpty()) {
                    this.allItems.addAll(offerItems);
                }

                // This is a copy, not the same list, so later filtering of filteredItems can
                // always refill from the full set.
                this.originalItems = new ArrayList(this.allItems);
                this.filteredItems = this.allItems;
                notifyDataSetChanged();
                return;

            case 2:
                ArrayList items = new ArrayList();
                // Mode 2 keeps only unexpired offers.
                for (RedeemedOffer offer : (ArrayList<RedeemedOffer>) list) {
                    if (offer.getDetails() != null && !offer.isExpired()) {
                        offerItem = new OfferItem(offer);
                        if (!offer.isExpired()) {
                            items.add(offerItem);
                        }
                    }
                }

                this.allItems.clear();
                if (!items.isEmpty()) {
                    this.allItems.addAll(items);
                }

                this.originalItems = new ArrayList(this.allItems);
                this.filteredItems = this.allItems;
                notifyDataSetChanged();
                return;

            case 3:
                ArrayList contestItems = new ArrayList();
                // Mode 3 keeps only unexpired contests.
                for (RedeemedOffer offer : (ArrayList<RedeemedOffer>) list) {
                    if (offer.getDetails() != null
                            && (!offer.isContest() || !offer.isExpired())) {
                        offerItem = new OfferItem(offer);
                        if (offer.isContest()) {
                            contestItems.add(offerItem);
                        }
                    }
                }

                this.allItems.clear();
                if (!contestItems.isEmpty()) {
                    this.allItems.addAll(contestItems);
                }

                this.originalItems = new ArrayList(this.allItems);
                this.filteredItems = this.allItems;
                notifyDataSetChanged();
                return;

            case 4:
                ArrayList regularItems = new ArrayList();
                for (RedeemedOffer offer : (ArrayList<RedeemedOffer>) list) {
                    if (offer.getDetails() != null && (!offer.isContest() || !offer.isExpired())) {
                        offerItem = new OfferItem(offer);
                        // Mode 4 keeps regular offers only, leaving out contests, game children
                        // and contest-winner rewards. getMaIsBralaTecReward must not be null.
                        if (!(offer.isContest() || offer.isGameChild() || offer.getDetails().getMaIsBralaTecReward().equals("Y"))) {
                            regularItems.add(offerItem);
                        }
                    }
                }

                this.allItems.clear();
                if (!regularItems.isEmpty()) {
                    this.allItems.addAll(regularItems);
                }

                this.originalItems = new ArrayList(this.allItems);
                this.filteredItems = this.allItems;
                notifyDataSetChanged();
                return;

            default:
                // The remaining modes keep unexpired offers that are game children or whose
                // getMaIsBralaTecReward value is "Y"; that value must not be null here either.
                ArrayList rewardItems = new ArrayList();
                for (RedeemedOffer offer : (ArrayList<RedeemedOffer>) list) {
                    if (offer.getDetails() != null && !offer.isExpired()) {
                        offerItem = new OfferItem(offer);
                        if (offer.isGameChild() || offer.getDetails().getMaIsBralaTecReward().equals("Y")) {
                            rewardItems.add(offerItem);
                        }
                    }
                }
                this.allItems.clear();
                if (!rewardItems.isEmpty()) {
                    this.allItems.addAll(rewardItems);
                }

                this.originalItems = new ArrayList(this.allItems);
                this.filteredItems = this.allItems;
                notifyDataSetChanged();
        }
    }
}
