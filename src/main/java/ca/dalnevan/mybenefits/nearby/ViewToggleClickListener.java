/*
 * Toggles the nearby screen between list and map. In map state 2 it calls showListView. Otherwise
 * it moves to state 2: states 7, 5 and 6 go through setViewState, while other states set up the
 * map directly. Both of these paths then set mapShown.
 */
package ca.dalnevan.mybenefits.nearby;

import animation.ListHeightAnimation;

import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;

import ca.dalnevan.mybenefits.views.SnappingRecyclerView;

public final class ViewToggleClickListener implements View.OnClickListener {
   public final NearbyFragment fragment;

   public ViewToggleClickListener(NearbyFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      NearbyFragment fragment = this.fragment;
      int viewState = fragment.viewState;
      if (viewState == 2) {
         fragment.showListView();
      } else {
         if (viewState != 7 && viewState != 5 && viewState != 6) {
            fragment.viewState = 2;
            fragment.mapView.setVisibility(View.VISIBLE);
            fragment.currentLocationButton.setVisibility(View.VISIBLE);
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the cards become a single row
            // under the map. ListHeightAnimation then runs for 500 ms with the stored listHeight.
            // The toolbar button is relabelled to switch back to the list, and the map view is
            // tracked.
            LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getActivity());
            layoutManager.setOrientation(0);
            fragment.snappingRecyclerView.setLayoutManager(layoutManager);
            SnappingRecyclerView recyclerView = fragment.snappingRecyclerView;
            int listHeight = fragment.listHeight;
            Animation animation = new ListHeightAnimation(recyclerView, listHeight);
            animation.setDuration(500L);
            fragment.snappingRecyclerView.startAnimation(animation);
            fragment.toolbar.setTextButton(fragment.getTranslation("nearby_button_list"));
            fragment.toolbar.showTextButton();
            fragment.trackMapView();
         } else {
            fragment.setViewState(2);
         }

         fragment.mapShown = true;
      }

   }
}
