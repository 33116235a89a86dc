/*
 * Butter Knife binding for SpotlightAdapter$ViewHolder. The constructor finds the required
 * imageView in the source view and casts it to ImageView, and its description text names the field
 * and the click handler for error messages. unbind has nothing to release.
 */
package ca.dalnevan.mybenefits.home.list.viewholder.spotlight;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;

import butterknife.internal.Utils;

public class SpotlightAdapter$ViewHolder_ViewBinding implements Unbinder {

    public SpotlightAdapter$ViewHolder_ViewBinding(final SpotlightAdapter$ViewHolder target, View source) {
        ImageView imageView = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onPosterImageClicked'"), R.id.imageView, "field 'imageView'", ImageView.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
