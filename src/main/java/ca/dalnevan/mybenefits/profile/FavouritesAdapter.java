/*
 * Shows a list of favourite category strings as tiles in a RecyclerView for ProfileActivity.
 * onCreateViewHolder inflates each row and binds its views with ButterKnife. onBindViewHolder then
 * labels the tile with the translated string and picks an icon for the four known favourite types.
 * Any other entry becomes an add tile that carries a link to the activity. The favourites list
 * must be set before the adapter is attached.
 */
package ca.dalnevan.mybenefits.profile;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.models.FavouriteType;

import java.util.ArrayList;

import util.AnalyticsBundles;

public final class FavouritesAdapter extends RecyclerView.Adapter {
				/**
				 * getItemCount reads its size, so it must be non-null once the adapter is
				 * attached. Each entry serves both as the translation key and as the value
				 * compared with the FavouriteType copy values.
				 */
				public ArrayList favourites;
				public ProfileActivity activity;
				/**
				 * Used here only as a Context, for the translation lookup and the add-favourite
				 * string.
				 */
				public ProfileActivity appContext;

				@Override
				public final int getItemCount() {
								return favourites.size();
				}

				@Override
				public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
								FavouritesAdapter$FavouritesViewHolder h = (FavouritesAdapter$FavouritesViewHolder) holder;
								String s = (String) favourites.get(position);

								ProfileActivity activity = this.activity;
								Context appContext = this.appContext;

								// Holders are recycled, so this is cleared on every bind and only
								// the add tile sets it again. Without the reset, a reused add-tile
								// holder would keep the activity link on a category tile.
								h.profileActivity = null;

								h.text.setText(VirginApplication.getComponent(appContext)
											.getSettings()
											.getTranslation(s));

								// Called with a null last argument on every bind; only the
								// add-tile branch repeats the call with its own string.
								com.bumptech.glide.c_2.s(h.rootLayout.getContext(), h.rootLayout,
										3,
										null);

								// Matching is on copyValue, not on the translated label, so any
								// value outside these four falls through to the add tile. Each
								// branch sets background and padding as well as the image, because
								// a recycled holder may still carry the add tile's halo and 70 px
								// padding.
								if (s.equals(FavouriteType.FASHION.copyValue)) {
												h.image.setImageResource(R.drawable.ic_clothes);

												Drawable drawable = ContextCompat.getDrawable(h.image.getContext(), R.drawable.circle_blue);

												h.image.setBackground(drawable);

												h.image.setPadding(60, 60, 60, 60);
								} else if (s.equals(FavouriteType.FOOD.copyValue)) {
												h.image.setImageResource(R.drawable.ic_food);

												Drawable drawable = ContextCompat.getDrawable(h.image.getContext(), R.drawable.circle_blue);

												h.image.setBackground(drawable);

												h.image.setPadding(60, 60, 60, 60);
								} else if (s.equals(FavouriteType.ENTERTAINMENT.copyValue)) {
												h.image.setImageResource(R.drawable.ic_entertainment);

												Drawable drawable = ContextCompat.getDrawable(h.image.getContext(), R.drawable.circle_blue);

												h.image.setBackground(drawable);

												h.image.setPadding(60, 60, 60, 60);
								} else if (s.equals(FavouriteType.TRAVEL.copyValue)) {
												h.image.setImageResource(R.drawable.ic_travel);

												Drawable drawable = ContextCompat.getDrawable(h.image.getContext(), R.drawable.circle_blue);

												h.image.setBackground(drawable);

												h.image.setPadding(60, 60, 60, 60);
								} else {
												// Any other entry is the tile that opens the profile screen
												h.profileActivity = activity;

												Drawable drawable = ContextCompat.getDrawable(h.image.getContext(), R.drawable.circle_halo);

												h.image.setBackground(drawable);

												h.image.setImageResource(R.drawable.ic_add_circle_outline);

												// Padding is in pixels; 70 against the category
												// tiles' 60 shrinks the add icon inside its halo.
												h.image.setPadding(70, 70, 70, 70);

												com.bumptech.glide.c_2.s(h.rootLayout.getContext(), h.rootLayout,
														3,
														appContext.getString(R.string.profile_add_favourite));
								}
				}

				@Override
				public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
								// Inflated with attachToRoot false because RecyclerView attaches
								// the row itself.
								View view = AnalyticsBundles.inflate(parent, R.layout.item_favourite, parent, false);
								FavouritesAdapter$FavouritesViewHolder f = new FavouritesAdapter$FavouritesViewHolder(view);

								// Binding must happen before the holder is returned, since
								// onBindViewHolder immediately uses its text, image and rootLayout
								// fields.
								ButterKnife.bind(f, view);

								return f;
				}
}
