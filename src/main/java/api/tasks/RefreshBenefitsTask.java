/*
 * Base for tasks that change benefits. invalidateBenefitsCache marks the active and past benefits
 * caches as not cached in the service's cache status, then starts a task for each, so both lists
 * are requested again.
 */
package api.tasks;

import tasks.CacheType;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import api.request.RequestParams;

public abstract class RefreshBenefitsTask extends BaseNetworkTask {

    public RefreshBenefitsTask(NetworkService service, int requestId, RequestParams params) {
        super(service, requestId, params);
    }

    public final void invalidateBenefitsCache() {
        service.cacheStatus.markNotCached(CacheType.GET_MY_BENEFITS_ACTIVE);
        service.cacheStatus.markNotCached(CacheType.GET_MY_BENEFITS_PAST);
        NetworkService.startTask(service, CacheType.GET_MY_BENEFITS_ACTIVE);
        NetworkService.startTask(service, CacheType.GET_MY_BENEFITS_PAST);
    }

}
