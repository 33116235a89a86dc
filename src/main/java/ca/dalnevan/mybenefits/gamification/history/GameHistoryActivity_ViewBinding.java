/*
 * Fills the six view fields of a GameHistoryActivity from its root view, looking each one up by
 * the id that matches its @BindView. Utils.findRequiredView throws when a view is absent and
 * castView throws when its type differs, so a layout lacking any of these ids fails at binding
 * time rather than at first use. The quoted field names only appear in those error messages.
 */
package ca.dalnevan.mybenefits.gamification.history;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import butterknife.internal.Utils;

public class GameHistoryActivity_ViewBinding implements Unbinder
{
    public GameHistoryActivity_ViewBinding(GameHistoryActivity gameHistoryActivity, View view)
    {
        // findRequiredViewAsType does the lookup and the cast in one call. The lines below do the
        // same two steps separately, with the same result.
        gameHistoryActivity.toolbar = ((VirginToolbarExtended)Utils.findRequiredViewAsType(view, 2131363101, "field \'toolbar\'", VirginToolbarExtended.class));
        gameHistoryActivity.filterTagRecyclerView=(RecyclerView)Utils.castView(Utils.findRequiredView(view, 2131362216, "field \'filterTagRecyclerView\'"), 2131362216, "field \'filterTagRecyclerView\'", RecyclerView.class);

        gameHistoryActivity.filterToggleButton=(AppCompatImageButton)Utils.castView(Utils.findRequiredView(view, 2131362515, "field \'filterToggleButton\'"), 2131362515, "field \'filterToggleButton\'", AppCompatImageButton.class);

        gameHistoryActivity.my_benefits_search_container=(ConstraintLayout)Utils.castView(Utils.findRequiredView(view, 2131362518, "field \'my_benefits_search_container\'"), 2131362518, "field \'my_benefits_search_container\'", ConstraintLayout.class);

        gameHistoryActivity.myOverlaySearchView=(AppCompatAutoCompleteTextView)Utils.castView(Utils.findRequiredView(view, 2131362517, "field \'myOverlaySearchView\'"), 2131362517, "field \'myOverlaySearchView\'", AppCompatAutoCompleteTextView.class);

        // Writes to the fields directly, which works because the fields are public or
        // package-private and this class shares their package.
        gameHistoryActivity.scratchCardList=(RecyclerView)Utils.castView(Utils.findRequiredView(view, 2131362814, "field \'scratchCardList\'"), 2131362814, "field \'scratchCardList\'", RecyclerView.class);
    }

    public void unbind()
    {
    }
}
