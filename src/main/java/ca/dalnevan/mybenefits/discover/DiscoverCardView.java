/*
 * Card view built on PullView. Once inflation finishes it looks up its child views (image, the
 * just_for_you view, divider, TriangleView, title and subtitle TextViews) and stores them in
 * package-visible fields for other code to fill in. The attach, detach and measure overrides only
 * pass through to PullView.
 */
package ca.dalnevan.mybenefits.discover;

import ca.dalnevan.mybenefits.R;
import app.offers.PullView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class DiscoverCardView extends PullView
{
    @BindView(R.id.offer_image)
    ImageView imageView;
    @BindView(R.id.just_for_you)
    View justForYouView;
    @BindView(R.id.divider)
    View dividerView;
    @BindView(R.id.triangle)
    TriangleView triangleView;
    @BindView(R.id.title)
    TextView textView;
    @BindView(2131362114)
    TextView subtitleView;

    public DiscoverCardView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onFinishInflate()
    {
        super.onFinishInflate();
        // Binding must follow super.onFinishInflate so the layout's children exist; until then
        // every bound field is null.
        ButterKnife.bind(this, this);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
