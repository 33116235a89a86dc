package ca.dalnevan.mybenefits.offerdetails;

import B0.r0_2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Row holder for offer cards; ButterKnife binds the annotated views in the constructor, so they
 * are null before super returns.
 */
class OfferDetailsAdapter$OfferDetailsViewHolder extends r0_2 {

    @BindView
    ImageView image;

    @BindView
    TextView title;

    @BindView
    TextView subtitle;

    @BindView
    TextView expiryTextView;

    @BindView
    ImageView savedIcon;

    @BindView
    LinearLayout content;

    public final Context context;

    public OfferDetailsAdapter$OfferDetailsViewHolder(View view) {
        super(view);
        this.context = view.getContext();
        ButterKnife.a(view, this);
        // Runs after binding because it reads "content", which is null until ButterKnife.a fills
        // it.
        com.bumptech.glide.c_2.s(content.getContext(), content, 3, null);
    }
}
