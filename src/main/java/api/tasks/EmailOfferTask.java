/*
 * Sends an offer by email through the API and reports on the event bus. EmailOfferSent is posted
 * on success. On failure an EmailOfferResult is posted with status 1 for one specific API status
 * code and status 2 for anything else.
 */
package api.tasks;

import android.text.TextUtils;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.EmailOfferResponse;
import ca.dalnevan.mybenefits.network.exception.virgin.VirginApiException;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import network.virgin.api.VirginApiClient;
import api.request.RequestParams;
import app.events.EventBus;
import events.EmailOfferResult;
import events.EmailOfferSent;

public class EmailOfferTask extends BaseNetworkTask {
  public final EventBus callback;

  public EmailOfferTask(NetworkService service, int taskId, final RequestParams params) {
    super(service, taskId, params);

    callback = VirginApplication.getComponent(service).eventBus();
  }

  @Override
  public final void execute() {
    try {
      // The response is only checked for its status; nothing from its body is used.
      EmailOfferResponse response = (EmailOfferResponse) VirginApiClient.execute(api.endpoints.emailOffer(params));

      VirginApiClient.checkResponseStatus(response, params);

      callback.post(new EmailOfferSent());
    } catch (Exception e) {
      handleError(e);
    }
  }

  @Override
  public final void handleError(Exception e) {
    super.handleError(e);

    if(e instanceof VirginApiException &&
            TextUtils.equals(((VirginApiException) e).getStatusCode(), "VMPSSTS0060")) {
      final EmailOfferResult result = new EmailOfferResult();
      result.status = 1;
      callback.post(result);
    } else {
      final EmailOfferResult result = new EmailOfferResult();
      result.status = 2;
      callback.post(result);
    }
  }
}
