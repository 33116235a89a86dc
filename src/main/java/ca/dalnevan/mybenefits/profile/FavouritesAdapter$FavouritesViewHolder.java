package ca.dalnevan.mybenefits.profile;

import B0.r0_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Favourites row holder. A tap opens the favourites editor only when profileActivity has been set.
 */
public class FavouritesAdapter$FavouritesViewHolder extends r0_2 {

  @BindView
  protected ImageView image;

  @BindView
  protected TextView text;

  @BindView
  LinearLayout rootLayout;

  public ProfileActivity profileActivity;

  public FavouritesAdapter$FavouritesViewHolder(View itemView) {
    super(itemView);
  }

	@OnClick
	public void goToEdit() {
		if(profileActivity == null) {
			return;
		}

		profileActivity.goToFavourites();
	}
}
