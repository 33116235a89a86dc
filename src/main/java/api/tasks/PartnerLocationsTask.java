/*
 * Fetches the store locations for one partner code, read from the request's Params.PartnerCode
 * value, the same key EnqueuePartnerLocationsTask queues. The locations are stored in the
 * service's partner-location map under that code, the map is saved, and LocationsLoadedEvent is
 * posted. Errors go to the base handleError.
 */
package api.tasks;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.GetLocationsByPartnerCodeResponse;
import ca.dalnevan.mybenefits.models.PartnerLocation;
import ca.dalnevan.mybenefits.models.PartnerLocationList;
import ca.dalnevan.mybenefits.network.exception.virgin.NoLocationsFoundException;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import network.virgin.api.VirginApiClient;
import api.request.AuthParams;
import api.request.RequestParams;
import app.shared.DataCache;
import events.LocationsLoadedEvent;

import java.util.List;
import java.util.Objects;

public class PartnerLocationsTask extends BaseNetworkTask {
  public PartnerLocationsTask(NetworkService service, final int taskId, RequestParams params) {
    super(service, taskId, params);
  }

  @Override
  public final void execute() {
    final NetworkService s = service;
    final RequestParams p = params;
    final DataCache cache = storage;

    try {
      final AuthParams pParams = new AuthParams();

      // A fresh AuthParams is passed to the endpoint builder alongside the request parameters.
      final GetLocationsByPartnerCodeResponse response =
              (GetLocationsByPartnerCodeResponse) VirginApiClient.execute(api.endpoints.getLocationsByPartnerCode(pParams, p));

      VirginApiClient.checkResponseStatus(response, p);

      final PartnerLocationList partnerLocations = s.partnerLocations;
      final String partnerCode = (String) p.get("Params.PartnerCode");
      final List<PartnerLocation> locations = response.response.getLocations();

      // A null list is turned into an exception so it takes the same error path as a failed
      // request, with no save and no event.
      if(locations == null) throw new NoLocationsFoundException(partnerCode);

      // An empty list is still stored and saved; only null is treated as an error.
      partnerLocations.put(partnerCode, locations);
      cache.save(partnerLocations);

      Objects.toString(response.response.getLocations());

      // This is posted only on success, since every exception jumps to the catch first.
      VirginApplication.getComponent(s).eventBus().post(new LocationsLoadedEvent());
    } catch (Exception e) {
      handleError(e);
    }
  }
}
