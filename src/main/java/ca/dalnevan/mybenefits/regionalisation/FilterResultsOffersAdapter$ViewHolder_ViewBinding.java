/*
 * Wires a result row's child views into the view holder's fields by ID and makes the row's root
 * layout clickable. Lookups go through ButterKnife's Utils, so a missing ID or a view of the wrong
 * type throws an IllegalStateException when the holder is created, with the field description in
 * the message.
 */
package ca.dalnevan.mybenefits.regionalisation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;

import com.airbnb.lottie.LottieAnimationView;

import butterknife.internal.Utils;

public class FilterResultsOffersAdapter$ViewHolder_ViewBinding implements Unbinder {
    public FilterResultsOffersAdapter$ViewHolder_ViewBinding(FilterResultsOffersAdapter$ViewHolder target, View source) {
        // The root view is both stored and given the click listener, so taps on the row that no
        // child consumes reach the holder's onCardClick through CardClickListener.
        View view = Utils.findRequiredView(source, R.id.rl_benefit_row, "field 'rootLayout' and method 'onCardClick'");
        target.rootLayout = (RelativeLayout) Utils.castView(view, R.id.rl_benefit_row, "field 'rootLayout'", RelativeLayout.class);
        view.setOnClickListener(new CardClickListener(target));
        view = Utils.findRequiredView(source, R.id.iv_thumbnail, "field 'thumbnailImageView'");
        target.thumbnailImageView = (ImageView) Utils.castView(view, R.id.iv_thumbnail, "field 'thumbnailImageView'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.iv_thumbnail_gif, "field 'gifImageView'");
        target.gifImageView = (ImageView) Utils.castView(view, R.id.iv_thumbnail_gif, "field 'gifImageView'", ImageView.class);

        // This ID must match the @BindView on animationView in the view holder, since both refer
        // to the same numeric resource.
        view = Utils.findRequiredView(source, 2131361885, "field 'animationView'");
        target.animationView = (LottieAnimationView) Utils.castView(view, 2131361885, "field 'animationView'", LottieAnimationView.class);

        view = Utils.findRequiredView(source, R.id.hype_text, "field 'hypeTextView'");
        target.hypeTextView = (TextView) Utils.castView(view, R.id.hype_text, "field 'hypeTextView'", TextView.class);

        view = Utils.findRequiredView(source, R.id.frml_hype_text, "field 'frmlHypeTextView'");
        target.frmlHypeTextView = (FrameLayout) Utils.castView(view, R.id.frml_hype_text, "field 'frmlHypeTextView'", FrameLayout.class);

        view = Utils.findRequiredView(source, R.id.tv_description, "field 'descriptionTextView'");
        target.descriptionTextView = (TextView) Utils.castView(view, R.id.tv_description, "field 'descriptionTextView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
