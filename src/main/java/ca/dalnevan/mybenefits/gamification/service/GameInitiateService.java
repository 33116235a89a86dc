/*
 * Starts a game round asynchronously. start packs the bprm id and offer id into an intent, and
 * onHandleIntent reads them back, checks connectivity and builds a GAME/INITIATE request. The call
 * is queued through a DispatchAdapter rather than executed, so the result is delivered by that
 * adapter and not by this method. The catch block only sees exceptions thrown while building or
 * queueing the call.
 */
package ca.dalnevan.mybenefits.gamification.service;

import gameevents.GameInitiateFailureEvent;

import services.BaseIntentService;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Toast;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.models.ActionType;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.SubActionType;

import com.google.firebase.analytics.FirebaseAnalytics;

import api.request.AuthParams;
import api.request.RequestParams;
import api.request.RequestUtils;

import app.adapters.DispatchAdapter;

import app.shared.AppComponent;
import app.shared.DataCache;

import network.virgin.api.VirginApiClient;

import app.channels.ChannelIdProvider;

import app.events.EventBus;

import events.NoNetworkEvent;

public class GameInitiateService extends BaseIntentService {

    public static final int defaultFlags = 0;
    public ConnectivityManager connectivityManager;
    public ChannelIdProvider channelIdHelper;

    public GameInitiateService() {
        super("GameInitiateService");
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

    /**
     * The extra keys here must match the ones read in onHandleIntent; a mismatch would send null
     * ids.
     */
    public static void start(Context context, String bprmId, String offerId) {
        Intent starter = new Intent(context, GameInitiateService.class)
                .putExtra("EXTRA_STRING_BPRMID", bprmId)
                .putExtra("EXTRA_STRING_OFFERID", offerId);
        context.startService(starter);
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        Auth auth = getAuth();
        String bprmId = intent.getStringExtra("EXTRA_STRING_BPRMID");
        String offerId = intent.getStringExtra("EXTRA_STRING_OFFERID");
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            try {
                final AuthParams authParams = new AuthParams();

                final RequestParams params = buildInitiateRequest(auth, bprmId, offerId);

                // enqueue returns at once, so onHandleIntent can finish before any response; the
                // response is handled by the adapter built with this service and the value 6.
                virginApiClient.api.game(authParams, params).enqueue(new DispatchAdapter(this, 6));
            } catch (Exception e) {
                // A failure while building or queueing shows the exception text in a long Toast
                // and then posts GameInitiateFailureEvent.
                Toast.makeText(this, "Game ini IOException--> " + e, Toast.LENGTH_LONG).show();
                GameInitiateFailureEvent gameInitiateFailureEvent = new GameInitiateFailureEvent();
                eventBus.post(gameInitiateFailureEvent);
            }
        } else {
            eventBus.post(new NoNetworkEvent());
        }
    }

    /**
     * Unlike the complete request, this one identifies the game by Params.BprmId and
     * Params.OfferId, added after the account type.
     */
    public final RequestParams buildInitiateRequest(Auth auth, String bprmId, String offerId) {
        RequestParams params = new RequestParams();
        params.setMdnAndAccountType(auth.getMdn(), auth.getAccountType());
        params.putParam("Params.UniqueSourceId", RequestUtils.getUniqueSourceId(this));
        params.setApiVersion();
        params.setAction(ActionType.GAME);
        params.setSubAction(SubActionType.INITIATE);
        params.putParam("Params.ChannelId", channelIdHelper.getChannelId());
        params.setAccountType(auth.getAccountType());
        params.putParam("Params.BprmId", bprmId);
        params.putParam("Params.OfferId", offerId);
        return params;
    }
}
