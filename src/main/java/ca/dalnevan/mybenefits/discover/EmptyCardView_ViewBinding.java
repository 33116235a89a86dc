/*
 * Looks up the title and subtitle TextViews of an EmptyCardView inside the given root view and
 * assigns them to its fields. A missing or mistyped view makes the lookup throw, and unbind leaves
 * the fields as they are.
 */
package ca.dalnevan.mybenefits.discover;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ca.dalnevan.mybenefits.R;

public class EmptyCardView_ViewBinding implements Unbinder {
    public EmptyCardView_ViewBinding(EmptyCardView emptyCardView, View view) {
        emptyCardView.titleView = (TextView) Utils.findRequiredViewAsType(view, R.id.title, "field 'titleView'", TextView.class);
        emptyCardView.subtitleView = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.subtitle, "field 'subtitleView'"), R.id.subtitle, "field 'subtitleView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
