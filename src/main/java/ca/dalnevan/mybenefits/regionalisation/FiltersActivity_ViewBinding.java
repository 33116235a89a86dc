/*
 * Assigns the filter screen's toolbar, both filter recycler views, the apply button and the
 * see-all text to FiltersActivity fields by ID, and attaches an ActivityClickListener built with
 * the activity and 6 to the apply button. ButterKnife's Utils throws an IllegalStateException
 * carrying the field description when an ID is missing or the view is of another type, so the
 * layout must contain every one of these IDs.
 */
package ca.dalnevan.mybenefits.regionalisation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import app.contest.ui.ActivityClickListener;

import butterknife.internal.Utils;

public class FiltersActivity_ViewBinding implements Unbinder {
    public FiltersActivity_ViewBinding(FiltersActivity target, View source) {
        target.toolbar = (VirginToolbarExtended) Utils.findRequiredViewAsType(source, R.id.filter_toolbar, "field 'toolbar'", VirginToolbarExtended.class);
        View view = Utils.findRequiredView(source, R.id.rv_filters_provinces, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) Utils.castView(view, R.id.rv_filters_provinces, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rv_filters_benefits, "field 'benefitsRecyclerView'");
        target.benefitsRecyclerView = (RecyclerView) Utils.castView(view, R.id.rv_filters_benefits, "field 'benefitsRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_apply, "field 'applyButton' and method 'onApplyBtnClick'");
        target.applyButton = (Button) Utils.castView(view, R.id.btn_apply, "field 'applyButton'", Button.class);
        // The listener goes on the looked-up view itself, which is the same object stored in
        // applyButton.
        view.setOnClickListener(new ActivityClickListener(target, 6));
        view = Utils.findRequiredView(source, R.id.txt_see_all, "field 'seeAllTextView'");
        target.seeAllTextView = (TextView) Utils.castView(view, R.id.txt_see_all, "field 'seeAllTextView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
