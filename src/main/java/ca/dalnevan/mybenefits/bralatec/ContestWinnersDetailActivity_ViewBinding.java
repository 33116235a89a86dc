/*
 * Binds ContestWinnersDetailActivity's annotated view fields to views in its layout by BindView
 * id. ButterKnife.bind in onCreate finds this class by name and calls the constructor with the
 * activity's root view. Each assignment is an independent lookup, so their order does not matter.
 */
package ca.dalnevan.mybenefits.bralatec;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import butterknife.internal.Utils;

public class ContestWinnersDetailActivity_ViewBinding implements Unbinder {
  /**
   * Every binding is required: an absent id throws with the field description in the message, and
   * castView checks the view's class, so the layout and these fields must change together.
   */
  public ContestWinnersDetailActivity_ViewBinding(ContestWinnersDetailActivity contestWinnersDetailActivity, View view) {
    contestWinnersDetailActivity.toolbar = (VirginToolbarExtended) Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", VirginToolbarExtended.class);
    contestWinnersDetailActivity.relativeLayout = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id.detail_header_view, "field 'relativeLayout'"), R.id.detail_header_view, "field 'relativeLayout'", RelativeLayout.class);
    contestWinnersDetailActivity.recyclerView = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.recycler_view_winner, "field 'recyclerView'"), R.id.recycler_view_winner, "field 'recyclerView'", RecyclerView.class);
    contestWinnersDetailActivity.imageView = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.winner_detail_Image_view, "field 'imageView'"), R.id.winner_detail_Image_view, "field 'imageView'", ImageView.class);
    contestWinnersDetailActivity.textView = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.contest_winner_header_view, "field 'textView'"), R.id.contest_winner_header_view, "field 'textView'", TextView.class);
    contestWinnersDetailActivity.winnerTextView = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.contest_midwinner_header_view, "field 'winnerTextView'"), R.id.contest_midwinner_header_view, "field 'winnerTextView'", TextView.class);
    contestWinnersDetailActivity.disclaimerTextView = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.disclaimer_text_view, "field 'disclaimerTextView'"), R.id.disclaimer_text_view, "field 'disclaimerTextView'", TextView.class);
  }

    /**
     * Does no work, so the fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
