/*
 * Looks up the search box, the use-location button and the results list by id under the given root
 * and assigns them to the NearbySearchView fields, which its constructor configures right after
 * binding. A missing or mistyped view stops binding with an error that names the field.
 */
package ca.dalnevan.mybenefits.views.nearbysearch;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;

import butterknife.internal.Utils;

public class NearbySearchView_ViewBinding implements Unbinder {
  public NearbySearchView_ViewBinding(NearbySearchView target, View source) {
    target.searchInputView = (EditText) Utils.findRequiredViewAsType(source,
        R.id.nearby_search_edittext, "field 'searchInputView'", EditText.class);
    // The lookup and the cast both carry the same id and field name, so either failure reports
    // which view broke.
    target.useLocationButton = (TextView) Utils.castView(Utils.findRequiredView(source,
        R.id.nearby_search_use_location_button, "field 'useLocationButton'"),
        R.id.nearby_search_use_location_button, "field 'useLocationButton'", TextView.class);
    target.searchRecyclerView = (RecyclerView) Utils.castView(Utils.findRequiredView(source,
        R.id.nearby_search_recyclerview, "field 'searchRecyclerView'"),
        R.id.nearby_search_recyclerview, "field 'searchRecyclerView'", RecyclerView.class);
  }

    @Override
    public void unbind() {
    }
}
