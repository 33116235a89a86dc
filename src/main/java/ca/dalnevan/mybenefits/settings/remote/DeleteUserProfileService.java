/*
 * Deletes the signed-in user's profile on the server from a background intent and reports the
 * outcome on the event bus. onCreate pulls the event bus, cache, API client, connectivity manager
 * and channel provider from the application component. The intent handler relies on them, and the
 * service lifecycle runs onCreate before any intent is handled. With no connection it posts
 * NoNetworkEvent; otherwise it sends a profile delete request built from the stored Auth and posts
 * a success or failure event based on the reply.
 */
package ca.dalnevan.mybenefits.settings.remote;

import android.content.Intent;
import android.net.ConnectivityManager;

import app.events.EventBus;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.homepage.HomepageResponse;
import ca.dalnevan.mybenefits.models.ActionType;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.SubActionType;

import app.channels.ChannelIdProvider;

import network.virgin.api.VirginApiClient;

import com.google.firebase.analytics.FirebaseAnalytics;

import events.NoNetworkEvent;

import app.shared.AppComponent;
import app.shared.DataCache;

import events.ProfileRequestFailedEvent;
import events.ProfileRequestSuccessEvent;

import java.io.IOException;

import api.request.AuthParams;
import api.request.RequestParams;
import api.request.RequestUtils;

import services.BaseIntentService;

public class DeleteUserProfileService extends BaseIntentService {
    public ConnectivityManager connectivityManager;
    public ChannelIdProvider channelIdProvider;

    public DeleteUserProfileService() {
        super("DeleteUserProfileService");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        AppComponent component = VirginApplication.getComponent(this);
        this.eventBus = (EventBus)component.preferences.get();
        this.dataCache = (DataCache)component.dataCache.get();
        this.virginApiClient = (VirginApiClient)component.notifications.get();
        this.connectivityManager = (ConnectivityManager)component.connectivityManager.get();
        this.channelIdProvider = (ChannelIdProvider)component.analytics.get();
        // Tags analytics with the same unique source id that the request sends as
        // Params.UniqueSourceId.
        FirebaseAnalytics.getInstance(this).setUserId(RequestUtils.getUniqueSourceId(this));
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // The null check comes first, so isConnected is never called on missing network info;
        // having no active network counts as offline.
        if (this.connectivityManager.getActiveNetworkInfo() != null && this.connectivityManager.getActiveNetworkInfo().isConnected()) {
            Auth auth = getAuth();
            AuthParams params = new AuthParams();
            RequestParams requestParams = new RequestParams();
            requestParams.putParam("Params.UniqueSourceId", RequestUtils.getUniqueSourceId(this));
            requestParams.setApiVersion();
            requestParams.setAction(ActionType.PROFILE);
            requestParams.setSubAction(SubActionType.DELETE);
            // Identity comes wholly from Auth: mdn, account type, keep-alive token and profile id;
            // the intent's extras are not read.
            requestParams.setMdnAndAccountType(auth.getMdn(), auth.getAccountType());
            requestParams.putParam("Params.KeepAliveToken", auth.getToken());
            requestParams.setProfileId(auth.getProfileId());
            requestParams.putParam("Params.ChannelId", ChannelIdProvider.getChannelId());
            try {
                HomepageResponse result = ((HomepageResponse)VirginApiClient.execute(this.virginApiClient.api.postProfile(params, requestParams)));
                VirginApiClient.checkResponseStatus(result, requestParams);
                if(result != null) {
                    // Only a reply whose status code equals this exact constant counts as success;
                    // any other non-null reply posts ProfileRequestFailedEvent.
                    if("VMPSSTS0000".equals(result.response.statuscode)) {
                        this.eventBus.post(new ProfileRequestSuccessEvent());
                        return;
                    }
                    this.eventBus.post(new ProfileRequestFailedEvent());
                    return;
                }
            }
            catch(IOException e) {
                // A transport failure is reported the same way as a rejected reply.
                this.eventBus.post(new ProfileRequestFailedEvent());
            }
            return;
        }

        this.eventBus.post(new NoNetworkEvent());
    }
}
