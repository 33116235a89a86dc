/*
 * Base for offer tasks: it keeps the service's offer index so subclasses can update and save it.
 * After the parent's error handling it posts ErrorEvent(25) on the app event bus. It can also turn
 * redeemed offers into offer ids and queue them on the service's cache-status sync.
 */
package api.tasks;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.models.OfferIndices;
import ca.dalnevan.mybenefits.models.RedeemedOffer;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import events.ErrorEvent;
import api.request.RequestParams;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseOffersTask extends BaseNetworkTask {
  /**
   * This is the same object the service holds, so changes made through it are seen by the service
   * without copying.
   */
  public final OfferIndices offerIndices;

  public BaseOffersTask(final NetworkService service, final int taskId, final RequestParams params) {
    super(service, taskId, params);

    offerIndices = service.offerIndices;
  }

  @Override
  public final void handleError(final Exception e) {
    super.handleError(e);

    VirginApplication.getComponent(service).eventBus().post(new ErrorEvent(25));
  }

  public final void enqueueOfferIds(final List<RedeemedOffer> offers) {
    final ArrayList<String> offerIds = new ArrayList<>();

    for(final RedeemedOffer offer : offers) {
      offerIds.add(offer.offerid);
    }

    // Ids keep the order of the input list, and an empty list queues an empty id list.
    service.cacheStatus.enqueueOffers(offerIds);
  }
}
