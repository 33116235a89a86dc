/*
 * Binds FavouritesViewHolder's image, text and root layout from the row view; all three are
 * required, so a missing id throws during binding. The image view also gets an
 * ActivityClickListener, which is the route to goToEdit. unbind does nothing, so the holder keeps
 * its view references and its listener.
 */
package ca.dalnevan.mybenefits.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.contest.ui.ActivityClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FavouritesAdapter$FavouritesViewHolder_ViewBinding implements Unbinder {
  public FavouritesAdapter$FavouritesViewHolder_ViewBinding(
      final FavouritesAdapter$FavouritesViewHolder target, View source) {
    View view;
    view = Utils.findRequiredView(source, 2131362714, "field 'image' and method 'goToEdit'");
    target.image = Utils.castView(view, 2131362714, "field 'image'", ImageView.class);
    view.setOnClickListener(new ActivityClickListener(target, 5));

    target.text = Utils.castView(Utils.findRequiredView(source, 2131362715, "field 'text'"), 2131362715, "field 'text'", TextView.class);
    target.rootLayout = Utils.castView(Utils.findRequiredView(source, 2131362802, "field 'rootLayout'"), 2131362802, "field 'rootLayout'", LinearLayout.class);
  }

    @Override
    public void unbind() {
    }
}
