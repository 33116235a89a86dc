/*
 * Fetches all offers across categories and merges them into the service's shared offer-details map
 * and per-category offer index, then saves both to the data cache. Cached full details are kept,
 * and each offer id is added at most once to its category list. Failures post ErrorEvent(25) after
 * the base handling.
 */
package api.tasks;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.GetAllOffersAllCategoriesResponse;
import ca.dalnevan.mybenefits.api.responses.virgin.PartialApiOfferDetails;
import ca.dalnevan.mybenefits.models.OfferDetails;
import ca.dalnevan.mybenefits.models.OfferIndices;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import network.virgin.api.VirginApiClient;
import api.request.RequestParams;
import app.shared.DataCache;
import events.ErrorEvent;
import util.StringUtils;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

public class GetAllOffersTask extends BaseNetworkTask {
  public GetAllOffersTask(final NetworkService service, final int taskId, final RequestParams params) {
    super(service, taskId, params);
  }

  @Override
  public final void execute() {
    final DataCache cache = storage;

    try {
      final GetAllOffersAllCategoriesResponse response =
              (GetAllOffersAllCategoriesResponse) VirginApiClient.execute(api.endpoints.getAllOffers(params));
      VirginApiClient.checkResponseStatus(response, params);

      final List<PartialApiOfferDetails> offers = response.response.offers;

      // An empty or missing list returns without saving anything or posting any event.
      if(offers == null || offers.isEmpty()) {
        return;
      }

      final AbstractMap<String, OfferDetails> offerDetailsMap = service.offerDetailsMap;
      final OfferIndices offerIndices = service.offerIndices;

      for(PartialApiOfferDetails partialDetails : response.response.offers) {

        // Null entries and entries with an empty id are skipped, because the id is the key in both
        // the map and the index.
        if(partialDetails == null || !StringUtils.isNotEmpty(partialDetails.offerid)) continue;

        // The new details are built before the cache check, because the id and category key are
        // read from them even when the cached copy is kept.
        final OfferDetails details = new OfferDetails(partialDetails.offerid, partialDetails);
        final OfferDetails cachedDetails = offerDetailsMap.get(details.getOfferId());

        // Replace the cached offer only if it is missing or holds partial data.
        if(cachedDetails == null || cachedDetails.hasPartialData()) {
          offerDetailsMap.put(partialDetails.offerid, details);
        }

        // Add the offer to the index of its category.
        final String categoryName = details.getCategoryKey();
        // A category not yet indexed gets a new list, and the put below stores the list in both
        // cases. For example, offers A and B in one category, then A again, leave that category's
        // list as [A, B].
        List<String> categoryOffers = offerIndices.get(categoryName);
        if(categoryOffers == null) {
          categoryOffers = new ArrayList<>();
        }
        if(!categoryOffers.contains(details.getOfferId())) {
          categoryOffers.add(details.getOfferId());
        }
        offerIndices.put(details.getCategoryKey(), categoryOffers);
      }

      // Both are saved once, after the whole list has been merged.
      cache.save(offerIndices);
      cache.save(offerDetailsMap);
    } catch (Exception e) {
      handleError(e);
    }
  }

  @Override
  public final void handleError(final Exception e) {
    super.handleError(e);

    VirginApplication.getComponent(service).eventBus().post(new ErrorEvent(25));
  }
}
