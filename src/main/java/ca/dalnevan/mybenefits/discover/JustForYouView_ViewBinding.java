/*
 * Binding class for JustForYouView. Its constructor requires a TextView with id just_for_you_title
 * in the given root view, and a missing or mistyped view makes that lookup throw.
 */
package ca.dalnevan.mybenefits.discover;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ca.dalnevan.mybenefits.R;

public class JustForYouView_ViewBinding implements Unbinder {
    public JustForYouView_ViewBinding(JustForYouView justForYouView, View view) {
        TextView justForYouTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.just_for_you_title, "field 'justForYouTitle'", TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
