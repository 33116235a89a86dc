/*
 * Finds the poster image in a page view by its id, stores it in the holder and sends its clicks
 * through PosterClickListener to onPosterImageClicked. findRequiredView fails if the view is
 * absent, and unbind does nothing, so the field and listener stay set.
 */
package ca.dalnevan.mybenefits.home.list;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ModernisedSpotlightAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ModernisedSpotlightAdapter$ViewHolder_ViewBinding(ModernisedSpotlightAdapter$ViewHolder target, View source) {
        View view = Utils.findRequiredView(source, 2131362903, "field 'imageView' and method 'onPosterImageClicked'");
        target.imageView = (ImageView) Utils.castView(view, 2131362903, "field 'imageView'", ImageView.class);
        view.setOnClickListener(new PosterClickListener(target));
    }

    @Override
    public void unbind() {
    }
}
