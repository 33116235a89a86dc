/*
 * Holds the two text views of one expression row; both fields stay null until the matching
 * _ViewBinding constructor runs on the same item view.
 */
package ca.dalnevan.mybenefits.gamification.finalstate;

import ca.dalnevan.mybenefits.R;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

public class ExpressionAdapter$ViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.txtvEnd)
  TextView txtvStart, txtvEnd;

  public ExpressionAdapter$ViewHolder(View view) {
    super(view);
  }
}
