/*
 * Binds the about screen's toolbar, version text and background image from a layout into the
 * activity's fields, each looked up as required and cast to its widget type. No listeners are set
 * here; the activity wires the back button itself.
 */
package ca.dalnevan.mybenefits.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

public class VirginInfoActivity_ViewBinding implements Unbinder {
    public VirginInfoActivity_ViewBinding(VirginInfoActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", VirginToolbarExtended.class);
        target.versionView = Utils.castView(Utils.findRequiredView(source, R.id.versionView, "field 'versionView'"), R.id.versionView, "field 'versionView'", TextView.class);
        target.background = Utils.castView(Utils.findRequiredView(source, R.id.background, "field 'background'"), R.id.background, "field 'background'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
