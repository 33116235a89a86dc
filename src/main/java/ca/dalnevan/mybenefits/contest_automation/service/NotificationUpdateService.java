/*
 * Sends one update for a single notification to the API and reports success or failure on the
 * event bus. Callers start it through startUpdate, which packs the notification id, the action and
 * the category into intent extras under private keys. onHandleIntent reads these back once
 * connectivity is confirmed, passes them to buildUpdateRequest and executes the request. A success
 * event carries the action and id back to subscribers; an API or I/O error posts
 * NotificationUpdateFailEvent, and no connection posts NoNetworkEvent.
 */
package ca.dalnevan.mybenefits.contest_automation.service;

import services.BaseIntentService;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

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

import app.contest.event.NotificationUpdateFailEvent;
import app.contest.event.NotificationUpdateSuccessEvent;

import events.NoNetworkEvent;

import app.contest.action.ContestNotificationAction;

public class NotificationUpdateService extends BaseIntentService {

    /**
     * Extra keys shared by startUpdate and onHandleIntent; both sides must use these same
     * constants for the values to round-trip.
     */
    private static final String NOTIFICATION_ACTION = "NOTIFICATION_ACTION";
    private static final String NOTIFICATION_ID = "NOTIFICATION_ID";
    private static final String NOTIFICATION_CATEGORY = "NOTIFICATION_CATEGORY";

    public ConnectivityManager connectivityManager;

    public ChannelIdProvider channelProvider;

    public NotificationUpdateService() {
        super(NotificationUpdateService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        // Dependencies come from the application component, as in the list-fetching service, and
        // all must be set before onHandleIntent runs.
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

        if (connectivityManager.getActiveNetworkInfo() == null || !connectivityManager.getActiveNetworkInfo().isConnected()) {
            eventBus.post(new NoNetworkEvent());
            return;
        }

        // Extras are read only after the connectivity check. An intent that lacks them yields a
        // null id, a null category and a null action.
        String notificationId = intent.getStringExtra(NOTIFICATION_ID);
        String notificationCategory = intent.getStringExtra(NOTIFICATION_CATEGORY);
        ContestNotificationAction action = (ContestNotificationAction) intent.getSerializableExtra(NOTIFICATION_ACTION);

        try {
            AuthParams authParams = new AuthParams();
            RequestParams params = buildUpdateRequest(auth, notificationId, action, notificationCategory);
            ContestAutomationResponse response = (ContestAutomationResponse) VirginApiClient.execute(apiClient.api.send(authParams, params));
            VirginApiClient.checkResponseStatus(response, params);
            // The event carries the uppercased id that startUpdate stored, not the caller's
            // original casing.
            NotificationUpdateSuccessEvent event = new NotificationUpdateSuccessEvent();
            event.action = action;
            event.notificationId = notificationId;
            eventBus.post(event);
        } catch (VirginApiException e) {
            eventBus.post(new NotificationUpdateFailEvent());
        } catch (IOException e) {
            eventBus.post(new NotificationUpdateFailEvent());
            e.printStackTrace();
        }
    }

    /**
     * Uses the same base parameters as the GET request, with the UPDATE sub-action plus the id,
     * the action's value and the category. action must be non-null because its value field is
     * read.
     */
    public final RequestParams buildUpdateRequest(Auth auth, final String notificationId, ContestNotificationAction action, String notificationCategory) {
        RequestParams params = new RequestParams();
        params.setMdnAndAccountType(auth.getMdn(), auth.getAccountType());
        params.putParam("Params.UniqueSourceId", RequestUtils.getUniqueSourceId(this));
        params.setApiVersion();
        params.setAction(ActionType.NOTIFICATION);
        params.setSubAction(SubActionType.UPDATE);
        params.putParam("Params.ChannelId", channelProvider.getChannelId());
        params.putParam("params.NotificationId", notificationId);
        params.putParam("params.NotificationAction", action.value);
        params.putParam("params.NotificationCategory", notificationCategory);
        return params;
    }

    public static void startUpdate(Context context, String notificationId, ContestNotificationAction action, String notificationCategory) {
        Intent updateIntent = new Intent(context, NotificationUpdateService.class);
        // The id is uppercased before sending, so "abc123" is sent and echoed back as "ABC123".
        // notificationId must be non-null. action is stored as a Serializable extra so
        // onHandleIntent can cast it back.
        updateIntent.putExtra(NOTIFICATION_ID, notificationId.toUpperCase());
        updateIntent.putExtra(NOTIFICATION_ACTION, action);
        updateIntent.putExtra(NOTIFICATION_CATEGORY, notificationCategory);
        context.startService(updateIntent);
    }
}
