/*
 * Saves the cached Profile to the server. It updates the profile when the cached Auth has a
 * positive profile id and a profile flag, and creates it otherwise. Only a response whose
 * statuscode is "VMPSSTS0000" changes local state. An update then saves the profile and posts
 * ProfileUpdatedEvent. A create stores the returned id in Auth, saves both objects and requests
 * the profile again. Errors go straight to the base handleError.
 */
package api.tasks;

import network.virgin.api.VirginApiClient;
import tasks.CacheType;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.ProfileResponse;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.CacheStatus;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import profile.ProfileUpdatedEvent;
import api.request.RequestParams;

import java.util.Objects;

public class SaveProfileTask extends BaseNetworkTask {

    public SaveProfileTask(NetworkService service, int requestId, RequestParams params) {
        super(service, requestId, params);
    }

    @Override
    public final void execute() {
        // Both cached objects are used without null checks, so a cached Profile and Auth must
        // exist before this task runs.
        Profile profile = storage.getCached(Profile.class);
        final Auth auth = storage.getCached(Auth.class);

        profile.accountType = auth.getAccountType();

        // A profile with no id takes the Auth profile id: id 0 with an Auth id of 42 becomes 42,
        // while a nonzero id is kept.
        if (profile.id == 0 && auth.getProfileId() > 0) {
            profile.id = auth.getProfileId();
        }

        if (auth.getProfileId() > 0 && auth.hasProfile()) {
            params.setProfile(profile);
            try {
                ProfileResponse response = (ProfileResponse) VirginApiClient.execute(api.endpoints.updateProfile(params));
                VirginApiClient.checkResponseStatus(response, params);
                Objects.toString(response);
                if (response != null && response.response != null) {
                    final String statuscode = response.response.statuscode;
                    if (statuscode != null && statuscode.equals("VMPSSTS0000")) {
                        storage.save(profile);
                        VirginApplication.getComponent(service).getEventBus().post(new ProfileUpdatedEvent());
                    }
                }
            } catch (Exception e) {
                // The call goes to the base handler directly, so an override in a subclass is not
                // used here.
                super.handleError(e);
            }

        } else {
            // Unlike run(), which adds the token only for a ready Auth, the create path always
            // sets it.
            params.putParam("Params.KeepAliveToken", auth.getToken());
            params.setProfile(profile);
            try {
                ProfileResponse response = (ProfileResponse) VirginApiClient.execute(api.endpoints.createProfile(params));
                VirginApiClient.checkResponseStatus(response, params);
                if (response != null && response.response != null) {
                    final String statuscode = response.response.statuscode;
                    if (statuscode != null && statuscode.equals("VMPSSTS0000")) {
                        response.toString();
                        // The returned id and the hasProfile flag are set before Auth is saved, so
                        // a later run with a positive returned id takes the update branch.
                        auth.setProfileId(response.getId());
                        auth.setHasProfile(true);
                        storage.save(profile);
                        storage.save(auth);
                        // The profile refetch is marked not cached and started only when a
                        // CacheStatus object is cached; otherwise it is skipped.
                        CacheStatus status = storage.getCached(CacheStatus.class);
                        if (status != null) {
                            status.markNotCached(CacheType.GET_PROFILE_AFTER_CREATE);
                            NetworkService.startTask(service, CacheType.GET_PROFILE_AFTER_CREATE);
                        }
                    }
                }

            } catch (Exception e) {
                super.handleError(e);
            }
        }
    }

}
