/*
 * Fills the row view holder's fields by looking up each view id inside the row's view and casting
 * it to the field's type. ButterKnife's Utils throws an IllegalStateException quoting the given
 * description when an id is missing or the view has another type. Because of that, a layout that
 * does not match fails when the holder is created, not later when it is used.
 */
package ca.dalnevan.mybenefits.offerdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class OfferDetailsAdapter$OfferDetailsViewHolder_ViewBinding implements Unbinder {

    public OfferDetailsAdapter$OfferDetailsViewHolder_ViewBinding(OfferDetailsAdapter$OfferDetailsViewHolder offerDetailsAdapter$OfferDetailsViewHolder, View view) {
        // findRequiredViewAsType does the lookup and the cast in one call; the lines below do the
        // same work in two steps through findRequiredView and castView.
        offerDetailsAdapter$OfferDetailsViewHolder.image = (ImageView) Utils.findRequiredViewAsType(view, 2131362607, "field 'image'", ImageView.class);
        offerDetailsAdapter$OfferDetailsViewHolder.title = (TextView) Utils.castView(Utils.findRequiredView(view, 2131362610, "field 'title'"), 2131362610, "field 'title'", TextView.class);
        offerDetailsAdapter$OfferDetailsViewHolder.subtitle = (TextView) Utils.castView(Utils.findRequiredView(view, 2131362609, "field 'subtitle'"), 2131362609, "field 'subtitle'", TextView.class);
        offerDetailsAdapter$OfferDetailsViewHolder.expiryTextView = (TextView) Utils.castView(Utils.findRequiredView(view, 2131362606, "field 'expiryTextView'"), 2131362606, "field 'expiryTextView'", TextView.class);
        offerDetailsAdapter$OfferDetailsViewHolder.savedIcon = (ImageView) Utils.castView(Utils.findRequiredView(view, 2131362608, "field 'savedIcon'"), 2131362608, "field 'savedIcon'", ImageView.class);
        offerDetailsAdapter$OfferDetailsViewHolder.content = (LinearLayout) Utils.castView(Utils.findRequiredView(view, 2131362035, "field 'content'"), 2131362035, "field 'content'", LinearLayout.class);
    }

    /**
     * Does nothing, so the holder keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
