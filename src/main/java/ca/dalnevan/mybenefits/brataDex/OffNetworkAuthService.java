/*
 * Signs a user in by phone number and PIN over the off-network auth API, then reports the outcome
 * by posting an event on the shared event bus. onCreate takes its collaborators from the
 * application component. onHandleIntent builds the request, calls the API and branches first on
 * the reply's status code, then on the account types it lists. On success it saves the account
 * type and the MDN-login auth type to the data cache. A reply carrying only a token goes through
 * refreshAuth and then handleAuthResult. API exceptions are mapped to an index and then to an
 * event, and failed requests end as SSL, generic or no-network events.
 */
package ca.dalnevan.mybenefits.brataDex;

import app.analytics.ExperienceSender;

import events.AuthMismatchEvent;
import events.MiddleWareErrorEvent;
import events.MaintenanceEvent;
import events.NoNetworkEvent;
import events.RemoteConnectionErrorEvent;
import events.SslErrorEvent;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;

import api.request.RequestParams;
import api.request.RequestUtils;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.OffNetworkAuthResponse;
import ca.dalnevan.mybenefits.models.AccountType;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.AuthorizationType;
import ca.dalnevan.mybenefits.network.exception.virgin.VirginApiException;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;

import javax.net.ssl.SSLPeerUnverifiedException;

import app.shared.AppComponent;
import app.shared.DataCache;

import app.channels.ChannelIdProvider;

import network.virgin.api.VirginApiClient;

import services.BaseIntentService;

import app.events.EventBus;

import login.AccountFallbackEvent;
import login.AccountLockedEvent;
import login.AuthSuccessEvent;
import authresults.DistributelSuccessEvent;
import app.benefits.ui.GenericErrorEvent;
import login.InvalidPasswordEvent;
import login.NoAccountEvent;
import login.NotMemberEvent;
import login.PostpaidSuccessEvent;
import login.PrepaidSuccessEvent;

public class OffNetworkAuthService extends BaseIntentService {
    public static final int DEFAULT_RESULT = 0;
    /**
     * Set in onCreate, like the next two fields, and read on every request, so onHandleIntent
     * depends on onCreate having run first.
     */
    public ConnectivityManager connectivityManager;
    public ChannelIdProvider channelIdProvider;
    public FirebaseAnalytics firebaseAnalytics;

    public OffNetworkAuthService() {
        super("OffNetworkAuthService");
    }

    /**
     * Collaborators are pulled from the application component and cast. eventBus, dataCache and
     * apiClient are not declared here, so they are inherited. The analytics user id is the same
     * unique source id sent with each request.
     */
    @Override public final void onCreate() {
        super.onCreate();
        AppComponent component = VirginApplication.getComponent(this);
        eventBus = (EventBus) component.eventBus.get();
        dataCache = (DataCache) component.dataCache.get();
        apiClient = (VirginApiClient) component.apiClient.get();
        connectivityManager = (ConnectivityManager) component.connectivityManager.get();
        channelIdProvider = (ChannelIdProvider) component.channelIdProvider.get();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setUserId(RequestUtils.getUniqueSourceId(this));
    }

