/*
 * Signs the user in automatically over the mobile network, like the service above, but gets the
 * subscriber from a credentialed NSI call whose untyped body is read as text. onCreate fills the
 * collaborators from the application component. onHandleIntent can switch Wi-Fi off and wait for a
 * connection, then fetch and parse the subscriber. It calls the second API only when both the
 * account type and the sub id are present, stores the returned token and sub id in Auth, and posts
 * one event per outcome. restoreWifi turns Wi-Fi back on on every path that enters the try block
 * or finds no network.
 */
package ca.dalnevan.mybenefits.network.service;

import retrofit2.Response;

import ca.dalnevan.mybenefits.api.nsi.Subscriber;

import events.MaintenanceEvent;
import events.MiddleWareErrorEvent;
import events.NoNetworkEvent;
import events.RemoteConnectionErrorEvent;

import Y1.ResponseErrors;

import services.BaseIntentService;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.nsi.NsiApi;
import ca.dalnevan.mybenefits.api.responses.virgin.OnNetworkAuthResponse;
import ca.dalnevan.mybenefits.models.AccountType;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.AuthorizationType;
import ca.dalnevan.mybenefits.network.exception.nsi.NsiApiException;
import ca.dalnevan.mybenefits.network.exception.virgin.VirginApiException;

import java.io.IOException;
import java.net.UnknownHostException;

import api.request.RequestParams;
import api.request.RequestUtils;

import network.virgin.api.VirginApiClient;

import app.channels.ChannelIdProvider;

import app.shared.AppComponent;

import t2.AuthErrorEvent;
import t2.AuthNotFoundEvent;
import login.AuthSuccessEvent;

public class OnNetworkAuthServiceSmartID extends BaseIntentService {


  public NsiApi nsiApi;
  public WifiManager wifiManager;
  public ChannelIdProvider channelHelper;
  public ConnectivityManager connectivityManager;


  public static final int DEFAULT_CODE = 0;
  private static final int AUTH_ACCOUNT_TYPE_NOT_GTAG = 1;
  private static final int MIDDLEWARE_CONNECTION_ERROR = 2;
  private static final int MIDDLEWARE_HOST_ERROR = 3;
  private static final int REMOTE_CONNECTION_ERROR = 4;
  private static final int MAINTENANCE_CODE = 5;

  public OnNetworkAuthServiceSmartID() {
    super("OnNetworkAuthServiceSmartID");
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    AppComponent appComponent = VirginApplication.getComponent(OnNetworkAuthServiceSmartID.this);
    eventBus = appComponent.eventBusProvider.get();
    dataCache = appComponent.dataCacheProvider.get();
    virginApiClient = appComponent.virginApiClientProvider.get();
    wifiManager = appComponent.wifiManagerProvider.get();
    nsiApi = appComponent.nsiApiProvider.get();
    channelHelper = appComponent.channelIdProviderProvider.get();
    connectivityManager  = appComponent.connectivityManagerProvider.get();
  }

