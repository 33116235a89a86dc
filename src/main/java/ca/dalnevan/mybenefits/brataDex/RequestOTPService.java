/*
 * Runs one-time-password login steps on an IntentService worker thread. startRequest packs a phone
 * number, a PromoStep and an optional code into an Intent. onHandleIntent uses them with the
 * cached Auth to build a GET or VALIDATE OTP request and sends it through the homepage call. A
 * successful request stores the OTP token and posts OtpData. A successful validation stores the
 * session token, checks for a profile, records the onboarding state, loads the profile when one
 * exists, starts a sync and posts AuthSuccessEvent. API failures are logged to Firebase Analytics
 * and turned into specific events by status code.
 */
package ca.dalnevan.mybenefits.brataDex;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.CheckProfileResponse;
import ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.homepage.HomepageResponse;
import ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.profile.MobileServiceProfileResponse;
import ca.dalnevan.mybenefits.models.AccountType;
import ca.dalnevan.mybenefits.models.ActionType;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.Onboarding;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.models.SubActionType;
import ca.dalnevan.mybenefits.network.exception.virgin.VirginApiException;
import ca.dalnevan.mybenefits.network.service.NetworkService;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.HashMap;

import javax.net.ssl.SSLPeerUnverifiedException;

import services.BaseIntentService;
import util.StringUtils;
import app.channels.ChannelIdProvider;
import events.NoNetworkEvent;
import events.SslErrorEvent;
import api.request.AuthParams;
import api.request.RequestParams;
import api.request.RequestUtils;
import app.promocode.PromoStep;
import app.shared.AnalyticsTracker;
import app.shared.AppComponent;
import network.virgin.api.VirginApiClient;

import login.AccountFallbackEvent;
import login.AccountLockedEvent;
import login.AuthSuccessEvent;
import app.benefits.ui.GenericErrorEvent;
import login.InvalidPasswordEvent;
import login.NoAccountEvent;
import login.NotMemberEvent;
import loginevents.OtpData;
import loginevents.OtpErrorEvent;

public class RequestOTPService extends BaseIntentService {

  /**
   * These three fields, like the inherited event bus, data cache and API client, are filled in
   * onCreate. They are null before it runs.
   */
  public ChannelIdProvider channelIdProvider;
  public ConnectivityManager connectivityManager;
  public FirebaseAnalytics firebaseAnalytics;

  public RequestOTPService() {
    super("RequestOTPService");
  }

  /**
   * The extra keys must match the ones read in onHandleIntent. PromoStep travels as a Serializable
   * extra. otp matters only when the step is not OTP_REQUEST, since buildOtpRequest reads it only
   * in that branch.
   */
  public static void startRequest(
      Context context, String phoneNumber, PromoStep otp_request_type, String otp) {
    context.startService(
        new Intent(context, RequestOTPService.class)
            .putExtra("phone-number", phoneNumber)
            .putExtra("otp_request_type", otp_request_type)
            .putExtra("otp", otp));
  }

  /**
   * Takes the caller's params and overwrites their profile id, action and sub-action, turning the
   * check-profile request into a profile GET. The fetched profile is cached, and its MDN is copied
   * to auth and stored through saveMdn. An exception goes to handleError and is not rethrown, so
   * handleOtpValidated still goes on to save auth and post AuthSuccessEvent.
   */
  public final void loadProfile(Auth auth, RequestParams params) {
    params.setProfileId(auth.getProfileId());
    params.setAction(ActionType.PROFILE);
    params.setSubAction(SubActionType.GET);
    try {
      AuthParams authParams = new AuthParams();
      MobileServiceProfileResponse response = apiClient.getMobileServiceProfile(authParams, params);
      Profile profile = new Profile(response.response.data.profile);
      dataCache.save(profile);
      auth.setMdn(profile.getMdn());
      saveMdn(this, auth.getMdn());
    } catch (Exception ex) {
      handleError(ex);
    }
  }

  /**
   * Any type other than OTP_REQUEST is built as a validation. For example, OTP_VALIDATE with code
   * and a stored token gives action OTP, sub-action VALIDATE, and params.OTP and params.OtpToken
   * set. The token comes from the earlier call to handleOtpRequested.
   */
  public final RequestParams buildOtpRequest(
      Auth auth, String number, PromoStep type, String optCode) {
    RequestParams request = new RequestParams();
    request.setMdnAndAccountType(number, auth.getAccountType());
    request.putParam("Params.UniqueSourceId", RequestUtils.getUniqueSourceId(this));
    request.setApiVersion();
    request.setAction(ActionType.OTP);
    String channelId = channelIdProvider.getChannelId();
    request.putParam("Params.ChannelId", channelId);
    if (type == PromoStep.OTP_REQUEST) {
      request.setSubAction(SubActionType.GET);
    } else {
      request.setSubAction(SubActionType.VALIDATE);
      request.putParam("params.OTP", optCode);
      request.putParam("params.OtpToken", auth.getOptToken());
    }
    request.setAccountType(auth.getAccountType());
    return request;
  }

