/*
 * Loads the offer ids of the one category named by the "Params.CategoryCode" parameter and stores
 * them under that category in the shared offer indices. It then persists the indices and queues
 * the ids on the service's cache status, and errors go to the inherited handleError. It does not
 * check auth first and posts no event when it finishes.
 */
package api.tasks;

import app.shared.DataCache;
import api.request.RequestParams;
import network.virgin.api.VirginApiClient;
import ca.dalnevan.mybenefits.api.responses.virgin.OffersResponse;
import ca.dalnevan.mybenefits.models.OfferIndices;
import ca.dalnevan.mybenefits.network.service.NetworkService;

import java.util.List;

public class CategoryOffersTask
        extends BaseOffersTask {

    public CategoryOffersTask(NetworkService service, int what, RequestParams params) {
        super(service, what, params);
    }

    @Override
    public final void execute() {
        RequestParams params = this.params;
        try {
            OffersResponse offersResponse = VirginApiClient.execute(api.endpoints.getCategoryOffers(params));

            VirginApiClient.checkResponseStatus(offersResponse, params);
            String category = (String) params.get("Params.CategoryCode");
            List<String> offerIds = offersResponse.response.offers;
            // A null id list leaves the indices, the storage and the queue untouched, while an
            // empty list is still stored under the category.
            if (offerIds != null) {
                OfferIndices indices =  offerIndices;
                indices.put(category, offerIds);
                DataCache dataCache = this.storage;
                dataCache.save(indices);
                service.cacheStatus.enqueueOffers(offerIds);
            }
        } catch (Exception e) {
            this.handleError(e);
        }
    }
}
