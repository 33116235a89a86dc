/*
 * Stores loaded offer indices on the no-results view, then starts an async load of the offer
 * details map for that view through consumer mode 1.
 */
package app.nearby;

import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.models.OfferIndices;
import ca.dalnevan.mybenefits.nearby.NoNearbyResultsView;

import app.offers.ResultConsumer;
import app.shared.DataCache;
import app.shared.DataCallback;

public final class OfferIndicesCallback implements DataCallback {
  public final NoNearbyResultsView view;
  public final DataCache callback;


  public OfferIndicesCallback(NoNearbyResultsView view, DataCache callback) {
    this.view = view;
    this.callback = callback;
  }

  @Override
  public void onDataLoaded(Object data) {
    // The indices are stored before the details request starts, so they are already on the view
    // when the details arrive.
    view.offerIndices = (OfferIndices) data;
    callback.loadAsync(OfferDetailsMap.class, new ResultConsumer(view, 1));
  }

  /**
   * When no indices are available, nothing is stored and no details load begins.
   */
  @Override
  public void onDataMissing() {

  }
}
