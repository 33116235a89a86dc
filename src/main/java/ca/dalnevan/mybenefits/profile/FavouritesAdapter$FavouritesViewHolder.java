/*
 * Holds a favourites row in a RecyclerView: an image, a label and a root layout. Tapping the row
 * calls goToFavourites on the owning ProfileActivity. profileActivity must be set by whoever
 * creates the holder; while it is null, a tap does nothing.
 */
package ca.dalnevan.mybenefits.profile;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

public class FavouritesAdapter$FavouritesViewHolder extends RecyclerView.ViewHolder {

  @BindView(2131362714)
  protected ImageView image;

  @BindView(2131362715)
  protected TextView text;

  @BindView(2131362802)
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
