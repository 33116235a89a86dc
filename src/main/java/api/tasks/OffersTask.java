/*
 * Calls the offers endpoint and checks the response status. Any exception from the call or the
 * check goes to BaseOffersTask.handleError, which posts ErrorEvent(25).
 */
package api.tasks;

import ca.dalnevan.mybenefits.api.responses.virgin.OffersResponse;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import network.virgin.api.VirginApiClient;
import api.request.RequestParams;

public class OffersTask extends BaseOffersTask {
  public OffersTask(final NetworkService service, final int taskId, final RequestParams params) {
    super(service, taskId, params);
  }

  @Override
  public final void execute() {
    try {
      final OffersResponse response = (OffersResponse) VirginApiClient.execute(api.endpoints.getOffers(params));
      VirginApiClient.checkResponseStatus(response, params);
    } catch (final Exception e) {
      handleError(e);
    }
  }
}
