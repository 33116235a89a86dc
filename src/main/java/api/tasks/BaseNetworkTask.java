/*
 * Runs one request as a background job. The constructor takes the API client and data cache from
 * the application component. run() fills the shared request parameters from the cached Auth, calls
 * the subclass's execute(), and marks the request cached when execute() returns normally. An
 * exception that escapes execute() goes to handleError, which drops the request from the service's
 * pending tasks and, for several exception types, posts an event on the application event bus.
 * onStart runs before the parameters are filled, and onFinish runs after every attempt.
 */
package api.tasks;

import network.virgin.api.VirginApiClient;
import background.BackgroundTask;
import app.events.EventBus;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.network.exception.AuthMismatchException;
import ca.dalnevan.mybenefits.network.exception.virgin.InvalidOfferIdException;
import ca.dalnevan.mybenefits.network.exception.virgin.MiddleWareException;
import ca.dalnevan.mybenefits.network.exception.virgin.NoLocationsFoundException;
import ca.dalnevan.mybenefits.network.exception.virgin.RemoteConnectionException;
import ca.dalnevan.mybenefits.network.exception.virgin.UnderMaintenanceException;
import ca.dalnevan.mybenefits.network.exception.virgin.VirginApiException;
import ca.dalnevan.mybenefits.network.exception.virgin.VirginSessionExpiredException;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import app.shared.DataCache;
import events.AuthMismatchEvent;
import events.InvalidOfferIdEvent;
import events.MaintenanceEvent;
import events.MiddleWareErrorEvent;
import events.RemoteConnectionErrorEvent;
import events.SessionExpiredEvent;
import events.SslErrorEvent;
import api.request.RequestParams;
import api.request.RequestUtils;

import java.io.IOException;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class BaseNetworkTask extends BackgroundTask {

    public final NetworkService service;
    public final int requestId;
    public final RequestParams params;

    public final VirginApiClient api;
    public final DataCache storage;

    /**
     * Both api and storage are looked up once here, so a task holds the client and cache
     * references that existed when it was built.
     */
    public BaseNetworkTask(NetworkService service, int requestId, RequestParams params) {
        super(service, requestId);
        this.service = service;
        this.requestId = requestId;
        this.params = params;
        this.api = (VirginApiClient) VirginApplication.getComponent(service).apiClientProvider.get();
        this.storage = VirginApplication.getComponent(service).storage();
    }

    /**
     * Branches are tested in order and only the first match runs, so if a listed exception type
     * extends a later one, the later branch never sees it. Each branch removes the request from
     * the service's pending tasks. An exception that matches no branch leaves the request pending
     * and posts nothing.
     */
    public void handleError(Exception e) {

        // Session expiry and an unverified SSL peer are the only two cases that also stop the
        // service, clear the application cache and then notify listeners.
        if (e instanceof VirginSessionExpiredException) {
            service.removePendingTask(requestId);
            service.stopAndClear();
            ((VirginApplication) service.getApplication()).clearCache();
            VirginApplication.getComponent(service).getEventBus().post(new SessionExpiredEvent());

        } else if (e instanceof AuthMismatchException) {
            service.removePendingTask(requestId);
            EventBus eventBus = VirginApplication.getComponent(service).getEventBus();
            String statusCode = ((AuthMismatchException) e).getStatusCode();
            eventBus.post(new AuthMismatchEvent(statusCode));

        } else if (e instanceof MiddleWareException) {
            service.removePendingTask(requestId);
            EventBus eventBus = VirginApplication.getComponent(service).getEventBus();
            String statusCode = ((MiddleWareException) e).getStatusCode();
            eventBus.post(new MiddleWareErrorEvent(statusCode));

        } else if (e instanceof UnderMaintenanceException) {
            service.removePendingTask(requestId);
            EventBus eventBus = VirginApplication.getComponent(service).getEventBus();
            String statusCode = ((UnderMaintenanceException) e).getStatusCode();
            eventBus.post(new MaintenanceEvent(statusCode));

        } else if (e instanceof RemoteConnectionException) {
            service.removePendingTask(requestId);
            EventBus eventBus = VirginApplication.getComponent(service).getEventBus();
            String statusCode = ((RemoteConnectionException) e).getStatusCode();
            eventBus.post(new RemoteConnectionErrorEvent(statusCode));

        } else if (e instanceof InvalidOfferIdException) {
            service.removePendingTask(requestId);
            EventBus eventBus = VirginApplication.getComponent(service).getEventBus();
            ((InvalidOfferIdException) e).getStatusCode();
            eventBus.post(new InvalidOfferIdEvent());

        } else if (e instanceof VirginApiException) {
            service.removePendingTask(requestId);

        } else if (e instanceof SSLPeerUnverifiedException) {
            service.removePendingTask(requestId);
            service.stopAndClear();
            ((VirginApplication) service.getApplication()).clearCache();
            VirginApplication.getComponent(service).getEventBus().post(new SslErrorEvent());

        } else if (e instanceof IOException) {
            service.removePendingTask(requestId);

        } else if (e instanceof NoLocationsFoundException) {
            service.removePendingTask(requestId);
        }
    }

    @Override
    public final void run() {
        onStart();
        // Credentials are added only when a cached Auth exists and reports ready. Otherwise the
        // request goes out without MDN, account type, keep-alive token or profile id.
        final Auth auth = storage.getCached(Auth.class);

        if (auth != null && auth.isReady()) {
            params.setMdnAndAccountType(auth.getMdn(), auth.getAccountType());
            params.putParam("Params.KeepAliveToken", auth.getToken());
            params.setProfileId(auth.getProfileId());
        }

        // The unique source id and API version are set on every run, whether or not Auth was
        // present.
        String uniqueSourceId = RequestUtils.buildUniqueSourceId(sourceId);
        params.putParam("Params.UniqueSourceId", uniqueSourceId);
        params.setApiVersion();

        // markTaskCached runs only when execute() returns normally. A thrown exception skips it
        // and goes to handleError, and onFinish runs in both cases.
        try {
            execute();
            service.markTaskCached(requestId);

        } catch (Exception e) {
            handleError(e);

        } finally {
            onFinish();
        }
    }
}
