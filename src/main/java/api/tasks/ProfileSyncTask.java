/*
 * Runs the ProfileTask load and then posts a ProfileUpdatedEvent when auth is still cached and the
 * load set profileLoaded.
 */
package api.tasks;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import api.request.RequestParams;
import app.shared.DataCache;
import app.events.EventBus;
import profile.ProfileUpdatedEvent;

public class ProfileSyncTask
    extends ProfileTask {
  public ProfileSyncTask(NetworkService service, int what, RequestParams params) {
    super(service, what, params);
  }

  @Override
  public final void execute() {
    super.execute();
    final DataCache dataCache = this.storage;

    // profileLoaded is true only after a profile was parsed and saved, so failed loads or loads
    // with no profile post nothing.
    if (dataCache.getCached(Auth.class) != null && profileLoaded) {
      EventBus bus = VirginApplication.getComponent(service).getEventDispatcher();
      bus.post(new ProfileUpdatedEvent());
    }
  }
}
