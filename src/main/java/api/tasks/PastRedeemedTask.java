/*
 * Fetches the past redeemed benefits for a session with ready auth and stores them as the past
 * list in the shared offer indices. It then persists the indices, queues the offer ids for loading
 * and posts a RedeemedOffersLoadedEvent, the same event the active list uses. Any exception from
 * the request or later steps goes to the inherited handleError, and no event is posted.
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

public class PastRedeemedTask
        extends BaseOffersTask {

    public PastRedeemedTask(NetworkService service, int what, RequestParams params) {
        super(service, what, params);
    }

    @Override
    public final void execute() {
        final OfferIndices offerIndices = this.offerIndices;
        DataCache dataCache = this.storage;
        Auth auth = dataCache.getCached(Auth.class);
        // Missing or not-ready auth ends the task with no request and no event.
        if (auth == null || !auth.isReady()) return;

        try {
            VirginApiClient api = this.api;
            RequestParams params = this.params;
            GetRedeemedBenefitsResponse response = VirginApiClient.execute(api.endpoints.getPastRedeemedBenefits(params));
            VirginApiClient.checkResponseStatus(response, params);
            List<RedeemedOffer> offers = response.getBenefits();
            offerIndices.putPast(offers);
            Objects.toString(offers);
            dataCache.save(offerIndices);
            enqueueOfferIds(offers);
            VirginApplication.getComponent(service).getEventDispatcher().post(new RedeemedOffersLoadedEvent());
        } catch (Exception e) {
            handleError(e);
        }
    }
}
