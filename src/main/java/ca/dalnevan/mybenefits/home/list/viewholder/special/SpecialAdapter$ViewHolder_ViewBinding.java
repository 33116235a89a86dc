/*
 * Fills each view field of an offer card from the inflated layout by resource id and casts it to
 * its declared type. It also wires clicks on rootLayout to onCardClick through a
 * SpecialClickListener. The holder's constructor triggers this through ButterKnife.bind before it
 * touches rootLayout. A missing view or a mismatched type throws from the Utils helpers, and the
 * message names the field.
 */
package ca.dalnevan.mybenefits.home.list.viewholder.special;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import butterknife.internal.Utils;

public class SpecialAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SpecialAdapter$ViewHolder_ViewBinding(SpecialAdapter$ViewHolder communityViewHolder, View view) {
        communityViewHolder.thumbnailImageView = (ImageView) Utils.findRequiredViewAsType(view, 2131361973, "field 'thumbnailImageView'", ImageView.class);
        communityViewHolder.gifImageView = (ImageView) Utils.castView(Utils.findRequiredView(view, 2131361972, "field 'gifImageView'"), 2131361972, "field 'gifImageView'", ImageView.class);
        communityViewHolder.animationView = (LottieAnimationView) Utils.castView(Utils.findRequiredView(view, 2131361885, "field 'animationView'"), 2131361885, "field 'animationView'", LottieAnimationView.class);
        communityViewHolder.hypeTextView = (TextView) Utils.castView(Utils.findRequiredView(view, 2131362307, "field 'hypeTextView'"), 2131362307, "field 'hypeTextView'", TextView.class);
        communityViewHolder.frmlHypeTextView = (FrameLayout) Utils.castView(Utils.findRequiredView(view, 2131362251, "field 'frmlHypeTextView'"), 2131362251, "field 'frmlHypeTextView'", FrameLayout.class);
        communityViewHolder.descriptionTextView = (TextView) Utils.castView(Utils.findRequiredView(view, 2131361971, "field 'descriptionTextView'"), 2131361971, "field 'descriptionTextView'", TextView.class);
        // rootLayout is both a field and the click target, so the view is kept in a local variable
        // to attach the listener after the cast.
        View findViewById = Utils.findRequiredView(view, 2131362802, "field 'rootLayout' and method 'onCardClick'");
        communityViewHolder.rootLayout = (RelativeLayout) Utils.castView(findViewById, 2131362802, "field 'rootLayout'", RelativeLayout.class);
        // The listener keeps a reference to this holder, so clicks on the view reach the holder
        // bound to it.
        findViewById.setOnClickListener(new SpecialClickListener(communityViewHolder));
        communityViewHolder.offerTag = (TextView) Utils.castView(Utils.findRequiredView(view, 2131362589, "field 'offerTag'"), 2131362589, "field 'offerTag'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
