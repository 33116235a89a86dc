/*
 * Fetches the contest notification list from the API and reports the outcome on the event bus.
 * onCreate takes the event bus, data cache, API client, connectivity manager and channel provider
 * from the application component. onHandleIntent then checks connectivity, builds a GET request
 * through buildRequest, executes it and posts a ContestListEvent holding the response. Without a
 * connected network it posts NoNetworkEvent and sends nothing, and an API or I/O failure posts a
 * different event instead.
 */
package ca.dalnevan.mybenefits.contest_automation.service;

import services.BaseIntentService;

import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.emoji2.text.p_2;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.contest_automation.models.ContestAutomationResponse;
import ca.dalnevan.mybenefits.models.ActionType;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.SubActionType;
import ca.dalnevan.mybenefits.network.exception.virgin.VirginApiException;

import java.io.IOException;

import api.request.AuthParams;
import api.request.RequestParams;
import api.request.RequestUtils;

import network.virgin.api.VirginApiClient;

import app.channels.ChannelIdProvider;

import app.shared.AppComponent;
import app.shared.DataCache;

import app.events.EventBus;

import app.contest.event.ContestListEvent;

import events.NoNetworkEvent;

public class ContestAutomationRequestService extends BaseIntentService {

    public static final int DEFAULT_VALUE = 0;

    public ConnectivityManager connectivityManager;

    public ChannelIdProvider channelProvider;

    public ContestAutomationRequestService() {
        super(ContestAutomationRequestService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        // super.onCreate runs first. The fields assigned below, including the inherited eventBus,
        // dataCache and apiClient, must be set before onHandleIntent uses them.
        super.onCreate();
        AppComponent component = VirginApplication.getComponent(this);
        eventBus = (EventBus) component.eventBusProvider.get();
        dataCache = (DataCache) component.dataCacheProvider.get();
        apiClient = (VirginApiClient) component.apiClientProvider.get();
        connectivityManager = (ConnectivityManager) component.connectivityManagerProvider.get();
        channelProvider = (ChannelIdProvider) component.channelIdProviderProvider.get();
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Auth auth = getAuth();

        // Either a missing active network or one that is not connected counts as offline, and the
        // request is skipped.
        if (connectivityManager.getActiveNetworkInfo() == null || !connectivityManager.getActiveNetworkInfo().isConnected()) {
            eventBus.post(new NoNetworkEvent());
            return;
        }

        try {
            AuthParams authParams = new AuthParams();
            RequestParams params = buildRequest(auth);
            ContestAutomationResponse response = (ContestAutomationResponse) VirginApiClient.execute(apiClient.api.send(authParams, params));
            // The success event is posted only if both execute and checkResponseStatus return
            // without throwing.
            VirginApiClient.checkResponseStatus(response, params);
            ContestListEvent event = new ContestListEvent();
            event.response = response;
            eventBus.post(event);

        } catch (VirginApiException e) {
            // Both failure kinds post the same event; only I/O errors also print their stack
            // trace.
            eventBus.post(new p_2(26));
        } catch (IOException e) {
            eventBus.post(new p_2(26));
            e.printStackTrace();
        }
    }

    public final RequestParams buildRequest(Auth auth) {
        // Builds the GET request from the caller's mdn and account type, the device's unique
        // source id and the channel id. auth must be non-null.
        RequestParams params = new RequestParams();
        params.setMdnAndAccountType(auth.getMdn(), auth.getAccountType());
        params.putParam("Params.UniqueSourceId", RequestUtils.getUniqueSourceId(this));
        params.setApiVersion();
        params.setAction(ActionType.NOTIFICATION);
        params.setSubAction(SubActionType.GET);
        params.putParam("Params.ChannelId", channelProvider.getChannelId());
        return params;
    }
}
