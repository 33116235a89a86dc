/*
 * Redeems an offer after two local checks: an active network connection, and a cached Profile
 * whose first name, last name, email and MDN are all non-empty. If either check fails, the task
 * posts a RedeemFailEvent and sends nothing. A successful request posts RedeemSuccessEvent with
 * the returned redemption and refetches the benefits lists. A failure goes to the base handling
 * and then to a RedeemFailEvent whose code comes from ErrorCodeMapper.
 */
package api.tasks;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import network.virgin.api.VirginApiClient;
import app.events.EventBus;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.RedeemOfferResponse;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.network.exception.virgin.VirginApiException;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import events.RedeemFailEvent;
import events.RedeemSuccessEvent;
import api.request.RequestParams;
import util.StringUtils;

public class RedeemOfferTask extends RefreshBenefitsTask {

    public final EventBus eventBus;
    public final ConnectivityManager connectivityManager;

    public RedeemOfferTask(NetworkService service, int requestId, RequestParams params) {
        super(service, requestId, params);
        this.eventBus = VirginApplication.getComponent(service).getEventBus();
        this.connectivityManager = VirginApplication.getComponent(service).getConnectivityManager();
    }

    @Override
    public final void execute() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = networkInfo != null && connectivityManager.getActiveNetworkInfo().isConnected();

        // When offline, the task stops with fail code 8 before reading the profile or contacting
        // the server.
        if (!isConnected) {
            eventBus.post(new RedeemFailEvent(8));
            return;
        }

        final Profile profile = storage.getCached(Profile.class);

        // A missing profile or any empty required field stops the task with fail code 1.
        if (profile == null
                || !StringUtils.isNotEmpty(profile.firstName)
                || !StringUtils.isNotEmpty(profile.lastName)
                || !StringUtils.isNotEmpty(profile.email)
                || !StringUtils.isNotEmpty(profile.getMdn())) {
            eventBus.post(new RedeemFailEvent(1));
            return;
        }

        // Params.email is replaced with the profile email only when it already holds a value.
        // Params.EmailId is always set just below.
        if (params.get("Params.email") != null) {
            params.putParam("Params.email", profile.email);
        }
        params.putParam("Params.firstname", profile.firstName);
        params.putParam("Params.lastname", profile.lastName);
        params.putParam("Params.EmailId", profile.email);
        params.putParam("Params.termsandconditions", "Y");

        params.putParam("Params.AppVersion", "2.65.86");

        try {
            RedeemOfferResponse response = (RedeemOfferResponse) VirginApiClient.execute(api.endpoints.redeemOffer(params));
            VirginApiClient.checkResponseStatus(response, params);
            // The success event is posted before the caches are invalidated. Neither happens if
            // checkResponseStatus throws.
            eventBus.post(new RedeemSuccessEvent(response.response.redemption));
            invalidateBenefitsCache();

        } catch (Exception e) {
            handleError(e);
        }
    }

    /**
     * For a VirginApiException, the status code is mapped (for example, "VMPSSTS0029" becomes 6)
     * and its redeem response is attached to the event. Any other exception posts code 4, the same
     * value as the mapper's default.
     */
    @Override
    public final void handleError(Exception e) {
        super.handleError(e);
        if (e instanceof VirginApiException) {
            VirginApiException ave = (VirginApiException) e;
            int code = ErrorCodeMapper.mapStatusCode(ave.getStatusCode());
            RedeemFailEvent event = new RedeemFailEvent(code);
            event.redeemResponse = ave.getRedeemResponse();
            eventBus.post(event);

        } else {
            RedeemFailEvent event = new RedeemFailEvent();
            event.errorCode = 4;
            eventBus.post(event);
        }
    }
}
