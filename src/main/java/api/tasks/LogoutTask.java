/*
 * Logs the session out and turns every outcome into an event on the application bus. Without ready
 * auth it only clears the service and posts a LogoutEvent. Otherwise it calls the logout endpoint
 * and clears the service once the status check passes. It then posts a ProfileSwitchListener when
 * the reported status is "SUCCESS" and a LogoutEvent for any other status, while failures go to
 * handleError, which also clears the service.
 */
package api.tasks;

import app.listeners.LogoutEvent;
import app.listeners.ProfileSwitchListener;
import app.shared.DataCache;
import api.request.RequestParams;
import app.events.EventBus;
import network.virgin.api.VirginApiClient;
import events.AuthMismatchEvent;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.LogoutResponse;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.network.exception.AuthMismatchException;
import ca.dalnevan.mybenefits.network.exception.virgin.MiddleWareException;
import ca.dalnevan.mybenefits.network.exception.virgin.RemoteConnectionException;
import ca.dalnevan.mybenefits.network.exception.virgin.UnderMaintenanceException;
import ca.dalnevan.mybenefits.network.service.NetworkService;

public class LogoutTask extends BaseNetworkTask {

    public LogoutTask(NetworkService service, int what, RequestParams params) {
        super(service, what, params);
    }

    @Override
    public final void execute() {
        DataCache dataCache = this.storage;
        Auth auth = dataCache.getCached(Auth.class);

        NetworkService service = this.service;
        EventBus bus = VirginApplication.getComponent(service).getEventDispatcher();

        // No network call is made when auth is missing or not ready.
        if (auth == null || !auth.isReady()) {
            service.stopAndClear();
            bus.post(new LogoutEvent());

            return;
        }

        try {
            RequestParams params = this.params;
            VirginApiClient api = this.api;
            LogoutResponse response = VirginApiClient.execute(api.endpoints.logout(params));
            VirginApiClient.checkResponseStatus(response, params);
            // The service is cleared before the status is read; a null status then throws inside
            // the try and ends in handleError, which clears the service again.
            service.stopAndClear();
            final String status = response.response.status;
            if (status.equals("SUCCESS")) {
                bus.post(new ProfileSwitchListener());
            } else {
                bus.post(new LogoutEvent());
            }
        } catch (Exception e) {
            this.handleError(e);
        }
    }

    /**
     * stopAndClear runs for every exception. MiddleWare, AuthMismatch, UnderMaintenance and
     * RemoteConnection exceptions also remove this request's pending task, while any other
     * exception leaves it in place. Every branch posts a LogoutEvent except AuthMismatch, which
     * posts an AuthMismatchEvent carrying the exception's status code.
     */
    @Override
    public final void handleError(Exception e) {
        NetworkService service = this.service;
        service.stopAndClear();

        int requestId = this.requestId;
        if (e instanceof MiddleWareException) {
            service.removePendingTask(requestId);
            EventBus bus = VirginApplication.getComponent(service).getEventDispatcher();
            bus.post(new LogoutEvent());
        } else if (e instanceof AuthMismatchException) {
            service.removePendingTask(requestId);
            EventBus bus = VirginApplication.getComponent(service).getEventDispatcher();
            bus.post(new AuthMismatchEvent(((AuthMismatchException) e).getStatusCode()));
        } else if (e instanceof UnderMaintenanceException) {
            service.removePendingTask(requestId);
            EventBus bus = VirginApplication.getComponent(service).getEventDispatcher();
            bus.post(new LogoutEvent());
        } else if (e instanceof RemoteConnectionException) {
            service.removePendingTask(requestId);
            EventBus bus = VirginApplication.getComponent(service).getEventDispatcher();
            bus.post(new LogoutEvent());
        } else {
            EventBus bus = VirginApplication.getComponent(service).getEventDispatcher();
            bus.post(new LogoutEvent());
        }
    }
}
