/*
 * Looks up the card's two views in the inflated layout by resource id and casts each to its field
 * type. It also attaches the debounced listener that calls onCardClick. A missing view or a wrong
 * type throws when the holder is bound, and the message names the field.
 */
package ca.dalnevan.mybenefits.home.list.viewholder.links;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class LinksAdapter$ViewHolder_ViewBinding implements Unbinder {
    public LinksAdapter$ViewHolder_ViewBinding(LinksAdapter$ViewHolder linksBindingHolder, View view) {
        View clickView = Utils.findRequiredView(view, 2131362356, "field 'rootLayout' and method 'onCardClick'");
        linksBindingHolder.rootLayout = (LinearLayout) Utils.castView(clickView, 2131362356, "field 'rootLayout'", LinearLayout.class);
        clickView.setOnClickListener(new LinksClickListener(linksBindingHolder));
        linksBindingHolder.winnerTextView = (TextView) Utils.castView(Utils.findRequiredView(view, 2131363132, "field 'winnerTextView'"), 2131363132, "field 'winnerTextView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
