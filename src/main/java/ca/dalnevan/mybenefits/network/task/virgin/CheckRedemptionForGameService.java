/*
 * An IntentService that, given an offer id in its Intent, sends one redemption-eligibility request
 * and reports the outcome on the event bus. onCreate fills the shared fields (event bus, cache,
 * API client, connectivity manager, channel provider) from the app component, and onHandleIntent
 * needs them. onHandleIntent first checks connectivity: with no connection it posts NoNetworkEvent
 * and sends nothing. Otherwise it builds the parameters with buildRedeemRequest, executes the call
 * and checks the response status. It then posts RedeemCheckEvent on success, or sends any
 * exception to handleError, which posts a ServiceErrorEvent whatever the exception type.
 */
package ca.dalnevan.mybenefits.network.task.virgin;

import events.NoNetworkEvent;
import serviceevents.ServiceErrorEvent;

import services.BaseIntentService;

import android.content.Intent;
import android.net.ConnectivityManager;

import api.tasks.ErrorCodeMapper;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.CheckRedemptionEligibilityResponse;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.network.exception.virgin.MiddleWareException;
import ca.dalnevan.mybenefits.network.exception.virgin.OfferNotClaimedException;
import ca.dalnevan.mybenefits.network.exception.virgin.RemoteConnectionException;
import ca.dalnevan.mybenefits.network.exception.virgin.UnderMaintenanceException;
import ca.dalnevan.mybenefits.network.exception.virgin.VirginApiException;
import ca.dalnevan.mybenefits.network.exception.virgin.VirginSessionExpiredException;
import ca.dalnevan.mybenefits.network.exception.virgin.WrongSecurityAnswerException;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;

import api.request.RequestParams;
import api.request.RequestUtils;

import network.virgin.api.VirginApiClient;

import app.channels.ChannelIdProvider;

import app.shared.AppComponent;
import app.events.EventBus;
import app.shared.DataCache;

import redeemevents.RedeemCheckEvent;

public class CheckRedemptionForGameService extends BaseIntentService {

    /**
     * Set in onCreate and read in onHandleIntent to decide whether a request can be sent at all.
     */
    public ConnectivityManager connectivityManager;

    public ChannelIdProvider channelInfo;

    /**
     * The name argument is ignored; the worker thread is always named
     * "CheckRedemptionForGameService", the same as the no-argument constructor uses.
     */
    public CheckRedemptionForGameService(String name) {
        super("CheckRedemptionForGameService");
    }

    public CheckRedemptionForGameService() {
        super("CheckRedemptionForGameService");
    }

    /**
     * Every branch, including the final else, posts a plain ServiceErrorEvent, so subscribers see
     * the same event whatever failed, and the method always returns true. The base handler runs
     * first. The instanceof checks are tested top to bottom, so an exception matching an earlier
     * type never reaches a later branch.
     */
    @Override
    public final boolean handleError(Exception e) {
        super.handleError(e);
        if (e instanceof MiddleWareException) {
            EventBus eventBus = this.eventBus;
            eventBus.post(new ServiceErrorEvent());
        } else if (e instanceof UnderMaintenanceException) {
            EventBus eventBus2 = this.eventBus;
            eventBus2.post(new ServiceErrorEvent());
        } else if (e instanceof RemoteConnectionException) {
            EventBus eventBus3 = this.eventBus;
            eventBus3.post(new ServiceErrorEvent());
        } else if (e instanceof VirginSessionExpiredException) {
            EventBus eventBus4 = this.eventBus;
            eventBus4.post(new ServiceErrorEvent());
        } else if (e instanceof WrongSecurityAnswerException) {
            EventBus eventBus5 = this.eventBus;
            ServiceErrorEvent event = new ServiceErrorEvent();
            ((WrongSecurityAnswerException) e).getRedeemOfferResponse();
            eventBus5.post(event);
        } else if (e instanceof OfferNotClaimedException) {
            EventBus eventBus6 = this.eventBus;
            ServiceErrorEvent event = new ServiceErrorEvent();
            ((OfferNotClaimedException) e).getRedeemOfferResponse();
            eventBus6.post(event);
        } else if (e instanceof VirginApiException) {
            ErrorCodeMapper.mapStatusCode(((VirginApiException) e).getStatusCode());
            EventBus eventBus7 = this.eventBus;
            ((VirginApiException) e).getCheckRedeemResponse();
            eventBus7.post(new ServiceErrorEvent());
        } else if (e instanceof IOException) {
            EventBus eventBus8 = this.eventBus;
            eventBus8.post(new ServiceErrorEvent());
        } else {
            EventBus eventBus9 = this.eventBus;
            eventBus9.post(new ServiceErrorEvent());
        }
        return true;
    }

    /**
     * auth must be non-null because its fields are read straight away. If the intent had no offer
     * id, str is null and is passed through unchanged. The unique source id added here is the same
     * value onCreate gives Firebase Analytics as the user id.
     */
    public final RequestParams buildRedeemRequest(Auth auth, String str) {
        RequestParams requestParams = new RequestParams();
        requestParams.setMdnAndAccountType(auth.getMdn(), auth.getAccountType());
        requestParams.putParam("Params.OfferId", str);
        requestParams.putParam("Params.UniqueSourceId", RequestUtils.getUniqueSourceId(this));
        requestParams.setApiVersion();
        requestParams.putParam("Params.ChannelId", ChannelIdProvider.getChannelId());
        requestParams.putParam("Params.KeepAliveToken", auth.getToken());
        requestParams.setProfileId(auth.getProfileId());
        requestParams.setAccountType(auth.getAccountType());
        return requestParams;
    }

    /**
     * Runs once before any intent is handled, so every field used by onHandleIntent and
     * handleError is set here. The cast on each line, not the name of the component field it
     * reads, decides what the field receives.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        AppComponent component = VirginApplication.getComponent(this);
        this.eventBus = (EventBus) component.preferences.get();
        this.dataCache = (DataCache) component.dataCache.get();
        this.virginApiClient = (VirginApiClient) component.notifications.get();
        this.connectivityManager = (ConnectivityManager) component.connectivityManager.get();
        this.channelInfo = (ChannelIdProvider) component.analytics.get();
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
        instance.setUserId(RequestUtils.getUniqueSourceId(this));
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        Auth auth = getAuth();
        String stringExtra = intent.getStringExtra("EXTRA_OFFERID");
        // getActiveNetworkInfo returns null when there is no default network; both that case and a
        // network that exists but is not connected lead to NoNetworkEvent.
        if (this.connectivityManager.getActiveNetworkInfo() != null && this.connectivityManager.getActiveNetworkInfo().isConnected()) {
            try {
                VirginApiClient virginApiClient = this.virginApiClient;
                RequestParams buildRedeemRequest = buildRedeemRequest(auth, stringExtra);
                // An exception thrown while building, sending, executing or checking the status
                // skips the success event and is passed to handleError by the catch below.
                CheckRedemptionEligibilityResponse checkRedemptionEligibilityResponse = (CheckRedemptionEligibilityResponse) VirginApiClient.execute(virginApiClient.api.send(buildRedeemRequest));
                VirginApiClient.checkResponseStatus(checkRedemptionEligibilityResponse, buildRedeemRequest);
                this.eventBus.post(new RedeemCheckEvent(24));
            } catch (Exception e) {
                handleError(e);
            }
        } else {
            this.eventBus.post(new NoNetworkEvent());
        }
    }
}