    @Override public final void onHandleIntent(Intent intent) {
        // Holds the index chosen by the first switch in the VirginApiException handler.
        int results = 0;
        // Collects the reply's status fields for analytics events. If the API call throws, nothing
        // has been put yet, so analytics logged in the catch blocks get an empty bundle.
        Bundle param = new Bundle();
        // The cached auth. Its account type shapes the MDN parameter and chooses between fallback
        // and locked events for a locked-out account.
        Auth auth = getAuth();
        String mdn = intent.getStringExtra("phone-number");
        String pin = intent.getStringExtra("pin");
        // Without an active, connected network no request is made and only NoNetworkEvent is
        // posted.
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            try {
                RequestParams params = new RequestParams();
                // The phone-number and pin extras are passed on as read; either is null if the
                // intent lacks it.
                params.setMdnAndAccountType(mdn, auth.getAccountType());
                params.setPin(pin);
                params.putParam("Params.UniqueSourceId", RequestUtils.getUniqueSourceId(this));
                params.setApiVersion();
                params.putParam("Params.ChannelId", ChannelIdProvider.getChannelId());
                // Can throw VirginApiException, SSLPeerUnverifiedException or IOException, each
                // handled by the catch blocks below.
                OffNetworkAuthResponse response = apiClient.getOffNetworkAuth(params);
                param.putString("status", response.response.status);
                param.putString("statuscode", response.response.statuscode);
                param.putString("statusdescr", response.response.statusdescr);
                // The no-account code is checked before any success branch. A no-account reply
                // that still lists PREPAID ends as NoAccountEvent, not as a prepaid success.
                if (response.response.statuscode != null && response.response.statuscode.equalsIgnoreCase("VMMWSTS0007")) {
                    firebaseAnalytics.logEvent("onboard_wifi_error_no_account", param);
                    // The listed account type is cached with MDN login, but the MDN is not saved.
                    // If no listed type matches, the auth is left unchanged and the event is still
                    // posted.
                    if (response.hasAccountType(AccountType.PREPAID)) {
                        auth.setAccountType(AccountType.PREPAID);
                        auth.setAuthType(AuthorizationType.MDN_LOGIN);
                        dataCache.save(auth);
                    } else if (response.hasAccountType(AccountType.POSTPAID) || response.hasAccountType(AccountType.INTERNET) || response.hasAccountType(AccountType.ALTINT)) {
                        auth.setAccountType(AccountType.fromVirginApi(response.response.accounttype));
                        auth.setAuthType(AuthorizationType.MDN_LOGIN);
                        dataCache.save(auth);
                    }
                    eventBus.post(new NoAccountEvent());
                    return;
                }
                if (response.response.statuscode != null) {
                    // Codes VMMWSTS0010 and VMMWSTS0003 are matched ignoring case and end as
                    // NotMemberEvent.
                    if (response.response.statuscode.equalsIgnoreCase("VMMWSTS0010") || response.response.statuscode.equalsIgnoreCase("VMMWSTS0003")) {
                        firebaseAnalytics.logEvent("onboard_wifi_error_not_member", param);
                        eventBus.post(new NotMemberEvent());
                        return;
                    }
                }
                // The branches are tested in order: prepaid, then postpaid or internet, then
                // ALTINT, then token. A reply listing both PREPAID and POSTPAID gives
                // PrepaidSuccessEvent. Prepaid stores the constant PREPAID, while the others
                // convert the reply's accounttype string.
                if (response.hasAccountType(AccountType.PREPAID)) {
                    auth.setAccountType(AccountType.PREPAID);
                    auth.setAuthType(AuthorizationType.MDN_LOGIN);
                    dataCache.save(auth);
                    // The MDN is saved only on these three success branches.
                    saveMdn(this, mdn);
                    firebaseAnalytics.logEvent("onboard_wifi_auth_prepaid_success", param);
                    eventBus.post(new PrepaidSuccessEvent());
                    return;
                } else if (response.hasAccountType(AccountType.POSTPAID) || response.hasAccountType(AccountType.INTERNET)) {
                    auth.setAccountType(AccountType.fromVirginApi(response.response.accounttype));
                    auth.setAuthType(AuthorizationType.MDN_LOGIN);
                    dataCache.save(auth);
                    saveMdn(this, mdn);
                    firebaseAnalytics.logEvent("onboard_wifi_auth_postpaid_success", param);
                    eventBus.post(new PostpaidSuccessEvent());
                    return;
                } else if (response.hasAccountType(AccountType.ALTINT)) {
                    auth.setAccountType(AccountType.fromVirginApi(response.response.accounttype));
                    auth.setAuthType(AuthorizationType.MDN_LOGIN);
                    dataCache.save(auth);
                    saveMdn(this, mdn);
                    firebaseAnalytics.logEvent("onboard_wifi_auth_distributel_success", param);
                    eventBus.post(new DistributelSuccessEvent());
                    return;
                } else if (response.hasToken()) {
                    auth.setMdn(mdn);
                    auth.setSubId(response.response.ldapsubid);
                    auth.setToken(response.getToken());
                    new ExperienceSender(0).sendAccountType(response.response.accounttype);
                    auth = refreshAuth();
                } else if ("VMMWSTS0004".equals(response.response.statuscode)) {
                    eventBus.post(new RemoteConnectionErrorEvent(response.response.statuscode));
                    return;
                } else if ("VMMWSTS0002".equals(response.response.statuscode)) {
                    eventBus.post(new MiddleWareErrorEvent(response.response.statuscode));
                    return;
                } else if ("VMPSSTS0035".equals(response.response.statuscode)) {
                    eventBus.post(new MaintenanceEvent(response.response.statuscode));
                    return;
                } else {
                    response.toString();
                    // Any other reply is logged as a login failure and shown as a generic error.
                    firebaseAnalytics.logEvent("onboard_wifi_auth_login_failure", param);
                    eventBus.post(new GenericErrorEvent());
                    return;
                }
                handleAuthResult(auth, param);

            } catch (VirginApiException e) {
                // The code is mapped to an index from 0 to 9, or -1 for unknown codes, and the
                // second switch maps the index to an event, so both switches must be changed
                // together. For example, VMPSSTS0023 gives 7, which posts InvalidPasswordEvent
                // just like VMMWSTS0008 (index 4). Here VMMWSTS0007 posts NoAccountEvent without
                // caching an account type.
                switch (e.getStatusCode()) {
                    case "VMMWSTS0002":
                        results = 0;
                        break;
                    case "VMMWSTS0003":
                        results = 1;
                        break;
                    case "VMMWSTS0004":
                        results = 2;
                        break;
                    case "VMMWSTS0007":
                        results = 3;
                        break;
                    case "VMMWSTS0008":
                        results = 4;
                        break;
                    case "VMMWSTS0010":
                        results = 5;
                        break;
                    case "VMMWSTS0013":
                        results = 6;
                        break;
                    case "VMPSSTS0023":
                        results = 7;
                        break;
                    case "VMPSSTS0035":
                        results = 8;
                        break;
                    case "VMPSSTS0058":
                        results = 9;
                        break;
                    default:
                        results = -1;
                        break;
                }
                switch (results) {
                    case 0:
                        eventBus.post(new MiddleWareErrorEvent(e.getStatusCode()));
                        break;
                    case 1:
                        eventBus.post(new NotMemberEvent());
                        break;
                    case 2:
                        eventBus.post(new RemoteConnectionErrorEvent(e.getStatusCode()));
                        break;
                    case 3:
                        eventBus.post(new NoAccountEvent());
                        break;
                    case 4:
                    case 7:
                        firebaseAnalytics.logEvent("onboard_wifi_error_not_valid_password", param);
                        eventBus.post(new InvalidPasswordEvent());
                        break;
                    // The general-password case logs analytics and, like a not-member reply,
                    // posts NotMemberEvent.
                    case 5:
                        firebaseAnalytics.logEvent("onboard_wifi_error_password_general", param);
                        eventBus.post(new NotMemberEvent());
                        break;
                    case 6:
                        eventBus.post(new AuthMismatchEvent(e.getStatusCode()));
                        break;
                    case 8:
                        eventBus.post(new MaintenanceEvent(e.getStatusCode()));
                        break;
                    case 9:
                        firebaseAnalytics.logEvent("onboard_wifi_error_account_locked_out", param);
                        // A locked account already cached as postpaid, internet or ALTINT gets
                        // AccountFallbackEvent. Prepaid or any other type gets AccountLockedEvent.
                        // The return and the break both end the method.
                        if (auth.getAccountType() == AccountType.POSTPAID || auth.getAccountType() == AccountType.INTERNET || auth.getAccountType() == AccountType.ALTINT) {
                            eventBus.post(new AccountFallbackEvent());
                            return;
                        } else {
                            eventBus.post(new AccountLockedEvent());
                        }

                        break;
                    default:
                        // Unlisted codes give -1 and land here.
                        eventBus.post(new GenericErrorEvent());

                }
            } catch (SSLPeerUnverifiedException e) {
                // SSLPeerUnverifiedException is a subclass of IOException, so this catch must stay
                // before the IOException one or it would never run.
                eventBus.post(new SslErrorEvent());
            } catch (IOException e) {
                eventBus.post(new GenericErrorEvent());
            }
        } else {
            eventBus.post(new NoNetworkEvent());
        }
    }

    /**
     * Success means a non-null auth with no error, or an error whose code is VMPSSTS0000.
     * markLoginComplete runs before AuthSuccessEvent is posted. Errors VMMWSTS0004, VMMWSTS0002
     * and VMPSSTS0035 post their own events. A null auth or any other error code posts nothing at
     * all.
     */
    public final void handleAuthResult(Auth auth, Bundle param) {

        if ((auth != null && auth.getError() == null) || (auth != null && auth.getError() != null && auth.getError().getStatusCode().equals("VMPSSTS0000"))) {
            markLoginComplete();
            eventBus.post(new AuthSuccessEvent());
            firebaseAnalytics.logEvent("onboard_wifi_auth_login_success", param);
        } else if (auth != null && auth.getError() != null && auth.getError().getStatusCode().equals("VMMWSTS0004")) {
            eventBus.post(new RemoteConnectionErrorEvent(auth.getError().getStatusCode()));
        } else if (auth != null && auth.getError() != null && auth.getError().getStatusCode().equals("VMMWSTS0002")) {
            eventBus.post(new MiddleWareErrorEvent(auth.getError().getStatusCode()));
        } else if (auth != null && auth.getError() != null && auth.getError().getStatusCode().equals("VMPSSTS0035")) {
            eventBus.post(new MaintenanceEvent(auth.getError().getStatusCode()));
        }
    }
}
