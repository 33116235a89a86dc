/*
 * Fetches featured offers and stores their ids, in response order, under the SPOTLIGHT key of the
 * shared offer index. It saves the index and then queues the same ids on the cache-status sync.
 * Failures go to BaseOffersTask's handler.
 */
package api.tasks;

import ca.dalnevan.mybenefits.api.responses.virgin.FeaturedOffersResponse;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import network.virgin.api.VirginApiClient;
import api.request.RequestParams;

import java.util.ArrayList;

public class FeaturedOffersTask extends BaseOffersTask {
  public FeaturedOffersTask(final NetworkService service, final int taskId, final RequestParams params) {
    super(service, taskId, params);
  }

  @Override
  public final void execute() {
    try {
      final FeaturedOffersResponse response =
              (FeaturedOffersResponse) VirginApiClient.execute(api.endpoints.getFeaturedOffers(params));
      VirginApiClient.checkResponseStatus(response, params);

      final ArrayList<String> offerIds = new ArrayList<>();

      for(final FeaturedOffersResponse.RecommendedOffer details : response.response.offers){
        offerIds.add(details.id);
      }

      // A response with an empty offer list still writes an empty SPOTLIGHT list.
      offerIndices.put("SPOTLIGHT", offerIds);
      storage.save(offerIndices);
      // The index is saved before the ids are queued, so the stored index already lists them.
      service.cacheStatus.enqueueOffers(offerIds);
    } catch (final Exception e) {
      handleError(e);
    }
  }
}
