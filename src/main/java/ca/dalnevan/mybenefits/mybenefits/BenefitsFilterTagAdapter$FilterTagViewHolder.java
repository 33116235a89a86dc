/*
 * Holds the label TextView of one filter-tag row; the field is set by the matching view binding
 * class, not by the constructor.
 */
package ca.dalnevan.mybenefits.mybenefits;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

class BenefitsFilterTagAdapter$FilterTagViewHolder extends RecyclerView.ViewHolder {
    @BindView(2131362947)
    TextView tagName;

    public BenefitsFilterTagAdapter$FilterTagViewHolder(View itemView) {
        super(itemView);
    }
}
