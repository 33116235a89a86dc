/*
 * Binds PartnerLocation items to cards for the nearby list. Each card shows the partner's name,
 * address, city and a formatted distance. Each card also gets its own PartnerClickListener
 * carrying the cache, strings, fragment and featured area, so a tap can open that partner's
 * offers. Holders are inflated from one layout and their views are bound with ButterKnife.
 */
package ca.dalnevan.mybenefits.nearby;

import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.shared.DataCache;
import app.shared.LocalizedStrings;

import butterknife.ButterKnife;

import ca.dalnevan.mybenefits.models.PartnerLocation;

import java.text.NumberFormat;
import java.util.ArrayList;

public final class PartnerLocationAdapter extends RecyclerView.Adapter {
   public final Activity activity;
   public final DataCache cache;
   public final String featuredArea;
   public final NearbyFragment fragment;
   public final LocalizedStrings resources;
   /**
    * The caller's list is stored as given, not copied. Every element must be a PartnerLocation,
    * because onBindViewHolder casts it.
    */
   public final ArrayList items;

   public PartnerLocationAdapter(ArrayList items, DataCache cache, LocalizedStrings resources, Activity activity, String featuredArea, NearbyFragment fragment) {
      this.items = items;
      this.cache = cache;
      this.resources = resources;
      this.activity = activity;
      this.featuredArea = featuredArea;
      this.fragment = fragment;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      NearbyAdapter$NearbyViewHolder holder = (NearbyAdapter$NearbyViewHolder)viewHolder;
      PartnerLocation location = (PartnerLocation)this.items.get(position);
      holder.itemView.setClickable(true);
      // A fresh listener is set on every bind, so a recycled holder always opens the location it
      // currently shows.
      holder.itemView.setOnClickListener(new PartnerClickListener(this.cache, this.resources, location, this.fragment, this.featuredArea));
      holder.titleTextView.setText(location.partnerName);
      holder.addressTextView.setText(location.address);
      holder.cityTextView.setText(location.city);
      TextView distanceTextView = holder.distanceTextView;
      float distance = location.distance;
      // Distances of 1000 or more are shown in kilometres with at most one decimal, in the default
      // locale's format: 1530 becomes "1.5 km". Smaller values are rounded to whole metres, so
      // 999.6 becomes "1000 m" rather than switching to kilometres.
      NumberFormat numberFormat = NumberFormat.getInstance();
      numberFormat.setMaximumFractionDigits(1);
      String distanceText;
      if (distance >= 1000.0F) {
         distanceText = numberFormat.format((double)(distance / 1000.0F)) + " km";
      } else {
         distanceText = Math.round(distance) + " m";
      }

      distanceTextView.setText(distanceText);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView attaches the item view itself.
      View view = LayoutInflater.from(this.activity).inflate(2131558647, parent, false);
      NearbyAdapter$NearbyViewHolder holder = new NearbyAdapter$NearbyViewHolder(view);
      Context context = view.getContext();
      // ButterKnife.bind fills the holder's view fields, and this must happen before the next line
      // reads wholeContainer.
      ButterKnife.bind(holder, view);
      com.bumptech.glide.c_2.s(context, holder.wholeContainer, 3, null);
      return holder;
   }
}
