package services;

import android.app.IntentService;
import android.content.Context;

import api.request.RequestParams;
import api.request.RequestUtils;

import app.events.EventBus;
import app.shared.DataCache;

import ca.dalnevan.mybenefits.api.responses.virgin.CheckProfileResponse;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.Onboarding;
import ca.dalnevan.mybenefits.models.VirginError;
import ca.dalnevan.mybenefits.network.exception.AuthMismatchException;
import ca.dalnevan.mybenefits.network.exception.virgin.MiddleWareException;
import ca.dalnevan.mybenefits.network.exception.virgin.RemoteConnectionException;
import ca.dalnevan.mybenefits.network.exception.virgin.UnderMaintenanceException;
import ca.dalnevan.mybenefits.network.exception.virgin.VirginApiException;
import ca.dalnevan.mybenefits.network.exception.virgin.VirginSessionExpiredException;
import ca.dalnevan.mybenefits.network.service.NetworkService;

import events.AuthMismatchEvent;
import events.MaintenanceEvent;
import events.MiddleWareErrorEvent;
import events.RemoteConnectionErrorEvent;
import events.SessionExpiredEvent;
import events.SslErrorEvent;

import java.io.IOException;

import javax.net.ssl.SSLPeerUnverifiedException;

import network.virgin.api.VirginApiClient;

/**
 * Base of the app's one-request services. Subclasses set the bus, cache and client in onCreate;
 * the auth read by getAuth is the one the other auth helpers work on.
 */
public abstract class BaseIntentService extends IntentService {

    public EventBus eventBus;
    public DataCache dataCache;
    // Subclasses set the client under one of these two names.
    public VirginApiClient apiClient;
    public VirginApiClient virginApiClient;

    public Auth auth;

    public BaseIntentService(String name) {
        super(name);
    }

    /**
     * The stored auth, or a new one before the first sign-in.
     */
    public final Auth getAuth() {
        // Re-reads the cache on every call and replaces the field, so unsaved changes to the
        // previous auth object are dropped.
        auth = (Auth) dataCache.getCached(Auth.class);
        if (auth == null) {
            // The new auth is not stored here; saveAuth or refreshAuth stores it.
            auth = new Auth();
        }
        return auth;
    }

    /**
     * Saves whatever the field holds; it stays null until getAuth or a subclass sets it.
     */
    public final void saveAuth() {
        dataCache.save(auth);
    }

    public final void notifyAuthChanged() {
        // Posts the auth object itself, so receivers share later changes made to it.
        eventBus.post(auth);
    }

    /**
     * Keeps the signed-in number for the next sign-in (read from the "mdn" preferences).
     */
    public final void saveMdn(Context context, String mdn) {
        // apply writes in the background, but the value can be read back from these preferences at
        // once.
        context.getSharedPreferences("mdn", Context.MODE_PRIVATE).edit().putString("mdn", mdn).apply();
    }

    /**
     * Looks up the member's profile for the token just received and saves the auth with it; an
     * API status failure is kept as the auth's error.
     */
    public final Auth refreshAuth() throws IOException {
        // Reads the auth field directly, not through getAuth, so it must already hold the new
        // token and sub id.
        RequestParams request = new RequestParams();
        request.putParam("Params.UniqueSourceId", RequestUtils.getUniqueSourceId(this));
        request.setAccountType(auth.getAccountType());
        request.putParam("Params.SubId", auth.getSubId());
        // The same sub id is sent as both SubId and LdapSubId.
        request.putParam("Params.LdapSubId", auth.getSubId());
        request.putParam("Params.KeepAliveToken", auth.getToken());
        request.setApiVersion();
        try {
            // An IOException from the call itself propagates; only API status failures are caught
            // below.
            CheckProfileResponse response = VirginApiClient.execute(apiClient.service.checkProfile(request));
            VirginApiClient.checkResponseStatus(response, request);
            auth.setHasProfile(response.hasProfile());
            if (response.hasProfile()) {
                // Without a profile, the profile id keeps its earlier value.
                auth.setProfileId(response.getProfileId());
            }
            // Success clears any error left from an earlier attempt.
            auth.setError(null);
        } catch (VirginApiException e) {
            auth.setError(new VirginError(e.getStatusCode()));
        }
        // Saved after both success and API failure, so the stored error always matches the last
        // attempt.
        dataCache.save(auth);
        return auth;
    }

    /**
     * Sign-in is done: onboarding goes on to setup, or is complete for a member with a profile,
     * and a sync starts.
     */
    public final void markLoginComplete() {
        // Uses the auth field as it stands, so call getAuth or refreshAuth first. The onboarding
        // state is saved before the sync starts.
        dataCache.save(new Onboarding(auth.hasProfile() ? Onboarding.State.COMPLETE : Onboarding.State.USER_SETUP));
        NetworkService.startSync(this, auth.isReady());
    }

    /**
     * The shared handling of a failed request: each known failure is told on the bus. Returns
     * whether the failure was one of them.
     */
    public boolean handleError(Exception e) {
        // Checked in this order, and only the first matching type is posted. Any other exception
        // returns false so the caller handles it.
        if (e instanceof VirginSessionExpiredException) {
            eventBus.post(new SessionExpiredEvent());
        } else if (e instanceof AuthMismatchException) {
            eventBus.post(new AuthMismatchEvent(((AuthMismatchException) e).getStatusCode()));
        } else if (e instanceof MiddleWareException) {
            eventBus.post(new MiddleWareErrorEvent(((MiddleWareException) e).getStatusCode()));
        } else if (e instanceof UnderMaintenanceException) {
            eventBus.post(new MaintenanceEvent(((UnderMaintenanceException) e).getStatusCode()));
        } else if (e instanceof RemoteConnectionException) {
            eventBus.post(new RemoteConnectionErrorEvent(((RemoteConnectionException) e).getStatusCode()));
        } else if (e instanceof SSLPeerUnverifiedException) {
            eventBus.post(new SslErrorEvent());
        } else {
            return false;
        }
        return true;
    }
}
