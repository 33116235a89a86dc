/*
 * Fills the view fields of an offer row by resource id, casting each to its field type, and loads
 * the row's divider drawable through ContextCompat. No click listeners are attached here; the
 * holder sets those itself in bind.
 */
package ca.dalnevan.mybenefits.home.list.viewholder.special;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class SpecialViewHolder_ViewBinding implements Unbinder {
    public SpecialViewHolder_ViewBinding(SpecialViewHolder firstXOffersSectionViewHolder, View view) {
        firstXOffersSectionViewHolder.categoryRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(view, 2131362893, "field 'categoryRecyclerView'", RecyclerView.class);
        firstXOffersSectionViewHolder.headerSpace = Utils.findRequiredView(view, 2131363018, "field 'headerSpace'");
        firstXOffersSectionViewHolder.headerTextView = (TextView) Utils.castView(Utils.findRequiredView(view, 2131362280, "field 'headerTextView'"), 2131362280, "field 'headerTextView'", TextView.class);
        firstXOffersSectionViewHolder.seeAllBtn = (AppCompatImageButton) Utils.castView(Utils.findRequiredView(view, 2131362842, "field 'seeAllBtn'"), 2131362842, "field 'seeAllBtn'", AppCompatImageButton.class);
        Context context = view.getContext();
        // ContextCompat.getDrawable resolves the drawable against the view's context and theme,
        // filling the field that the holder's constructor hands to the divider.
        firstXOffersSectionViewHolder.dividerDrawable = ContextCompat.getDrawable(context, 2131230940);
    }

    @Override
    public void unbind() {
    }
}
