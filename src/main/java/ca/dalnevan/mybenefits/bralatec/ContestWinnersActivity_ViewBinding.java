/*
 * Binds ContestWinnersActivity's annotated view fields to views in its layout, matching each
 * BindView id. ButterKnife.bind finds this class by the activity's class name plus _ViewBinding
 * and calls the constructor with the activity's root view. Every field is assigned before the
 * constructor returns, so the activity can use them right after bind.
 */
package ca.dalnevan.mybenefits.bralatec;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import butterknife.internal.Utils;

public class ContestWinnersActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup is required: an id missing from the view tree throws, with the quoted field
   * description in the message, and castView rejects a view of the wrong class.
   */
  public ContestWinnersActivity_ViewBinding(ContestWinnersActivity contestWinnersActivity, View view) {
    contestWinnersActivity.toolbar = (VirginToolbarExtended) Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", VirginToolbarExtended.class);
    contestWinnersActivity.button = (Button) Utils.castView(Utils.findRequiredView(view, R.id.view_see_more_btn, "field 'button'"), R.id.view_see_more_btn, "field 'button'", Button.class);
    contestWinnersActivity.textView = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.contest_winner_header_view, "field 'textView'"), R.id.contest_winner_header_view, "field 'textView'", TextView.class);
    contestWinnersActivity.detailTextView = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.contest_winner_body_view, "field 'detailTextView'"), R.id.contest_winner_body_view, "field 'detailTextView'", TextView.class);
    contestWinnersActivity.offerListHeaderTextView = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.contest_winner_offer_header_vew, "field 'offerListHeaderTextView'"), R.id.contest_winner_offer_header_vew, "field 'offerListHeaderTextView'", TextView.class);
    contestWinnersActivity.checkoutTextView = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.contest_winner_checkout_offer_view, "field 'checkoutTextView'"), R.id.contest_winner_checkout_offer_view, "field 'checkoutTextView'", TextView.class);
    contestWinnersActivity.recyclerView = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.view_my_wallet_list_view, "field 'recyclerView'"), R.id.view_my_wallet_list_view, "field 'recyclerView'", RecyclerView.class);
  }

    /**
     * Does no work, so the activity keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
