/*
 * Binds a HomeTabActivity's bottom navigation field to its view through Butter Knife; the
 * constructor does the lookup and cast once.
 */
package ca.dalnevan.mybenefits.home;

import android.view.View;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import butterknife.internal.Utils;

public class HomeTabActivity_ViewBinding implements Unbinder {
    public HomeTabActivity_ViewBinding(HomeTabActivity homeTabActivity, View view) {
        // Butter Knife's findRequiredView fails if no view has id bottom_navigation, and castView
        // fails if that view is not a BottomNavigationView.
        homeTabActivity.bottomNavigationView = (BottomNavigationView) Utils.castView(Utils.findRequiredView(view, R.id.bottom_navigation, "field 'bottomNavigationView'"), R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    }

    /**
     * Nothing is cleared here, so the field keeps its view after unbind.
     */
    @Override
    public void unbind() {
    }
}
