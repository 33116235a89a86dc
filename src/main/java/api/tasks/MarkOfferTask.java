/*
 * Sends a mark request for an offer and, when the response status check passes, invalidates the
 * benefits cache through the method inherited from RefreshBenefitsTask. Failures first run the
 * inherited handling and then post one error event chosen by the exception type.
 */
package api.tasks;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.MarkResponse;
import ca.dalnevan.mybenefits.network.exception.AuthMismatchException;
import ca.dalnevan.mybenefits.network.exception.virgin.InvalidOfferIdException;
import ca.dalnevan.mybenefits.network.exception.virgin.MiddleWareException;
import ca.dalnevan.mybenefits.network.exception.virgin.RemoteConnectionException;
import ca.dalnevan.mybenefits.network.exception.virgin.UnderMaintenanceException;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import api.request.RequestParams;
import app.benefits.ui.GenericErrorEvent;
import app.events.EventBus;
import network.virgin.api.VirginApiClient;
import events.InvalidOfferIdEvent;
import events.MaintenanceEvent;
import events.MiddleWareErrorEvent;
import events.RemoteConnectionErrorEvent;

public class MarkOfferTask
    extends RefreshBenefitsTask {
  /**
   * The event bus is fetched once from the application component at construction and reused by
   * handleError.
   */
  public final EventBus bus;
  public MarkOfferTask(NetworkService service, int what, RequestParams params) {
    super(service, what, params);
     bus= VirginApplication.getComponent(service).getEventDispatcher();

  }

  @Override
  public final void execute() {
    try {
      VirginApiClient api = this.api;
      RequestParams params = this.params;
      MarkResponse response = VirginApiClient.execute(api.endpoints.markOffer(params));
      VirginApiClient.checkResponseStatus(response, params);
      // Runs only after checkResponseStatus returns without throwing.
      invalidateBenefitsCache();
    } catch (Exception e) {
      this.handleError(e);
    }
  }

  @Override
  public final void handleError (Exception e) {
    super.handleError(e);

    // AuthMismatch is reported as a MiddleWareErrorEvent with its status code, the same as a
    // middleware error. An invalid offer id posts an InvalidOfferIdEvent without a code, and any
    // other exception posts a GenericErrorEvent.
    if (e instanceof MiddleWareException) {
      bus.post(new MiddleWareErrorEvent(((MiddleWareException) e).getStatusCode()));
    } else if (e instanceof AuthMismatchException) {
      bus.post(new MiddleWareErrorEvent(((AuthMismatchException) e).getStatusCode()));
    } else if (e instanceof UnderMaintenanceException) {
      bus.post(new MaintenanceEvent(((UnderMaintenanceException) e).getStatusCode()));
    } else if (e instanceof RemoteConnectionException) {
      bus.post(new RemoteConnectionErrorEvent(((RemoteConnectionException) e).getStatusCode()));
    } else if (e instanceof InvalidOfferIdException) {
      ((InvalidOfferIdException) e).getStatusCode();
      bus.post(new InvalidOfferIdEvent());
    } else {
      bus.post(new GenericErrorEvent());
    }
  }
}
