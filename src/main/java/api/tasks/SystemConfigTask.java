/*
 * Loads the system configuration and sets the identity-service endpoint from a server flag. It
 * then saves the config, passes it to the config receiver and the category image loader, and
 * stores its English and French categories in the shared offer index. A local broadcast marks
 * completion on both success and failure.
 */
package api.tasks;

import android.content.Intent;
import android.support.v4.media.session.SmartIdConfig;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.GetSystemConfigResponse;
import ca.dalnevan.mybenefits.models.OfferIndices;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import network.virgin.api.VirginApiClient;
import api.request.RequestParams;
import app.shared.DataCache;
import app.config.AppConfig;
import events.GetConfigSuccessEvent;

public class SystemConfigTask extends BaseNetworkTask {
  public final OfferIndices offerIndices;

  public SystemConfigTask(NetworkService service, final int taskId, RequestParams params) {
    super(service, taskId, params);

    offerIndices = service.offerIndices;
  }

  @Override
  public final void onStart() {
    super.onStart();

    // Category caching is queued when the task starts, whether or not the config call later
    // succeeds.
    service.cacheStatus.enqueueCategories();
  }

  @Override
  public final void execute() {
    final RequestParams p = params;
    final DataCache cache = storage;
    GetSystemConfigResponse response = null;

    try {
      // Get the config settings
      response = (GetSystemConfigResponse) VirginApiClient.execute(api.endpoints.getSystemConfig(p));
      VirginApiClient.checkResponseStatus(response, p);

      // The flag is copied into a static field, so when a response lacks it, the choice below uses
      // the value left from an earlier run.
      if (response != null && response.getTranslation("vm_ma_smartid_on_flag") != null){
       SmartIdConfig.smartIdEnabledOnServerSide = response.getTranslation("vm_ma_smartid_on_flag").getDisplayString();
      }

      // Choose the endpoint from the server-side flag; an unset flag uses the default one.
      if(SmartIdConfig.smartIdEnabledOnServerSide != null && !SmartIdConfig.smartIdEnabledOnServerSide.isEmpty()){
        // A value of "Y", in any case, selects the first endpoint, and any other non-empty value
        // selects the second. In each branch AppConfig.reload runs before the endpoint is
        // assigned, so the assignment is the last write.
        if(SmartIdConfig.smartIdEnabledOnServerSide.equalsIgnoreCase("Y")){
          AppConfig.reload(service.getApplicationContext());
          AppConfig.nsiEndpoint = "https://id-service.example/";
          SmartIdConfig.smartIdPrefEndpoint = "https://id-service.example/";
        }else {
          AppConfig.reload(service.getApplicationContext());
          AppConfig.nsiEndpoint = "https://id-backup.example:4443/";
          SmartIdConfig.smartIdPrefEndpoint = "https://id-backup.example:4443/";
        }
      }else {
        AppConfig.reload(service.getApplicationContext());
        AppConfig.nsiEndpoint = "https://id-service.example/";
        SmartIdConfig.smartIdPrefEndpoint = "https://id-service.example/";
      }

      if(response != null) {
        
        cache.save(response);
        response.toString();

        // Map the config settings.
        VirginApplication.getComponent(service).configReceiver.get().onConfigReceived(response);
        VirginApplication.getComponent(service).categoryImageLoader.get().updateFromConfig(response);

        // Without categories, the category lists already in the index are left as they are.
        if(response.hasCategories()) {
          offerIndices.putCategories(response.getCategories().english());
          offerIndices.putFrenchCategories(response.getCategories().french());

          cache.save(offerIndices);
        }

        VirginApplication.getComponent(service).eventBus().post(new GetConfigSuccessEvent());
      }
    } catch (Exception e) {
      // On failure the broadcast goes out before handleError, and the return skips the one below.
      // Each run therefore sends one completion broadcast, whichever way it ends.
      broadcastCompleted();
      handleError(e);
      return;
    }

    broadcastCompleted();
  }


  /**
   * LocalBroadcastManager delivers the broadcast only to receivers registered within this app.
   */
  public final void broadcastCompleted() {
    final Intent intent = new Intent("ACTION_GET_CONFIG_TASK_EVENT");
    intent.putExtra("EXTRA_MESSAGE", "GetConfigTask Completed");
    LocalBroadcastManager.getInstance(service.getApplicationContext()).sendBroadcast(intent);
  }
}
