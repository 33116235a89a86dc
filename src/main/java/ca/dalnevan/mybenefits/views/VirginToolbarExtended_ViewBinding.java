package ca.dalnevan.mybenefits.views;

import i1.b_2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

/**
 * Assigns every bound field of the toolbar by id from the inflated view, so each id must exist in
 * the layout with the matching widget type.
 */
public class VirginToolbarExtended_ViewBinding implements Unbinder {
    public VirginToolbarExtended_ViewBinding(VirginToolbarExtended virginToolbarExtended, View view) {
        // The title lookup goes through a different helper than the other fields, which are
        // fetched first and then cast to their class.
        virginToolbarExtended.titleTextView = (TextView) b_2.c(view, 2131363014, "field 'titleTextView'", TextView.class);
        virginToolbarExtended.subtitleTextView = (TextView) b_2.a(b_2.b(view, 2131363010, "field 'subtitleTextView'"),
                2131363010, "field 'subtitleTextView'", TextView.class);
        virginToolbarExtended.textButton = (TextView) b_2.a(b_2.b(view, 2131363013, "field 'textButton'"),
                2131363013, "field 'textButton'", TextView.class);
        virginToolbarExtended.actionButton = (ImageButton) b_2.a(b_2.b(view, 2131363008, "field 'actionButton'"),
                2131363008, "field 'actionButton'", ImageButton.class);
        virginToolbarExtended.imageButton = (ImageButton) b_2.a(b_2.b(view, 2131363009, "field 'imageButton'"),
                2131363009, "field 'imageButton'", ImageButton.class);
        virginToolbarExtended.btnBack = (ImageView) b_2.a(b_2.b(view, 2131361916, "field 'btnBack'"),
                2131361916, "field 'btnBack'", ImageView.class);
    }
}
