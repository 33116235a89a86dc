/*
 * Holds the views of one row in the offer details list; the constructor binds the annotated fields
 * with ButterKnife and then passes the content layout and its context to a Glide helper.
 */
package ca.dalnevan.mybenefits.offerdetails;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

class OfferDetailsAdapter$OfferDetailsViewHolder extends RecyclerView.ViewHolder {

    @BindView(2131362607)
    ImageView image;

    @BindView(2131362610)
    TextView title;

    @BindView(2131362609)
    TextView subtitle;

    @BindView(2131362606)
    TextView expiryTextView;

    @BindView(2131362608)
    ImageView savedIcon;

    @BindView(2131362035)
    LinearLayout content;

    public final Context context;

    public OfferDetailsAdapter$OfferDetailsViewHolder(View view) {
        super(view);
        // Taken from the row's view so that later code can reach resources without another
        // parameter.
        this.context = view.getContext();
        // Must run before the next line: content stays null until the binding has filled it.
        ButterKnife.bind(this, view);
        com.bumptech.glide.c_2.s(content.getContext(), content, 3, null);
    }
}
