/*
 * Sends a mark-offer request and checks its response status. On success it invalidates and
 * refetches the active and past benefits lists. Failures go through the base error handling first,
 * then through a UI-facing event chosen by exception type, with a generic error event for anything
 * unmatched.
 */
package api.tasks;

import network.virgin.api.VirginApiClient;
import app.events.EventBus;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.MarkResponse;
import ca.dalnevan.mybenefits.network.exception.AuthMismatchException;
import ca.dalnevan.mybenefits.network.exception.virgin.InvalidOfferIdException;
import ca.dalnevan.mybenefits.network.exception.virgin.MiddleWareException;
import ca.dalnevan.mybenefits.network.exception.virgin.RemoteConnectionException;
import ca.dalnevan.mybenefits.network.exception.virgin.UnderMaintenanceException;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import app.benefits.ui.GenericErrorEvent;
import events.InvalidOfferIdEvent;
import events.MaintenanceEvent;
import events.MiddleWareErrorEvent;
import events.RemoteConnectionErrorEvent;
import api.request.RequestParams;

public class MarkOfferActiveTask extends RefreshBenefitsTask {

    public final EventBus eventBus;

    public MarkOfferActiveTask(NetworkService service, int requestId, RequestParams params) {
        super(service, requestId, params);
        this.eventBus = VirginApplication.getComponent(service).getEventBus();
    }

    /**
     * Every exception is caught here and passed to handleError. As a result, run() sees a normal
     * return and still calls markTaskCached after a failed request.
     */
    @Override
    public final void execute() {
        try {
            MarkResponse response = (MarkResponse) VirginApiClient.execute(api.endpoints.markOffer(params));
            VirginApiClient.checkResponseStatus(response, params);
            // This is reached only when checkResponseStatus does not throw, so the benefits lists
            // are refetched only after an accepted request.
            invalidateBenefitsCache();
        } catch (Exception e) {
            handleError(e);
        }
    }

    /**
     * Base handling runs first; it removes the pending request and may post its own event. Each
     * branch below then posts exactly one more event.
     */
    @Override
    public final void handleError(Exception e) {
        super.handleError(e);
        if (e instanceof MiddleWareException) {
            String statusCode = ((MiddleWareException) e).getStatusCode();
            eventBus.post(new MiddleWareErrorEvent(statusCode));

        } else if (e instanceof AuthMismatchException) {
            String statusCode = ((AuthMismatchException) e).getStatusCode();
            eventBus.post(new MiddleWareErrorEvent(statusCode));

        } else if (e instanceof UnderMaintenanceException) {
            String statusCode = ((UnderMaintenanceException) e).getStatusCode();
            eventBus.post(new MaintenanceEvent(statusCode));

        } else if (e instanceof RemoteConnectionException) {
            String statusCode = ((RemoteConnectionException) e).getStatusCode();
            eventBus.post(new RemoteConnectionErrorEvent(statusCode));

        } else if (e instanceof InvalidOfferIdException) {
            ((InvalidOfferIdException) e).getStatusCode();
            eventBus.post(new InvalidOfferIdEvent());

        } else {
            eventBus.post(new GenericErrorEvent());
        }
    }

}
