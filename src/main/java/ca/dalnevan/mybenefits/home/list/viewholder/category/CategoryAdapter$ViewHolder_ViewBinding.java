package ca.dalnevan.mybenefits.home.list.viewholder.category;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;

import com.airbnb.lottie.LottieAnimationView;

import binding.ViewBindingUtils;

/**
 * Finds each required view by id and assigns it to the holder; a missing id or wrong view type
 * fails at construction.
 */
public class CategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CategoryAdapter$ViewHolder_ViewBinding(final CategoryAdapter$ViewHolder target, View source) {
    target.thumbnailImageView = ViewBindingUtils.findRequiredViewAsType(source, R.id.offer_thumbnail, "field 'thumbnailImageView'", ImageView.class);
    target.gifImageView = ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(source, R.id.offer_gif, "field 'gifImageView'"), R.id.offer_gif, "field 'gifImageView'", ImageView.class);
    target.animationView = ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(source, R.id.animation_view, "field 'animationView'"), R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.hypeTextView = ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(source, R.id.hype_offer_textView, "field 'hypeTextView'"), R.id.hype_offer_textView, "field 'hypeTextView'", TextView.class);
    target.frmlHypeTextView = ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(source, R.id.frmlhype, "field 'frmlHypeTextView'"), R.id.frmlhype, "field 'frmlHypeTextView'", FrameLayout.class);
    target.descriptionTextView = ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(source, R.id.description_textview, "field 'descriptionTextView'"), R.id.description_textview, "field 'descriptionTextView'", TextView.class);
    View view;
    // The root layout is both a field and the click target, so its listener is attached from the
    // same lookup.
    view = ViewBindingUtils.findRequiredView(source, R.id.root_layout, "field 'rootLayout' and method 'onCardClick'");
    target.rootLayout = ViewBindingUtils.castRequiredView(view, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    // Clicks on the root layout reach onCardClick, which returns early until a fragment has been
    // set.
    view.setOnClickListener(new CardClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
