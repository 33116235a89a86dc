/*
 * Wires a TapToRefreshViewHolder to its row view: it looks up tapToRefresh and txtvTapToRefresh,
 * casts each one and stores it in the holder, and attaches the click listener to the tapToRefresh
 * layout; unbind releases nothing.
 */
package ca.dalnevan.mybenefits.home.list.viewholder;

import app.contest.ui.ActivityClickListener;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;

import butterknife.internal.Utils;

public class TapToRefreshViewHolder_ViewBinding implements Unbinder {
    public TapToRefreshViewHolder_ViewBinding(TapToRefreshViewHolder tapToRefreshViewHolder, View view) {
        // The same view backs a field and the click method, so the lookup message names both.
        View tapToRefreshView = Utils.findRequiredView(view, R.id.tapToRefresh, "field 'tapToRefresh' and method 'onTapToRefreshCall'");
        tapToRefreshViewHolder.tapToRefresh = (LinearLayout) Utils.castView(tapToRefreshView, R.id.tapToRefresh, "field 'tapToRefresh'", LinearLayout.class);
        tapToRefreshView.setOnClickListener(new ActivityClickListener(tapToRefreshViewHolder, 2));
        tapToRefreshViewHolder.txtvTapToRefresh = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.txtvTapToRefresh, "field 'txtvTapToRefresh'"), R.id.txtvTapToRefresh, "field 'txtvTapToRefresh'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
