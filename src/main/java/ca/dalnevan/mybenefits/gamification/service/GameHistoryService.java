/*
 * onCreate takes the same dependencies from the app component as the other game services.
 * onHandleIntent runs the GAME/HISTORY request synchronously when a network is present. It re-keys
 * each history detail by its parent offer id, and the map is saved before the success event is
 * posted, so subscribers reacting to that event read the new map from the cache. Without a network
 * it posts NoNetworkEvent instead.
 */
package ca.dalnevan.mybenefits.gamification.service;

import gameevents.GameHistoryFailureEvent;
import gameevents.GameHistorySuccessEvent;

import services.BaseIntentService;

import android.content.Intent;
import android.net.ConnectivityManager;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.gamification.response.GameHistoryResponse;
import ca.dalnevan.mybenefits.gamification.response.HistoryDetail;
import ca.dalnevan.mybenefits.models.HistoryDetailsMap;
import ca.dalnevan.mybenefits.models.ActionType;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.SubActionType;

import com.google.firebase.analytics.FirebaseAnalytics;

import api.request.AuthParams;
import api.request.RequestParams;
import api.request.RequestUtils;

import app.shared.AppComponent;
import app.shared.DataCache;

import network.virgin.api.VirginApiClient;

import app.channels.ChannelIdProvider;

import app.events.EventBus;

import events.NoNetworkEvent;

/**
 * IntentService that fetches the game history. Only success or failure is posted; the response
 * body is not attached to the event but kept in the cache as a HistoryDetailsMap, by parent offer id,
 * which the history screen loads.
 */
public class GameHistoryService extends BaseIntentService {

    public static final int defaultFlags = 0;
    public ConnectivityManager connectivityManager;
    public ChannelIdProvider channelIdHelper;

    public GameHistoryService() {
        super("GameHistoryService");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        AppComponent appComponent = VirginApplication.getComponent(this);
        eventBus = (EventBus) appComponent.eventBusProvider.get();
        dataCache = (DataCache) appComponent.dataCacheProvider.get();
        virginApiClient = (VirginApiClient) appComponent.virginApiClientProvider.get();
        connectivityManager = (ConnectivityManager) appComponent.connectivityManagerProvider.get();
        channelIdHelper = (ChannelIdProvider) appComponent.channelIdProviderProvider.get();
        FirebaseAnalytics.getInstance(this).setUserId(RequestUtils.getUniqueSourceId(this));
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        Auth auth = getAuth();
        // Both connectivity checks must pass before any request is built; otherwise only
        // NoNetworkEvent is posted.
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {

            try {
                final AuthParams authParams = new AuthParams();

                final RequestParams params = buildHistoryRequest(auth);
                GameHistoryResponse gameHistoryResponse = (GameHistoryResponse) VirginApiClient.execute(virginApiClient.api.gameHistory(authParams, params));
                // Nothing below runs unless the response passes this status check without
                // throwing.
                VirginApiClient.checkResponseStatus(gameHistoryResponse, params);
                HistoryDetailsMap historyDetailsMap = new HistoryDetailsMap();
                // An empty history list still saves an empty map and posts success.
                for (HistoryDetail historyDetail : gameHistoryResponse.getData().getHistoryDetails()) {
                    historyDetailsMap.put(historyDetail.getParentOfferId(), historyDetail);
                }
                // The save comes before the post so that a subscriber reading the cache on success
                // does not see stale history.
                dataCache.save(historyDetailsMap);
                eventBus.post(new GameHistorySuccessEvent());
            } catch (Exception e) {
                GameHistoryFailureEvent gameInitiateFailureEvent = new GameHistoryFailureEvent();
                eventBus.post(gameInitiateFailureEvent);
            }
        } else {
            eventBus.post(new NoNetworkEvent());
        }
    }

    /**
     * The history request needs no extras: only the caller's identity, API version, channel and
     * the GAME/HISTORY action.
     */
    public final RequestParams buildHistoryRequest(Auth auth) {
        RequestParams params = new RequestParams();
        params.setMdnAndAccountType(auth.getMdn(), auth.getAccountType());
        params.putParam("Params.UniqueSourceId", RequestUtils.getUniqueSourceId(this));
        params.setApiVersion();
        params.setAction(ActionType.GAME);
        params.setSubAction(SubActionType.HISTORY);
        params.putParam("Params.ChannelId", channelIdHelper.getChannelId());
        params.setAccountType(auth.getAccountType());
        return params;
    }
}
