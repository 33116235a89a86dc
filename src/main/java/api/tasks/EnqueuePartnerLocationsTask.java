/*
 * Collects the distinct partner codes of in-store offers from the service's offer details and
 * queues one location lookup per code on the cache-status queue. Each lookup carries the code as
 * the Params.PartnerCode parameter. The task makes no network call itself.
 */
package api.tasks;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.models.OfferDetails;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import api.request.RequestParams;
import util.StringUtils;
import tasks.CacheType;
import params.Param;
import events.LocationsLoadedEvent;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

public class EnqueuePartnerLocationsTask extends BaseNetworkTask {
  public EnqueuePartnerLocationsTask(NetworkService service, int taskId, RequestParams params) {
    super(service, taskId, params);
  }

  @Override
  public final void execute() {
    final NetworkService ns = service;
    final AbstractMap<String, OfferDetails> offerDetailsMap = ns.offerDetailsMap;

    // The map works as a set: its keys remove duplicate codes and its values are unused. For
    // example, three in-store offers sharing code X and one with code Y queue two lookups.
    final Map<String, String> partnerCodesMap = new HashMap<>();

    for (OfferDetails details : offerDetailsMap.values()) {
      // Null entries, offers without a partner code and offers that are not in-store are left out.
      if(details != null && StringUtils.isNotEmpty(details.getPartnerCode()) && details.isInStore()) {
        partnerCodesMap.put(details.getPartnerCode(), "");
      }
    }

    for (String partnerCode : partnerCodesMap.keySet()) {
      final Param partnerCodeParam = new Param("Params.PartnerCode", partnerCode);
      ns.cacheStatus.enqueue(CacheType.GET_LOCATIONS_BY_PARTNER_CODE, partnerCodeParam);
    }
    // The event is posted even when no code was found and nothing was queued.
    VirginApplication.getComponent(ns).eventBus().post(new LocationsLoadedEvent());
  }
}
