/*
 * RecyclerView adapter that shows each GameQuestion as a row of two texts, the operation title and
 * the expression, in an ExpressionAdapter$ViewHolder whose views ButterKnife binds when the row is
 * created.
 */
package ca.dalnevan.mybenefits.gamification.finalstate;

import androidx.recyclerview.widget.RecyclerView;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import ca.dalnevan.mybenefits.models.GameQuestion;

import util.AnalyticsBundles;

import java.util.List;

public final class QuestionAdapter extends RecyclerView.Adapter {
   /**
    * Must be set before the RecyclerView queries the adapter, and every element must be a
    * GameQuestion or onBindViewHolder's cast fails.
    */
   public List questions;

   @Override
   public final int getItemCount() {
      return this.questions.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      ExpressionAdapter$ViewHolder holder = (ExpressionAdapter$ViewHolder)viewHolder;
      GameQuestion question = (GameQuestion)this.questions.get(position);
      String operationTitle = question.operationTitle;
      // Empty or null values skip setText, so a recycled holder keeps the text of the row it
      // showed before.
      if(!TextUtils.isEmpty(operationTitle)) {
         holder.txtvStart.setText(operationTitle);
      }

      String expression = question.expression;
      if(!TextUtils.isEmpty(expression)) {
         holder.txtvEnd.setText(expression);
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = AnalyticsBundles.inflate(parent, 2131558540, parent, false);
      ExpressionAdapter$ViewHolder holder = new ExpressionAdapter$ViewHolder(view);
      // Fills the holder's view fields from the inflated row before it is returned.
      ButterKnife.bind(holder, view);
      return holder;
   }
}
