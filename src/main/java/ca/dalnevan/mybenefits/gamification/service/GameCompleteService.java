/*
 * Reports the end of a game round to the API from an IntentService worker thread. onCreate pulls
 * the bus, cache, API client, connectivity manager and channel provider from the app component.
 * onHandleIntent reads four string extras, checks connectivity, builds a GAME/COMPLETE request
 * with buildCompleteRequest and executes it synchronously. It then posts a data-free success or
 * failure event, or NoNetworkEvent when offline.
 */
package ca.dalnevan.mybenefits.gamification.service;

import services.BaseIntentService;

import gameevents.GameCompleteFailureEvent;
import gameevents.GameCompleteSuccessEvent;

import events.NoNetworkEvent;

import android.content.Intent;
import android.net.ConnectivityManager;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.gamification.response.GameResponse;
import ca.dalnevan.mybenefits.models.ActionType;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.SubActionType;
import ca.dalnevan.mybenefits.network.exception.virgin.VirginApiException;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;

import api.request.AuthParams;
import api.request.RequestParams;
import api.request.RequestUtils;

import app.shared.AppComponent;
import app.shared.DataCache;

import network.virgin.api.VirginApiClient;

import app.channels.ChannelIdProvider;

import app.events.EventBus;

public class GameCompleteService extends BaseIntentService {

    public ChannelIdProvider channelIdHelper;

    public static final int defaultFlags = 0;
    public ConnectivityManager connectivityManager;

    public GameCompleteService() {
        super("GameCompleteService");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        AppComponent appComponent = VirginApplication.getComponent(this);
        // eventBus, dataCache and virginApiClient are not declared in this class and are assigned
        // on fields inherited from BaseIntentService; they must be set here before onHandleIntent
        // uses them.
        eventBus = (EventBus) appComponent.eventBusProvider.get();
        dataCache = (DataCache) appComponent.dataCacheProvider.get();
        virginApiClient = (VirginApiClient) appComponent.virginApiClientProvider.get();
        connectivityManager = (ConnectivityManager) appComponent.connectivityManagerProvider.get();
        channelIdHelper = (ChannelIdProvider) appComponent.channelIdProviderProvider.get();
        // The analytics user id is the same unique source id that each request sends as
        // Params.UniqueSourceId.
        FirebaseAnalytics.getInstance(this).setUserId(RequestUtils.getUniqueSourceId(this));
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        Auth auth = getAuth();
        // These extras are only read, never checked, so a missing one reaches the request builder
        // as null.
        String bnpId = intent.getStringExtra("EXTRA_STRING_BNPID");
        String offerId = intent.getStringExtra("EXTRA_STRING_OFFERID");
        String winStatus = intent.getStringExtra("EXTRA_STRING_WIN_STATUS");
        String sessionId = intent.getStringExtra("EXTRA_STRING_SESSION_ID");

        // A null active network info means there is no default network; the request is then
        // skipped entirely and NoNetworkEvent is posted.
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            final AuthParams authParams = new AuthParams();
            GameResponse gameResponse = null;
            RequestParams params = null;

            try {
                params = buildCompleteRequest(auth, bnpId, offerId, winStatus, sessionId);
                // execute blocks, which is acceptable because onHandleIntent already runs on the
                // service's worker thread.
                gameResponse = (GameResponse) VirginApiClient.execute(virginApiClient.api.game(authParams, params));
                VirginApiClient.checkResponseStatus(gameResponse, params);
                // Posted only when both execute and checkResponseStatus return without throwing;
                // the event carries no response data.
                eventBus.post(new GameCompleteSuccessEvent());
            } catch (VirginApiException e) {
                // Only VirginApiException and IOException are caught; any other exception escapes
                // onHandleIntent without a bus event.
                eventBus.post(new GameCompleteFailureEvent());
            } catch (IOException e) {
                eventBus.post(new GameCompleteFailureEvent());
            }
        } else {
            eventBus.post(new NoNetworkEvent());
        }
    }


    /**
     * Builds a GAME/COMPLETE request carrying the caller's identity, channel, prize id, offer id,
     * win status and session id; the values are passed through as given.
     */
    public final RequestParams buildCompleteRequest(Auth auth, String bnpId, String offerId, String winStatus, String sessionId) {
        RequestParams params = new RequestParams();
        params.setMdnAndAccountType(auth.getMdn(), auth.getAccountType());
        params.putParam("Params.UniqueSourceId", RequestUtils.getUniqueSourceId(this));
        params.setApiVersion();
        params.setAction(ActionType.GAME);
        params.setSubAction(SubActionType.COMPLETE);
        params.putParam("Params.ChannelId", channelIdHelper.getChannelId());
        params.putParam("Params.BenefitPrizeId", bnpId);
        params.putParam("Params.OfferId", offerId);
        params.putParam("Params.win_status", winStatus);
        params.putParam("Params.SessionId", sessionId);
        params.setAccountType(auth.getAccountType());
        return params;
    }
}
