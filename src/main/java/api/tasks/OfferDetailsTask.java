/*
 * Fetches full details for the offer in "Params.OfferId", stores them in the service's shared
 * details map and saves the map. It then fetches and stores details for each reward listed in that
 * offer in the same way. Only when every reward request succeeds does it post a
 * NewOfferDetailsEvent carrying the main offer's details. Any exception stops the remaining work
 * and goes to handleError, which maps known exception types to specific error events.
 */
package api.tasks;

import app.shared.DataCache;
import api.request.AuthParams;
import api.request.RequestParams;
import app.events.EventBus;
import network.virgin.api.VirginApiClient;
import events.AuthMismatchEvent;
import events.GetOfferDetailsFailedEvent;
import events.InvalidOfferIdEvent;
import events.MaintenanceEvent;
import events.MiddleWareErrorEvent;
import events.NewOfferDetailsEvent;
import events.RemoteConnectionErrorEvent;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.OfferDetailsResponse;
import ca.dalnevan.mybenefits.api.responses.virgin.gamification.Reward;
import ca.dalnevan.mybenefits.models.OfferDetails;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.network.exception.AuthMismatchException;
import ca.dalnevan.mybenefits.network.exception.virgin.InvalidOfferIdException;
import ca.dalnevan.mybenefits.network.exception.virgin.MiddleWareException;
import ca.dalnevan.mybenefits.network.exception.virgin.RemoteConnectionException;
import ca.dalnevan.mybenefits.network.exception.virgin.UnderMaintenanceException;
import ca.dalnevan.mybenefits.network.service.NetworkService;

import java.util.List;

public class OfferDetailsTask
    extends BaseNetworkTask {


    public OfferDetailsTask(NetworkService service, int what, RequestParams params) {
        super(service, what, params);
    }

    @Override
    public final void execute() {
        DataCache storage = this.storage;
        VirginApiClient api = this.api;
        NetworkService service = this.service;
        RequestParams params = this.params;

        try {
            AuthParams authParams = new AuthParams();
            OfferDetailsResponse offerDetailsResponse = VirginApiClient.execute(api.endpoints.getOfferDetails(authParams, params));
            VirginApiClient.checkResponseStatus(offerDetailsResponse, params);
            OfferDetailsMap map = service.offerDetailsMap;
            // Read before the reward loop, because that loop overwrites "Params.OfferId" in this
            // same params object.
            final String offerId = (String) params.get("Params.OfferId");
            final OfferDetails offerDetails = new OfferDetails(offerId, offerDetailsResponse.response.details);
            // Replaces any existing entry, whether partial or full.
            map.put(offerId, offerDetails);

            storage.save(map);


            List<Reward> rewardList = offerDetailsResponse.response.details.getReward_list();

            // Rewards are fetched one after another, reusing the auth params and the changed
            // request params. Example: with rewards [R1, null, R2] for offer X, two extra requests
            // run, the map ends with X, R1 and R2, it is saved three times, and "Params.OfferId"
            // is left as R2. If the R2 request fails, X and R1 stay saved but no
            // NewOfferDetailsEvent is posted.
            if (rewardList != null && !rewardList.isEmpty()) {
                for (int i = 0; i < rewardList.size(); i++) {
                    Reward reward = rewardList.get(i);
                    if (reward != null) {
                        params.putParam("Params.OfferId", reward.getRewardOfferId());
                        OfferDetailsResponse rewardOfferDetailsResponse = VirginApiClient.execute(api.endpoints.getOfferDetails(authParams, params));
                        VirginApiClient.checkResponseStatus(rewardOfferDetailsResponse, params);
                        // This is the same service map as above; it is saved after each reward, so
                        // earlier results persist if a later request fails.
                        OfferDetailsMap mapNew = service.offerDetailsMap;
                        final String rewardOfferId = (String) params.get("Params.OfferId");
                        final OfferDetails rewardOfferDetails = new OfferDetails(rewardOfferId, rewardOfferDetailsResponse.response.details);
                        mapNew.put(rewardOfferId, rewardOfferDetails);
                        storage.save(mapNew);
                    }
                }
            }
            // The event carries the main offer's details only, not the rewards'.
            VirginApplication.getComponent(service).getEventDispatcher().post(new NewOfferDetailsEvent(offerDetails));
        } catch (Exception e) {
            handleError(e);
        }
    }

    @Override
    public final void handleError (Exception e) {
        super.handleError(e);
        int requestId = this.requestId;
        NetworkService service = this.service;

        if (e instanceof MiddleWareException) {
            service.removePendingTask(requestId);
            EventBus bus = VirginApplication.getComponent(service).getEventDispatcher();
            bus.post(new MiddleWareErrorEvent(((MiddleWareException) e).getStatusCode()));
        } else if (e instanceof AuthMismatchException) {
            service.removePendingTask(requestId);
            EventBus bus = VirginApplication.getComponent(service).getEventDispatcher();
            bus.post(new AuthMismatchEvent(((AuthMismatchException) e).getStatusCode()));
        } else if (e instanceof UnderMaintenanceException) {
            service.removePendingTask(requestId);
            EventBus bus = VirginApplication.getComponent(service).getEventDispatcher();
            bus.post(new MaintenanceEvent(((UnderMaintenanceException) e).getStatusCode()));
        } else if (e instanceof RemoteConnectionException) {
            service.removePendingTask(requestId);
            EventBus bus = VirginApplication.getComponent(service).getEventDispatcher();
            bus.post(new RemoteConnectionErrorEvent(((RemoteConnectionException) e).getStatusCode()));
        } else if (e instanceof InvalidOfferIdException) {
            service.removePendingTask(requestId);
            EventBus bus = VirginApplication.getComponent(service).getEventDispatcher();
            ((InvalidOfferIdException) e).getStatusCode();
            bus.post(new InvalidOfferIdEvent());
        } else {
            EventBus bus = VirginApplication.getComponent(service).getEventDispatcher();
            bus.post(new GetOfferDetailsFailedEvent());
        }
    }
}
