/*
 * Fetches the contest winner list in the background and reports the outcome only through the event
 * bus, never by a return value. onCreate pulls the bus, cache, API client, connectivity manager
 * and channel id provider from the app component, and it sets the analytics user id.
 * onHandleIntent then checks connectivity, builds the request with createRequest, and posts a
 * WinnerListEvent, an ErrorEvent or a NoNetworkEvent. Subscribers such as
 * ContestWinnersActivityHandler turn those events into screen updates.
 */
package ca.dalnevan.mybenefits.bralatec;

import android.content.Intent;
import android.net.ConnectivityManager;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.bralatec.BralaTecListResponse;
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

import services.BaseIntentService;

import events.NoNetworkEvent;

import app.channels.ChannelIdProvider;

import network.virgin.api.VirginApiClient;

import app.events.EventBus;

import events.ErrorEvent;
import events.WinnerListEvent;

public class BralaTecRequestService extends BaseIntentService {
  public static final int DEFAULT_FLAGS = 0;
  /**
   * Assigned in onCreate and null before it, so onHandleIntent relies on Android calling onCreate
   * first.
   */
  public ConnectivityManager connectivityManager;
  public ChannelIdProvider channelIdProvider;

  public BralaTecRequestService() {
    super("BralaTecRequestService");
  }

  /**
   * Builds the winner-list request from the user's auth: the MDN and account type, the device's
   * unique source id, the API version, the CONTEST action with the WINNERLIST sub-action, and the
   * channel id. auth must be non-null, and channelIdProvider must already be set by onCreate, or
   * this throws a NullPointerException.
   */
  public final RequestParams createRequest(Auth auth) {
    RequestParams requestParams = new RequestParams();
    requestParams.setMdnAndAccountType(auth.getMdn(), auth.getAccountType());
    requestParams.putParam("Params.UniqueSourceId", RequestUtils.getUniqueSourceId(this));
    requestParams.setApiVersion();
    requestParams.setAction(ActionType.CONTEST);
    requestParams.setSubAction(SubActionType.WINNERLIST);
    String localizationID = channelIdProvider.getChannelId();
    requestParams.putParam("Params.ChannelId", localizationID);
    return requestParams;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    final AppComponent appComponent = VirginApplication.getComponent(this);
    // eventBus, dataCache and apiClient are inherited fields; they are filled here because
    // onHandleIntent uses eventBus and apiClient.
    eventBus = (EventBus) appComponent.eventBus.get();
    dataCache = (DataCache) appComponent.dataCache.get();
    apiClient = (VirginApiClient) appComponent.apiClient.get();
    connectivityManager = (ConnectivityManager) appComponent.connectivityManager.get();
    channelIdProvider = (ChannelIdProvider) appComponent.channelIdProvider.get();
    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    // The analytics user id is the same unique source id that createRequest sends, so both
    // identify the device the same way.
    firebaseAnalytics.setUserId(RequestUtils.getUniqueSourceId(this));
  }

  @Override
  public void onHandleIntent(Intent intent) {

    Auth auth = getAuth();
    // The null check guards the second getActiveNetworkInfo() call. With no active network, or one
    // that is not connected, no request is made and only a NoNetworkEvent is posted.
    if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
      try {
        // request the contest winner list
        AuthParams authParams = new AuthParams();
        RequestParams requestParams = createRequest(auth);
        BralaTecListResponse response = (BralaTecListResponse) VirginApiClient.execute(
            apiClient.service.createCall(authParams, requestParams));
        // Runs before the event is built, so if it throws a VirginApiException, the catch below
        // posts an ErrorEvent instead of a list.
        VirginApiClient.checkResponseStatus(response, requestParams);
        // publish the loaded list to subscribers
        final WinnerListEvent winnerListEvent = new WinnerListEvent();
        winnerListEvent.response = response;
        this.eventBus.post(winnerListEvent);

      } catch (VirginApiException e) {
        // The event carries the exception itself, so subscribers can inspect it.
        ErrorEvent errorEvent = new ErrorEvent();
        errorEvent.exception = e;
        this.eventBus.post(errorEvent);
      } catch (IOException e) {
        e.printStackTrace();
        // The screen answers only errors and lists, so a failed call is told as an error.
        ErrorEvent errorEvent = new ErrorEvent();
        errorEvent.exception = e;
        this.eventBus.post(errorEvent);
      }
    } else {
      this.eventBus.post(new NoNetworkEvent());
    }
  }
}
