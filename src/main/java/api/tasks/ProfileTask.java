/*
 * Loads the user profile for cached auth and saves it. A non-empty mdn is copied into the saved
 * auth and a non-empty marketing id into AnalyticsTracker, and the channel id provider is updated.
 * profileLoaded records whether the load succeeded, so subclasses can act on it after execute.
 */
package api.tasks;

import app.shared.AnalyticsTracker;
import app.shared.DataCache;
import api.request.AuthParams;
import api.request.RequestParams;
import util.StringUtils;
import app.channels.ChannelIdProvider;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.ApiProfile;
import ca.dalnevan.mybenefits.models.ActionType;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.models.SubActionType;
import ca.dalnevan.mybenefits.network.service.NetworkService;

public class ProfileTask extends BaseNetworkTask {

  /**
   * Set true only after the profile is saved and reset to false when the request or its processing
   * throws. It keeps its prior value, false at first, when auth is missing or the response has no
   * profile.
   */
  public boolean profileLoaded = false;


  public ProfileTask(NetworkService service, int what, RequestParams params) {
    super(service, what, params);
    params.setAction(ActionType.PROFILE);
    params.setSubAction(SubActionType.GET);
  }

  @Override
  public void execute() {
    DataCache storage = this.storage;
    Auth auth = storage.getCached(Auth.class);
    if (null != auth) {
      // The keep-alive token and profile id are added only when auth is not ready; with ready auth
      // the params go out as the constructor set them.
      if (!auth.isReady()) {
        RequestParams params = this.params;
        params.putParam("Params.KeepAliveToken", auth.getToken());
        params.setProfileId(auth.getProfileId());
      }

      try {
        AuthParams authParams = new AuthParams();
        // A null response or null data throws and is caught below, while a null profile just skips
        // the update.
        ApiProfile apiProfile = api.getMobileServiceProfile(authParams, params).response.data.profile;
        Profile profile = apiProfile == null ? null : new Profile(apiProfile);
        if (null != profile) {
          if (StringUtils.isNotEmpty(profile.getMdn())) {
            auth.setMdn(profile.getMdn());
            storage.save(auth);
          }
          String marketingid = profile.marketingid;
          if (!StringUtils.isEmpty(marketingid)){
            AnalyticsTracker.marketingId = marketingid;
          }

          VirginApplication.getComponent(service).getProfileTracker();
          ChannelIdProvider.updateProfile(profile);
          storage.save(profile);
          profileLoaded = true;
        }
      } catch (Exception e) {
        profileLoaded =false;
        this.handleError(e);
      }
    }
  }
}
