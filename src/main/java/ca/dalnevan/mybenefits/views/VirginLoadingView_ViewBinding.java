/*
 * Binds the three loading images by resource id. One that is missing or of another type fails with
 * the field name in the message.
 */
package ca.dalnevan.mybenefits.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class VirginLoadingView_ViewBinding implements Unbinder {
    public VirginLoadingView_ViewBinding(VirginLoadingView target, View view) {
        // These ids match the @BindView values on the view's fields.
        target.imageOne = (ImageView) Utils.findRequiredViewAsType(view, 2131363096, "field 'imageOne'", ImageView.class);
        target.imageTwo = (ImageView) Utils.castView(
                Utils.findRequiredView(view, 2131363098, "" +
                        "field 'imageTwo'"), 2131363098, "field 'imageTwo'", ImageView.class);
        target.imageThree = (ImageView) Utils.castView(Utils.findRequiredView(view, 2131363097, "field 'imageThree'"), 2131363097, "field 'imageThree'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
