/*
 * Fetches the active redeemed benefits for a session with ready auth and stores them as the active
 * list in the shared offer indices. It then persists the indices, queues the offer ids for loading
 * and posts a RedeemedOffersLoadedEvent. Any exception from the request, the status check or the
 * later steps goes to the inherited handleError, and no event is posted in that case.
 */
package api.tasks;

import app.benefits.ui.RedeemedOffersLoadedEvent;
import app.shared.DataCache;
import api.request.RequestParams;
import network.virgin.api.VirginApiClient;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.GetRedeemedBenefitsResponse;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.OfferIndices;
import ca.dalnevan.mybenefits.models.RedeemedOffer;
import ca.dalnevan.mybenefits.network.service.NetworkService;

import java.util.List;
import java.util.Objects;

public class ActiveRedeemedTask extends BaseOffersTask {

    public ActiveRedeemedTask(NetworkService service, int requestId, RequestParams params) {
        super(service, requestId, params);
    }

    @Override
    public final void execute() {
        final OfferIndices offerIndices = this.offerIndices;
        DataCache dataCache = this.storage;
        Auth auth = dataCache.getCached(Auth.class);
        // Without cached auth, or with auth that is not ready, the task returns quietly: no
        // request, no error handling and no event.
        if (auth == null || !auth.isReady()) return;

        try {
            VirginApiClient api = this.api;
            RequestParams params = this.params;
            GetRedeemedBenefitsResponse response = VirginApiClient.execute(api.endpoints.getActiveRedeemedBenefits(params));
            VirginApiClient.checkResponseStatus(response, params);
            List<RedeemedOffer> offers = response.getBenefits();
            Objects.toString(offers);
            offerIndices.putActive(offers);
            dataCache.save(offerIndices);
            this.enqueueOfferIds(offers);
            VirginApplication.getComponent(service).getEventDispatcher().post(new RedeemedOffersLoadedEvent());
        } catch (Exception e) {
            handleError(e);
        }
    }
}
