package ca.dalnevan.mybenefits.home;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.views.profile.ProfilePillViewModernised;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Butter Knife view binding for HomeFragment's @BindView fields.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; null marks the bindings as cleared.
     */
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;
        // Each view is required: a layout missing one of these ids fails binding at once instead
        // of leaving a null field.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", CoordinatorLayout.class);
        target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'homeRecyclerView'", RecyclerView.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
        target.toolbarTabLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_tab_layout, "field 'toolbarTabLayout'", TabLayout.class);
        target.profilePillView = Utils.findRequiredViewAsType(source, R.id.profile_pill_view, "field 'profilePillView'", ProfilePillViewModernised.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulled so the fragment holds no reference to these views after unbind.
        target.rootLayout = null;
        target.homeRecyclerView = null;
        target.collapsingToolbarLayout = null;
        target.app_bar_layout = null;
        target.toolbarTabLayout = null;
        target.profilePillView = null;
    }
}
