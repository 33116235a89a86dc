/*
 * Fills LinksViewHolder's inner RecyclerView and title TextView from the section's view by
 * resource id, casting each to its field type. A view missing from the layout throws when the
 * holder is bound.
 */
package ca.dalnevan.mybenefits.home.list.viewholder.links;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class LinksViewHolder_ViewBinding implements Unbinder {
    public LinksViewHolder_ViewBinding(LinksViewHolder quickLinksSectionBindingHolder, View view) {
        quickLinksSectionBindingHolder.linksRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(view, 2131362394, "field 'linksRecyclerView'", RecyclerView.class);
        quickLinksSectionBindingHolder.quickLinksTextView = (TextView) Utils.castView(Utils.findRequiredView(view, 2131362761, "field 'quickLinksTextView'"), 2131362761, "field 'quickLinksTextView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
