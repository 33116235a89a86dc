/*
 * Holds one offer row's views and handles its clicks. Tapping the row opens the offer through the
 * fragment. Two menu rows mark the offer used or unused by starting a network service task with
 * the offer's bprmid. The adapter sets offer and active on each bind, and those values decide the
 * action. Any click that reaches the switch then dismisses the menu dialog if one is set.
 */
package app.benefits.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.shared.AnalyticsTracker2;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.models.RedeemedOffer;
import ca.dalnevan.mybenefits.mybenefits.BenefitsFragment;

import listeners.ToolbarClickListener;

import intents.NetworkServiceIntent;

import android.app.Dialog;


import java.util.Objects;

public final class OfferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView titleView;
    public final TextView expiryView;
    public final TextView detailsView;
    public final ImageView imageView;
    public final AppCompatImageButton menuButton;
    public final BenefitsFragment fragment;
    /**
     * Set by OfferAdapter.onBindViewHolder on every bind; the click handlers read the latest
     * values.
     */
    public RedeemedOffer offer;
    public boolean active;
    /**
     * Dismissed after any click that reaches the switch, when set.
     */
    public Dialog menuDialog;
    public LinearLayout topRow;
    public LinearLayout middleRow;
    public LinearLayout bottomRow;
    public LinearLayout actionRow;

    public OfferViewHolder(BenefitsFragment myBenefitsFragment, View view) {
        super(view);
        ConstraintLayout itemView = view.findViewById(R.id.cl);
        this.titleView = view.findViewById(R.id.title_text_view);
        this.expiryView = view.findViewById(R.id.expiry_text_view);
        this.detailsView = view.findViewById(R.id.details_text_view);
        this.imageView = view.findViewById(R.id.thumbnail_image_view);
        this.menuButton = view.findViewById(R.id.menu_button);
        this.fragment = myBenefitsFragment;
        // The row's container sends its clicks to onClick; the menu button gets a separate
        // listener.
        itemView.setOnClickListener(this);
        this.menuButton.setOnClickListener(new ToolbarClickListener(this, 4));
    }

    @Override
    public final void onClick(View view) {
        BenefitsFragment myBenefitsFragment = this.fragment;
        // With no fragment a click does nothing, not even dismissing the menu.
        if (myBenefitsFragment != null) {

            switch (view.getId()) {
                // This id does nothing beyond the dialog dismissal below.
                case 2131361967:
                    break;
                // The menu's mark-as-used row (shown for an active benefit) and mark-as-unused row
                // (shown for a used one).
                case R.id.oBackgroundTop:
                case R.id.oBackgroundActionButton:
                    RedeemedOffer redeemedOffer = this.offer;
                    boolean isMarkedAsActive = this.active;

                    Objects.toString(redeemedOffer);

                    // The host is refreshed before the service request is sent.
                    myBenefitsFragment.refreshHost();
                    // An active offer is sent as MARK_AS_REDEEMED and logged as "Mark As Unused".
                    // An inactive one is sent as MARK_AS_ACTIVE with no analytics event. Both pass
                    // the offer's bprmid.
                    if (isMarkedAsActive) {
                        AnalyticsTracker2.trackEvent(myBenefitsFragment.getActivity(), "My Benefits", "Benefit Actions", "Mark As Unused", redeemedOffer.toString(), myBenefitsFragment.dataCache);
                        Context context = myBenefitsFragment.context;
                        Intent intent = new NetworkServiceIntent(context);
                        intent.putExtra("task-type", "MARK_AS_REDEEMED");
                        intent.putExtra("Params.BprmId", redeemedOffer.bprmid);
                        context.startService(intent);
                        break;
                    } else {
                        Context context = myBenefitsFragment.context;
                        Intent intent = new NetworkServiceIntent(context);
                        intent.putExtra("task-type", "MARK_AS_ACTIVE");
                        intent.putExtra("Params.BprmId", redeemedOffer.bprmid);
                        context.startService(intent);
                        break;
                    }
                default:
                    // Any other id, including the row container, opens the offer through the
                    // fragment's openRedeemedOffer.
                    myBenefitsFragment.openRedeemedOffer(this.offer);
                    break;
            }
            Dialog dialog = this.menuDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
