package ca.dalnevan.mybenefits.home.list.viewholder.spotlight;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;

import i1.b_2;

public class SpotlightAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Always throws after looking up the image view, so constructing this binding never completes.
     */
    public SpotlightAdapter$ViewHolder_ViewBinding(final SpotlightAdapter$ViewHolder target, View source) {
        ImageView imageView = (ImageView) b_2.a(b_2.b(source, R.id.imageView, "field 'imageView' and method 'onPosterImageClicked'"), R.id.imageView, "field 'imageView'", ImageView.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
