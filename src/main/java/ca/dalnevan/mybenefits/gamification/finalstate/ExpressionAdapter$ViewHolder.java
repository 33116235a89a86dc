package ca.dalnevan.mybenefits.gamification.finalstate;

import recycler.RecyclerViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Holds the two text views of one expression row.
 */
public class ExpressionAdapter$ViewHolder extends RecyclerViewHolder {
  @BindView
  TextView txtvStart, txtvEnd;

  public ExpressionAdapter$ViewHolder(View view) {
    super(view);
  }
}
