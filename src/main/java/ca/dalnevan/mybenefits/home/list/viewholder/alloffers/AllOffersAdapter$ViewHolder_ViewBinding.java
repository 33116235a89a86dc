/*
 * Connects AllOffersAdapter$ViewHolder to its inflated card view; ButterKnife.bind in the holder's
 * constructor finds this class by the holder's class name plus _ViewBinding. The constructor looks
 * up each required view by id, casts it to the declared widget type and stores it in the holder's
 * package-private field, so this class has to stay in the holder's package. findRequiredView
 * throws, naming the field, when an id is absent from the layout, so a layout that drops or
 * renames one of these ids fails when the holder is created.
 */
package ca.dalnevan.mybenefits.home.list.viewholder.alloffers;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;

import com.airbnb.lottie.LottieAnimationView;

import butterknife.internal.Utils;

public class AllOffersAdapter$ViewHolder_ViewBinding implements Unbinder {
    public AllOffersAdapter$ViewHolder_ViewBinding(AllOffersAdapter$ViewHolder allOffersAdapter$ViewHolder, View view) {
        // rootLayout serves as both a field and the click target, so the lookup message also names
        // onCardClick.
        View rootLayoutView = Utils.findRequiredView(view, R.id.rootLayout, "field 'rootLayout' and method 'onCardClick'");
        allOffersAdapter$ViewHolder.rootLayout = (RelativeLayout) Utils.castView(rootLayoutView, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
        // Taps on the card root reach onCardClick through CardClickListener.
        rootLayoutView.setOnClickListener(new CardClickListener(allOffersAdapter$ViewHolder));
        allOffersAdapter$ViewHolder.thumbnailImageView = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.thumbnailImageView, "field 'thumbnailImageView'"), R.id.thumbnailImageView, "field 'thumbnailImageView'", ImageView.class);
        allOffersAdapter$ViewHolder.gifImageView = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.gifImageView, "field 'gifImageView'"), R.id.gifImageView, "field 'gifImageView'", ImageView.class);
        allOffersAdapter$ViewHolder.animationView = (LottieAnimationView) Utils.castView(Utils.findRequiredView(view, R.id.animationView, "field 'animationView'"), R.id.animationView, "field 'animationView'", LottieAnimationView.class);
        allOffersAdapter$ViewHolder.hypeTextView = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.hypeTextView, "field 'hypeTextView'"), R.id.hypeTextView, "field 'hypeTextView'", TextView.class);
        allOffersAdapter$ViewHolder.frmlHypeTextView = (FrameLayout) Utils.castView(Utils.findRequiredView(view, R.id.frmlHypeTextView, "field 'frmlHypeTextView'"), R.id.frmlHypeTextView, "field 'frmlHypeTextView'", FrameLayout.class);
        allOffersAdapter$ViewHolder.descriptionTextView = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.txtvDescription, "field 'descriptionTextView'"), R.id.txtvDescription, "field 'descriptionTextView'", TextView.class);
    }

    /**
     * Nothing is released; the holder keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
