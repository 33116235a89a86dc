/*
 * Signs the user in automatically over the mobile network inside a background intent service.
 * onCreate takes the event bus, data cache, API client, Wi-Fi and connectivity managers and the
 * other helpers from the application component. onHandleIntent can first turn Wi-Fi off and wait
 * for another connection. It then asks the NSI API for the subscriber, sends that id with source
 * and channel ids to a second API, and stores the returned token and sub id in the shared Auth.
 * Results are reported only as events on the event bus, and Wi-Fi is switched back on if this call
 * turned it off.
 */
package ca.dalnevan.mybenefits.network.service;

import retrofit2.Response;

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
import ca.dalnevan.mybenefits.api.nsi.Subscriber;
import ca.dalnevan.mybenefits.api.responses.virgin.OnNetworkAuthResponse;
import ca.dalnevan.mybenefits.models.AccountType;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.AuthorizationType;
import ca.dalnevan.mybenefits.network.exception.nsi.NsiApiException;
import ca.dalnevan.mybenefits.network.exception.virgin.VirginApiException;

import java.io.IOException;

import api.request.RequestParams;
import api.request.RequestUtils;

import network.virgin.api.VirginApiClient;

import app.channels.ChannelIdProvider;

import app.shared.AppComponent;

import t2.AuthErrorEvent;
import t2.AuthNotFoundEvent;
import login.AuthSuccessEvent;

public class OnNetworkAuthService extends BaseIntentService {

    public NsiApi nsiApi;
    public WifiManager wifiManager;
    public ChannelIdProvider channelHelper;
    public ConnectivityManager connectivityManager;

    /**
     * These codes exist only to map a server status string to the event that gets posted; none of
     * them leaves this class as a value.
     */
    public static final int DEFAULT_CODE = 0;
    private static final int AUTH_ACCOUNT_TYPE_NOT_GTAG = 1;
    private static final int MIDDLEWARE_CONNECTION_ERROR = 2;
    private static final int MIDDLEWARE_HOST_ERROR = 3;
    private static final int REMOTE_CONNECTION_ERROR = 4;
    private static final int MAINTENANCE_CODE = 5;

    public OnNetworkAuthService() {
        super("OnNetworkAuthService");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // eventBus, dataCache and virginApiClient are not declared in this class but are filled
        // here, and onHandleIntent relies on every field set here, so this must run before any
        // intent is handled.
        AppComponent appComponent = VirginApplication.getComponent(OnNetworkAuthService.this);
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
        // The same Auth object is changed by the steps below and is persisted only on the success
        // path, through saveAuth.
        Auth auth = getAuth();
        // disable WIFI and notify API service
        final boolean isEnableExtra = intent.getBooleanExtra("disable-wifi", false);
        if (isEnableExtra) {
            wifiManager.setWifiEnabled(false);
            // Both wait loops share this start time, so turning Wi-Fi off and finding another
            // connection together get about 5 seconds; if Wi-Fi takes 3 s to go off, only about 2
            // s remain for the connection wait.
            long start = System.currentTimeMillis();
            while (wifiManager.isWifiEnabled()) {
                SystemClock.sleep(50);
                if (System.currentTimeMillis() - start >= 5000) {
                    break;
                }
            }
            // A do-while checks connectivity at least once even when the first loop has used up
            // the whole budget; a timeout here is not an error, because the check below decides
            // what happens next.
            do {
                ConnectivityManager ConnectionManager=(ConnectivityManager)
                        getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected())
                    break;
                SystemClock.sleep(50);
            } while (System.currentTimeMillis() - start < 5000);
        }
        // With no active connected network, no request is sent and only NoNetworkEvent is posted.
        if (connectivityManager.getActiveNetworkInfo() != null &&
                connectivityManager.getActiveNetworkInfo().isConnected()) {
            try {
                Response<Subscriber> response = nsiApi.getSubId().execute();
                Subscriber subscriber = response.body();
                // A failed response is turned into an exception and thrown, so the later steps run
                // only on success; a successful response with a null body fails at the next line
                // with a NullPointerException, which is reported as AuthErrorEvent.
                if (!response.isSuccessful())
                    throw ResponseErrors.buildException(response);
                auth.setAccountType(AccountType.fromNsi(subscriber.accountSubType));
                subscriber.toString();
                RequestParams requestParams = new RequestParams();
                requestParams.putParam("Params.SubId", subscriber.subid);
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
                // Auth is saved before notifyAuthChanged and before AuthSuccessEvent is posted.
                saveAuth();
                notifyAuthChanged();
                eventBus.post(new AuthSuccessEvent());
            } catch (VirginApiException vae) {
                // Status strings are mapped to internal codes; "VMMWSTS0010" keeps DEFAULT_CODE,
                // and any string not listed becomes -1.
                int errorCode = DEFAULT_CODE;
                switch (vae.getStatusCode()){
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

                // Codes 0, 1 and 2 all post AuthNotFoundEvent; codes 3, 4 and 5 pass the raw
                // status on, so "VMPSSTS0035" becomes code 5 and then
                // MaintenanceEvent("VMPSSTS0035"); -1 posts AuthErrorEvent.
                switch ((errorCode)){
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
                // From the NSI call, only status "404" counts as not found; every other status is
                // a general auth error.
                if ("404".equals(nae.getStatusCode())) {
                    eventBus.post(new AuthNotFoundEvent());
                } else {
                    eventBus.post(new AuthErrorEvent());
                }
            } catch (IOException | NullPointerException e) {
                // The NullPointerException case covers null bodies or fields in either response.
                eventBus.post(new AuthErrorEvent());
            } finally {
                // re-enable WIFI
                if (isEnableExtra) {
                    // Wi-Fi is switched back on after success or after any caught failure, but
                    // only when this call switched it off.
                    wifiManager.setWifiEnabled(true);
                }
            }
        } else {
            // re-enable WIFI
            if (isEnableExtra) {
                // On this path Wi-Fi is switched back on before NoNetworkEvent is posted.
                wifiManager.setWifiEnabled(true);
            }
            eventBus.post(new NoNetworkEvent());
        }
    }

}
