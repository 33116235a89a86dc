/*
 * Placeholder card built on PullView that exposes only a title and a subtitle TextView, bound from
 * its own layout once inflation is done.
 */
package ca.dalnevan.mybenefits.discover;

import ca.dalnevan.mybenefits.R;
import app.offers.PullView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class EmptyCardView extends PullView
{

    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.subtitle)
    TextView subtitleView;

    public EmptyCardView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

    @Override
    public final void onFinishInflate()
    {
        super.onFinishInflate();
        // Must come after super.onFinishInflate so both TextViews exist.
        ButterKnife.bind(this, this);
    }
}
