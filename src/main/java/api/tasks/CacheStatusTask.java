/*
 * Fetches the server's cache status for a logged-in user and hands it to the service's
 * cache-status tracker to start a sync. When the response reports updated terms and conditions, it
 * saves auth again and clears the cached profile's tnc flag. Any failure is posted as a
 * CacheStatusEvent after the base error handling.
 */
package api.tasks;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.GetCacheStatusResponse;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import network.virgin.api.VirginApiClient;
import api.request.RequestParams;
import app.shared.DataCache;
import events.CacheStatusEvent;

public class CacheStatusTask extends BaseNetworkTask {
  public CacheStatusTask(NetworkService service, final int taskId, RequestParams params) {
    super(service, taskId, params);
  }

  @Override
  public final void execute() {
    final RequestParams p = params;
    final DataCache cache = storage;

    final Auth auth = (Auth) cache.getCached(Auth.class);

    // Without ready auth the account type can't be set, so the task returns quietly and posts no
    // event at all.
    if(auth == null || !auth.isReady()) return;

    try {
      // Get the cache status.
      p.setAccountType(auth.getAccountType());

      final GetCacheStatusResponse getCache = (GetCacheStatusResponse) VirginApiClient.execute(api.endpoints.getCacheStatus(p));
      VirginApiClient.checkResponseStatus(getCache, p);

      // This runs only if the status check above returns normally; an exception skips it and goes
      // to handleError.
      service.cacheStatus.startSync(getCache);

      if(getCache.isTncsUpdated()) {
        cache.save(auth);

        final Profile profile = (Profile) cache.getCached(Profile.class);

        // A missing profile is skipped, but auth is still saved.
        if(profile != null) {
          profile.tnc = false;
          cache.save(profile);
        }
      }
    } catch (Exception e) {
      handleError(e);
    }
  }

  @Override
  public final void handleError(final Exception e) {
    super.handleError(e);

    // Listeners get this event even when the request fails.
    VirginApplication.getComponent(service).eventBus().post(new CacheStatusEvent());
  }
}
