/*
 * Binds the views of an offer card holder. Each field is looked up by id and cast to its type, and
 * the lookup throws with the field named when the view is missing or of another type. The root
 * layout both fills rootLayout and receives a CardClickListener, which is how onCardClick runs on
 * a tap. unbind leaves every field set.
 */
package ca.dalnevan.mybenefits.home.list.viewholder.category;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;

import com.airbnb.lottie.LottieAnimationView;

import butterknife.internal.Utils;

public class CategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CategoryAdapter$ViewHolder_ViewBinding(final CategoryAdapter$ViewHolder target, View source) {
    target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.offer_thumbnail, "field 'thumbnailImageView'", ImageView.class);
    target.gifImageView = Utils.castView(Utils.findRequiredView(source, R.id.offer_gif, "field 'gifImageView'"), R.id.offer_gif, "field 'gifImageView'", ImageView.class);
    target.animationView = Utils.castView(Utils.findRequiredView(source, R.id.animation_view, "field 'animationView'"), R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.hypeTextView = Utils.castView(Utils.findRequiredView(source, R.id.hype_offer_textView, "field 'hypeTextView'"), R.id.hype_offer_textView, "field 'hypeTextView'", TextView.class);
    target.frmlHypeTextView = Utils.castView(Utils.findRequiredView(source, R.id.frmlhype, "field 'frmlHypeTextView'"), R.id.frmlhype, "field 'frmlHypeTextView'", FrameLayout.class);
    target.descriptionTextView = Utils.castView(Utils.findRequiredView(source, R.id.description_textview, "field 'descriptionTextView'"), R.id.description_textview, "field 'descriptionTextView'", TextView.class);
    View view;
    // One lookup serves both the field and the click method, so the error description names both.
    view = Utils.findRequiredView(source, R.id.root_layout, "field 'rootLayout' and method 'onCardClick'");
    target.rootLayout = Utils.castView(view, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    view.setOnClickListener(new CardClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