  /**
   * Returns without posting anything when the response has no data, no OTP response, or an OTP
   * token that StringUtils.hasText rejects. Otherwise the token is saved on auth and cached for
   * the later validate step. OtpData with the token, display message and resend wait timer is then
   * posted.
   */
  public final void handleOtpRequested(Auth auth, HomepageResponse response) {
    HomepageResponse.Data data = response.response.data;
    if (data == null) return;
    HomepageResponse.GetOtpResponse getOtpResponse = data.getotpresponse;
    if (getOtpResponse != null && StringUtils.hasText(getOtpResponse.otptoken)) {
      auth.setOptToken(response.response.data.getotpresponse.otptoken);
      dataCache.save(auth);
      OtpData otpData = new OtpData();
      otpData.otpToken = getOtpResponse.otptoken;
      otpData.displayMessage = getOtpResponse.displaymessage;
      otpData.resendOtpWaitTimer = getOtpResponse.resendotpwaittimer;
      eventBus.post(otpData);
    }
  }

  /**
   * Copies the LDAP sub id and token from the validate response into auth. It then builds a fresh
   * check-profile request from them, putting the same sub id into both SubId and LdapSubId.
   */
  public final void handleOtpValidated(Auth auth, HomepageResponse response) {
    HomepageResponse.Data data = response.response.data;

    auth.setSubId(data.validateotpresponse.ldapsubid);
    auth.setToken(data.validateotpresponse.getToken());

    RequestParams request = new RequestParams();
    request.putParam("Params.UniqueSourceId", RequestUtils.getUniqueSourceId(this));
    request.setAccountType(auth.getAccountType());
    String subId = auth.getSubId();
    request.putParam("Params.SubId", subId);
    request.putParam("Params.LdapSubId", subId);
    request.putParam("Params.KeepAliveToken", auth.getToken());
    request.setApiVersion();

    // VirginApiClient.checkResponseStatus runs before hasProfile is read, so a response with an
    // error status goes to the catch block and no onboarding state is written.
    try {
      CheckProfileResponse checkProfileResponse =
          (CheckProfileResponse) VirginApiClient.execute(apiClient.service.checkProfile(request));
      VirginApiClient.checkResponseStatus(checkProfileResponse, request);
      auth.setHasProfile(checkProfileResponse.hasProfile());

      // With a profile, onboarding is saved as COMPLETE and loadProfile reuses this request.
      // Without one, onboarding is saved as USER_SETUP and no profile is fetched.
      if (checkProfileResponse.hasProfile()) {
        auth.setProfileId(checkProfileResponse.getProfileId());
        Onboarding onboarding = new Onboarding(Onboarding.State.COMPLETE);
        dataCache.save(onboarding);
        request.setProfileId(auth.getProfileId());
        loadProfile(auth, request);
      } else {
        Onboarding onboarding = new Onboarding(Onboarding.State.USER_SETUP);
        dataCache.save(onboarding);
      }

      // Auth is saved only when checkProfile succeeds; a failure skips this save and returns
      // before tracking, sync and the success event below.
      dataCache.save(auth);
    } catch (Exception ex) {
      // handleError tells only the known failures; the screen hears of any other as a general error.
      if (!handleError(ex)) {
        eventBus.post(new GenericErrorEvent());
      }
      return;
    }

    // track the login page
    AnalyticsTracker.trackPageView("login");

    // Both branches start a sync. auth.isReady only picks the boolean flag passed to startSync.
    if (auth.isReady()) {
      NetworkService.startSync(this, true);
    } else {
      NetworkService.startSync(this, false);
    }
    // AuthSuccessEvent is posted only when the profile check above succeeded.
    eventBus.post(new AuthSuccessEvent());
  }

  /**
   * IntentService calls onCreate before it delivers the first intent, so every collaborator used
   * in onHandleIntent is set by then. The Firebase user id is the same
   * RequestUtils.getUniqueSourceId value that is sent as Params.UniqueSourceId.
   */
  @Override
  public final void onCreate() {
    super.onCreate();
    AppComponent component = VirginApplication.getComponent(this);
    eventBus = component.eventBusProvider.get();
    dataCache = component.dataCacheProvider.get();
    apiClient = component.apiClientProvider.get();
    connectivityManager = component.connectivityManagerProvider.get();
    channelIdProvider = component.channelIdProviderProvider.get();
    firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    firebaseAnalytics.setUserId(RequestUtils.getUniqueSourceId(this));
  }

