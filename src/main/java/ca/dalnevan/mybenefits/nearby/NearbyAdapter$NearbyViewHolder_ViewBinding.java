/*
 * Fills each view field of a nearby row holder by finding its id in the given view and casting it
 * to the field's type. Every lookup is required, so a missing view or a view of the wrong type
 * fails during construction with the quoted field name in the message. unbind does nothing, so the
 * fields keep their views.
 */
package ca.dalnevan.mybenefits.nearby;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

public class NearbyAdapter$NearbyViewHolder_ViewBinding implements Unbinder {
    public NearbyAdapter$NearbyViewHolder_ViewBinding(NearbyAdapter$NearbyViewHolder nearbyAdapter$NearbyViewHolder, View view) {
        // findRequiredViewAsType finds and casts in one call, and the lines below do the same in
        // two steps.
        nearbyAdapter$NearbyViewHolder.titleTextView = (TextView) Utils.findRequiredViewAsType(view, 2131362535, "field 'titleTextView'", TextView.class);
        nearbyAdapter$NearbyViewHolder.addressTextView = (TextView) Utils.castView(Utils.findRequiredView(view, 2131362532, "field 'addressTextView'"), 2131362532, "field 'addressTextView'", TextView.class);
        nearbyAdapter$NearbyViewHolder.cityTextView = (TextView) Utils.castView(Utils.findRequiredView(view, 2131362533, "field 'cityTextView'"), 2131362533, "field 'cityTextView'", TextView.class);
        nearbyAdapter$NearbyViewHolder.distanceTextView = (TextView) Utils.castView(Utils.findRequiredView(view, 2131362534, "field 'distanceTextView'"), 2131362534, "field 'distanceTextView'", TextView.class);
        nearbyAdapter$NearbyViewHolder.wholeContainer = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, 2131363128, "field 'wholeContainer'"), 2131363128, "field 'wholeContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
