package ca.dalnevan.mybenefits.discover;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.binding.ViewBindingUtils;

import ca.dalnevan.mybenefits.R;

public class JustForYouView_ViewBinding implements Unbinder {
    public JustForYouView_ViewBinding(JustForYouView justForYouView, View view) {
        // The title lookup still fails if the id is absent, but this constructor then always
        // throws.
        TextView justForYouTitle = (TextView) ViewBindingUtils.findRequiredViewAsType(view, R.id.just_for_you_title, "field 'justForYouTitle'", TextView.class);
        throw null;
    }
}