  @Override
  public final void onHandleIntent(Intent intent) {
    // The bundle stays empty until the homepage call returns. If that call throws, the failure
    // analytics events are logged with no status fields.
    Bundle bundle = new Bundle();
    Auth auth = getAuth();
    String number = intent.getStringExtra("phone-number");
    PromoStep type = (PromoStep) intent.getSerializableExtra("otp_request_type");
    String optCode = intent.getStringExtra("otp");
    // Without a connected active network, only NoNetworkEvent is posted and no request is made.
    NetworkInfo activeNetworkInformation = connectivityManager.getActiveNetworkInfo();
    if (activeNetworkInformation != null && activeNetworkInformation.isConnected()) {
      try {
        AuthParams params = new AuthParams();
        RequestParams request =
            buildOtpRequest(auth, number, type, optCode);
        // The request step and the validate step both go through the homepage call. The three
        // status fields of its response are copied into the analytics bundle before it branches on
        // the step.
        HomepageResponse response = apiClient.getHomepage(params, request);
        bundle.putString("status", response.response.status);
        bundle.putString("statuscode", response.response.statuscode);
        bundle.putString("statusdescr", response.response.statusdescr);
        // Each step logs its own success events first and then hands the response to its handler.
        if (type == PromoStep.OTP_REQUEST) {
          AnalyticsTracker.trackInteraction("Get OTP Successfully", "login");
          firebaseAnalytics.logEvent("auth_otp_request_success", bundle);
          handleOtpRequested(auth, response);
        } else if (type == PromoStep.OTP_VALIDATE) {
          AnalyticsTracker.trackInteraction("Successfully Verified OTP", "login");
          firebaseAnalytics.logEvent("auth_otp_verified_success", bundle);
          handleOtpValidated(auth, response);
        }
      } catch (VirginApiException ex) {
        // The failure event name depends on the step. Every type other than OTP_REQUEST is logged
        // as a validate failure.
        if (type == PromoStep.OTP_REQUEST) {
          firebaseAnalytics.logEvent("auth_otp_request_failure", bundle);
        } else {
          firebaseAnalytics.logEvent("auth_otp_verified_failure", bundle);
        }
        // Each listed status code leads to one event. Any code not listed falls through to
        // GenericErrorEvent.
        switch (ex.getStatusCode()) {
          case "VMMWSTS0003":
            eventBus.post(new NotMemberEvent());
            break;

          case "VMMWSTS0008":
          case "VMPSSTS0023":
            firebaseAnalytics.logEvent("onboard_wifi_error_not_valid_password", bundle);
            eventBus.post(new InvalidPasswordEvent());
            break;

          case "VMPSSTS0058":
            firebaseAnalytics.logEvent("onboard_wifi_error_account_locked_out", bundle);
            // POSTPAID, INTERNET and ALTINT accounts get AccountFallbackEvent on lockout. Every
            // other account type, null included, gets AccountLockedEvent.
            boolean isPostpaid =
                auth.getAccountType() == AccountType.POSTPAID
                    || auth.getAccountType() == AccountType.INTERNET
                    || auth.getAccountType() == AccountType.ALTINT;
            if (isPostpaid) {
              eventBus.post(new AccountFallbackEvent());
            } else {
              eventBus.post(new AccountLockedEvent());
            }
            break;

          case "VMMWSTS0007":
            eventBus.post(new NoAccountEvent());
            break;

          // This code is logged and, as in OffNetworkAuthService, answered with NotMemberEvent.
          case "VMMWSTS0010":
            firebaseAnalytics.logEvent("onboard_wifi_error_password_general", bundle);
            eventBus.post(new NotMemberEvent());
            break;

          case "VMMWSTS0002":
          case "VMPSSTS0035":
          case "VMPSSTS0116":
          case "VMPSSTS0117":
          case "VMPSSTS0118":
          case "VMPSSTS0119":
          case "VMPSSTS0120":
          case "VMPSSTS0121":
          case "VMPSSTS0122":
          case "VMPSSTS0123":
            // OtpErrorEvent carries the raw status code, the step type and ex.getTimeRemaining()
            // for all ten codes grouped here.
            eventBus.post(new OtpErrorEvent(ex.getStatusCode(), type, ex.getTimeRemaining()));
            break;

          default:
            eventBus.post(new GenericErrorEvent());
        }
      } catch (SSLPeerUnverifiedException ex) {
        // SSLPeerUnverifiedException is a subclass of IOException, so this catch must come before
        // the IOException one. In the reverse order Java rejects it as unreachable.
        eventBus.post(new SslErrorEvent());
      } catch (IOException ex) {
        // Any other I/O failure becomes GenericErrorEvent, with no analytics event logged.
        eventBus.post(new GenericErrorEvent());
      }
    } else {
      eventBus.post(new NoNetworkEvent());
    }
  }
}
