package ca.dalnevan.mybenefits.discover;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.binding.ViewBindingUtils;

import ca.dalnevan.mybenefits.R;

public class EmptyCardView_ViewBinding implements Unbinder {
    public EmptyCardView_ViewBinding(EmptyCardView emptyCardView, View view) {
        // Both views are required, so the inflated layout must contain TextViews with ids title
        // and subtitle.
        emptyCardView.titleView = (TextView) ViewBindingUtils.findRequiredViewAsType(view, R.id.title, "field 'titleView'", TextView.class);
        emptyCardView.subtitleView = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.subtitle, "field 'subtitleView'"), R.id.subtitle, "field 'subtitleView'", TextView.class);
    }
}
