package ca.dalnevan.mybenefits.views;

import android.view.View;

import butterknife.Unbinder;

import app.widgets.SnappingRecyclerViewBase;

import butterknife.internal.Utils;

import ca.dalnevan.mybenefits.R;

public class DiscoverSwipeView_ViewBinding implements Unbinder {
  public DiscoverSwipeView_ViewBinding(DiscoverSwipeView discoverSwipeView, View view) {
    // The lookup fails if the list id is missing or is not a SnappingRecyclerViewBase.
    discoverSwipeView.listView = Utils.findRequiredViewAsType(view, R.id.list, "field 'listView'", SnappingRecyclerViewBase.class);
  }

    @Override
    public void unbind() {
    }
}
