/*
 * ButterKnife binding for VirginToolbarExtended. ButterKnife.bind locates this class by its name
 * and calls the constructor with the toolbar as both target and root. The constructor fills six
 * view fields by finding each id under the root and checking its type. A missing view or a wrong
 * type fails with the field name in the message. unbind does nothing, so the fields keep their
 * views.
 */
package ca.dalnevan.mybenefits.views;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

public class VirginToolbarExtended_ViewBinding implements Unbinder {
    public VirginToolbarExtended_ViewBinding(VirginToolbarExtended virginToolbarExtended, View view) {
        // findRequiredViewAsType combines the find-then-cast steps written out separately for the
        // other fields.
        virginToolbarExtended.titleTextView = (TextView) Utils.findRequiredViewAsType(view, 2131363014, "field 'titleTextView'", TextView.class);
        virginToolbarExtended.subtitleTextView = (TextView) Utils.castView(Utils.findRequiredView(view, 2131363010, "field 'subtitleTextView'"),
                2131363010, "field 'subtitleTextView'", TextView.class);
        virginToolbarExtended.textButton = (TextView) Utils.castView(Utils.findRequiredView(view, 2131363013, "field 'textButton'"),
                2131363013, "field 'textButton'", TextView.class);
        virginToolbarExtended.actionButton = (ImageButton) Utils.castView(Utils.findRequiredView(view, 2131363008, "field 'actionButton'"),
                2131363008, "field 'actionButton'", ImageButton.class);
        virginToolbarExtended.imageButton = (ImageButton) Utils.castView(Utils.findRequiredView(view, 2131363009, "field 'imageButton'"),
                2131363009, "field 'imageButton'", ImageButton.class);
        virginToolbarExtended.btnBack = (ImageView) Utils.castView(Utils.findRequiredView(view, 2131361916, "field 'btnBack'"),
                2131361916, "field 'btnBack'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
