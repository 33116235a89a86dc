package ca.dalnevan.mybenefits.mybenefits;

import B0.r0_2;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Holds one filter tag's label; tagName is filled by the matching ViewBinding.
 */
class BenefitsFilterTagAdapter$FilterTagViewHolder extends r0_2 {
    @BindView
    TextView tagName;

    public BenefitsFilterTagAdapter$FilterTagViewHolder(View itemView) {
        super(itemView);
    }
}