  @Override
  public final void onHandleIntent(Intent intent) {
    Auth auth = getAuth();
    // disable WIFI and notify API service
    final boolean isEnableExtra = intent.getBooleanExtra("disable-wifi", false);
    if (isEnableExtra) {
      wifiManager.setWifiEnabled(false);
      // Both loops measure from this one start time, so turning Wi-Fi off and waiting for a
      // connection together take at most about 5 seconds before the connectivity check below.
      long start = System.currentTimeMillis();
      while (wifiManager.isWifiEnabled()) {
        SystemClock.sleep(50);
        if (System.currentTimeMillis() - start >= 5000) {
          break;
        }
      }
      do {
        ConnectivityManager ConnectionManager=(ConnectivityManager)
            getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected())
          break;
        SystemClock.sleep(50);
      } while (System.currentTimeMillis() - start < 5000);
    }
    if (connectivityManager.getActiveNetworkInfo() != null &&
        connectivityManager.getActiveNetworkInfo().isConnected()) {
      try {
        // The body is typed as Object, so no fields are read from it directly; it is turned into
        // text and handed to parseSubscriber.
        Response<Object> response = nsiApi.getSmartSubId("CLIENT_ID_PLACEHOLDER", "CLIENT_SECRET_PLACEHOLDER", "service-api", "APP_ID_PLACEHOLDER").execute();
        if (!response.isSuccessful())
          throw ResponseErrors.buildException(response);
        // parseSubscriber never returns null, so subscriberInfo stays null only when the response
        // body is null.
        Subscriber subscriberInfo = null;
        if(!(response.body()==null)){
          Object subscriber = response.body();
          subscriberInfo =  parseSubscriber(String.valueOf(subscriber));
        }
        // The early return still runs the finally block, so Wi-Fi is restored on this path as
        // well.
        if (subscriberInfo == null) {
          eventBus.post(new AuthNotFoundEvent());
          return;
        }

        // The account type is written to auth before the sub id is checked, so a missing sub id
        // still changes the in-memory Auth, although saveAuth is not called.
        if (subscriberInfo.accountSubType != null) {
          auth.setAccountType(AccountType.fromNsi(subscriberInfo.accountSubType));
          subscriberInfo.toString();

          if(subscriberInfo.subid != null){
            RequestParams requestParams = new RequestParams();
            requestParams.putParam("Params.SubId", subscriberInfo.subid);
            String uniqueSourceId = RequestUtils.getUniqueSourceId(this);
            requestParams.putParam("Params.UniqueSourceId", uniqueSourceId);
            requestParams.setApiVersion();
            requestParams.putParam("Params.ChannelId", channelHelper.getChannelId());
            OnNetworkAuthResponse networkAuthResponse =
                VirginApiClient.execute(virginApiClient.api.createCall(requestParams));
            VirginApiClient.checkResponseStatus(networkAuthResponse, requestParams);
            auth.setToken(networkAuthResponse.response.keepalivetoken);
            auth.setSubId(networkAuthResponse.response.ldapsubid);
            auth.setAuthType(AuthorizationType.AUTO_AUTH);
            saveAuth();
            notifyAuthChanged();
            eventBus.post(new AuthSuccessEvent());
          }else{
            eventBus.post(new AuthNotFoundEvent());
          }

        }else{
          eventBus.post(new AuthNotFoundEvent());
        }


      } catch (VirginApiException vae) {
        // This mapping matches the other service: unlisted strings give -1 and AuthErrorEvent, and
        // "VMMWSTS0010" keeps the default and gives AuthNotFoundEvent.
        int errorCode = DEFAULT_CODE;
        switch (vae.getStatusCode()) {
          case "404":
            errorCode = AUTH_ACCOUNT_TYPE_NOT_GTAG;
            break;
          case "VMMWSTS0003":
            errorCode = MIDDLEWARE_CONNECTION_ERROR;
            break;
          case "VMMWSTS0002":
            errorCode = MIDDLEWARE_HOST_ERROR;
            break;
          case "VMMWSTS0004":
            errorCode = REMOTE_CONNECTION_ERROR;
            break;
          case "VMMWSTS0010":
            break;
          case "VMPSSTS0035":
            errorCode = MAINTENANCE_CODE;
            break;
          default:
            errorCode = -1;
            break;
        }

        switch ((errorCode)) {
          case DEFAULT_CODE:
            eventBus.post(new AuthNotFoundEvent());
            break;
          case AUTH_ACCOUNT_TYPE_NOT_GTAG:
            eventBus.post(new AuthNotFoundEvent());
            break;
          case MIDDLEWARE_CONNECTION_ERROR:
            eventBus.post(new AuthNotFoundEvent());
            break;
          case MIDDLEWARE_HOST_ERROR:
            eventBus.post(new MiddleWareErrorEvent(vae.getStatusCode()));
            break;
          case REMOTE_CONNECTION_ERROR:
            eventBus.post(new RemoteConnectionErrorEvent(vae.getStatusCode()));
            break;
          case MAINTENANCE_CODE:
            eventBus.post(new MaintenanceEvent(vae.getStatusCode()));
            break;
          default:
            eventBus.post(new AuthErrorEvent());
            break;
        }

      } catch (NsiApiException nae) {
        if ("404".equals(nae.getStatusCode())) {
          eventBus.post(new AuthNotFoundEvent());
        } else {
          eventBus.post(new AuthErrorEvent());
        }
      } catch (IOException | NullPointerException e) {
        // UnknownHostException is an IOException, so a host that cannot be resolved is reported as
        // not found rather than as a general error.
        if (e instanceof UnknownHostException) {
          eventBus.post(new AuthNotFoundEvent());
        } else {
          eventBus.post(new AuthErrorEvent());
        }
      } finally {
        // re-enable WIFI
        restoreWifi(isEnableExtra);
      }
    } else {
      // Unlike the try path, NoNetworkEvent is posted here before Wi-Fi is switched back on.
      eventBus.post(new NoNetworkEvent());
      // re-enable WIFI
      restoreWifi(isEnableExtra);
    }
  }


  /**
   * This only ever turns Wi-Fi on, and only when the flag shows this call turned it off.
   */
  public final void restoreWifi(boolean isEnableExtra) {
    if (isEnableExtra) {
      wifiManager.setWifiEnabled(true);
    }
  }

  /**
   * Reads flat key=value text, for example "{subId2=abc, accountSubType=X}": the braces are
   * dropped, the text is split at commas into "subId2=abc" and " accountSubType=X", and each key
   * is trimmed, giving subid "abc" and accountSubType "X". Nested braces are removed rather than
   * parsed.
   */
  public static Subscriber parseSubscriber(String input) {
    // Step 1: Remove curly braces
    input = input.replace("{", "").replace("}", "");

    // Step 2: Split the string by comma
    String[] keyValuePairs = input.split(",");

    // Step 3: Initialize the Subscriber object
    Subscriber subscriberInfo = new Subscriber();

    // Step 4: Iterate through the key-value pairs to set the relevant fields
    for (String keyValue : keyValuePairs) {
      // A pair whose value holds '=' splits into more than two parts, and "key=" splits into one
      // part because Java drops trailing empty strings; both kinds of pair are skipped.
      String[] parts = keyValue.split("=");
      if (parts.length == 2) {
        String key = parts[0].trim(); // Remove any extra whitespace
        String value = parts[1].trim();

        // Step 5: Match the key to the correct field and assign the value
        switch (key) {
          // Keys not listed here are ignored, and if a key appears twice the later value wins.
          case "subId2":
            subscriberInfo.subid = value;
            break;
          case "accountSubType":
            subscriberInfo.accountSubType = value;
            break;
          case "eamLanguage":
            subscriberInfo.eamLanguage = value;
            break;
        }
      }
    }

    // Empty or unmatched input still returns a Subscriber; any fields not found keep whatever a
    // new Subscriber starts with.
    return subscriberInfo;
  }
}
