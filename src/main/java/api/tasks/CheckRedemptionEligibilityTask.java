/*
 * Checks whether an offer can be redeemed and reports the outcome on the app event bus. With no
 * active or connected network it posts RedemptionResult(8) without calling the server. Otherwise
 * it calls the eligibility endpoint and posts a RedemptionEligibleResult built from the response.
 * Every exception goes to handleError, which maps the exception type to a RedemptionResult code
 * and attaches the server's response where the exception carries one. Each path posts exactly one
 * event.
 */
package api.tasks;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.CheckRedemptionEligibilityResponse;
import ca.dalnevan.mybenefits.network.exception.virgin.MiddleWareException;
import ca.dalnevan.mybenefits.network.exception.virgin.OfferNotClaimedException;
import ca.dalnevan.mybenefits.network.exception.virgin.RemoteConnectionException;
import ca.dalnevan.mybenefits.network.exception.virgin.UnderMaintenanceException;
import ca.dalnevan.mybenefits.network.exception.virgin.VirginApiException;
import ca.dalnevan.mybenefits.network.exception.virgin.VirginSessionExpiredException;
import ca.dalnevan.mybenefits.network.exception.virgin.WrongSecurityAnswerException;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import network.virgin.api.VirginApiClient;
import api.request.RequestParams;
import app.events.EventBus;
import events.RedemptionResult;
import events.RedemptionEligibleResult;

import java.io.IOException;

public class CheckRedemptionEligibilityTask extends BaseNetworkTask {
  /**
   * The event bus comes from the application component, and every outcome of this task, success or
   * failure, is posted here.
   */
  public final EventBus callback;
  public final ConnectivityManager connectivityManager;

  public CheckRedemptionEligibilityTask(final NetworkService service, final int taskId, final RequestParams params) {
    super(service, taskId, params);

    callback = VirginApplication.getComponent(service).eventBus();
    connectivityManager = VirginApplication.getComponent(service).connectivityManager();
  }

  @Override
  public final void execute() {
    boolean offlineMode = false;
    // getActiveNetworkInfo returns null when there is no default network, so the null test runs
    // first and isConnected is never called on null.
    if(connectivityManager.getActiveNetworkInfo() == null) {
      offlineMode = true;
    } else {
      final NetworkInfo current = connectivityManager.getActiveNetworkInfo();
      if (!current.isConnected()) {
        offlineMode = true;
      }
    }

    if(offlineMode) {
      final RedemptionResult result = new RedemptionResult(8);
      callback.post(result);
    } else {
      try {
        final CheckRedemptionEligibilityResponse response =
                (CheckRedemptionEligibilityResponse) VirginApiClient.execute(api.endpoints.checkRedemptionEligibility(params));
        VirginApiClient.checkResponseStatus(response, params);

        final RedemptionEligibleResult result = new RedemptionEligibleResult(response);
        callback.post(result);
      } catch (final Exception e) {
        handleError(e);
      }
    }
  }

  @Override
  public final void handleError(final Exception e) {
    super.handleError(e);

    // The branches run top to bottom and stop at the first match. The specific exception types
    // come before the VirginApiException branch, so any of them that extends it gets its own code
    // instead of the mapped status.
    if(e instanceof MiddleWareException) {
      final RedemptionResult result = new RedemptionResult(14);
      callback.post(result);
    } else if(e instanceof UnderMaintenanceException) {
      final RedemptionResult result = new RedemptionResult(12);
      callback.post(result);
    } else if(e instanceof RemoteConnectionException) {
      final RedemptionResult result = new RedemptionResult(13);
      callback.post(result);
    } else if(e instanceof VirginSessionExpiredException) {
      final RedemptionResult result = new RedemptionResult(9);
      callback.post(result);
    } else if(e instanceof WrongSecurityAnswerException) {
      // The wrong-answer and not-claimed exceptions carry the redeem response, and it is copied
      // onto the result so the receiver can read the server's details.
      final WrongSecurityAnswerException ex = (WrongSecurityAnswerException)e;
      final RedemptionResult result = new RedemptionResult(16);
      result.response = ex.getRedeemOfferResponse();
      callback.post(result);
    } else if(e instanceof OfferNotClaimedException) {
      final OfferNotClaimedException ex = (OfferNotClaimedException)e;
      final RedemptionResult result = new RedemptionResult(17);
      result.response = ex.getRedeemOfferResponse();
      callback.post(result);
    } else if(e instanceof VirginApiException) {
      final VirginApiException ex = (VirginApiException)e;
      // Other API errors have their server status code turned into a result code by
      // ErrorCodeMapper, and the eligibility response from the exception is attached to the
      // result.
      int status = ErrorCodeMapper.mapStatusCode(ex.getStatusCode());
      CheckRedemptionEligibilityResponse.Response checkRedeemResponse = ex.getCheckRedeemResponse();

      final RedemptionResult result = new RedemptionResult(status);
      result.response = checkRedeemResponse;
      callback.post(result);
    } else if(e instanceof IOException) {
      // An IOException gets the same code, 9, as an expired session.
      final RedemptionResult result = new RedemptionResult(9);
      callback.post(result);
    } else {
      // Any exception not matched above falls through to code 4.
      final RedemptionResult result = new RedemptionResult(4);
      callback.post(result);
    }
  }
}
