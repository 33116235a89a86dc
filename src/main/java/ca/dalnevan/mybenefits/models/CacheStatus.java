/*
 * Tracks when each cached web-service result expires and queues the requests that need refreshing.
 * Expiry times live in four concurrent maps, keyed either by task type or by Param. isNotCached
 * reads these maps, markCached writes a new time and drops the matching queue entry, and
 * markNotCached or invalidateCache removes times so that the next enqueue accepts the request.
 * sendQueueToNetworkService starts one NetworkServiceIntent per queued pair without clearing the
 * queue, so entries leave only through markCached or remove.
 */
package ca.dalnevan.mybenefits.models;

import android.content.Context;
import android.content.Intent;

import ca.dalnevan.mybenefits.api.responses.virgin.GetCacheStatusResponse;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;

import params.Param;

import intents.NetworkServiceIntent;

import tasks.CacheType;

public class CacheStatus {

    /**
     * Default lifetime of a cached result; one task type uses ONE_MINUTE instead.
     */
    private static final long HALF_HOUR = 30 * 60 * 1000L;
    private static final long ONE_MINUTE = 60 * 1000L;

    ConcurrentMap<CacheType, Long> nextNoParamsTimes = new ConcurrentHashMap<>();
    ConcurrentMap<Param, Long> nextOfferDetailsTimes = new ConcurrentHashMap<>();
    ConcurrentMap<Param, Long> nextCategoryTimes = new ConcurrentHashMap<>();
    ConcurrentMap<Param, Long> nextLocationTimes = new ConcurrentHashMap<>();
    /**
     * transient keeps the pending queue out of Java serialization. CopyOnWriteArrayList lets
     * sendQueueToNetworkService iterate while other calls change the list.
     */
    transient List<QueueType> queue = new CopyOnWriteArrayList<>();

    public void enqueue(CacheType taskType) {
        enqueue(taskType, null);
    }

    /**
     * Queue the homepage content request
     */
    public void enqueueCategories() {
        enqueue(CacheType.GET_MOBILESERVICE_HOMEPAGE_ALLCONTENT);
    }

    /**
     * Queue an offer details request for each offer id
     */
    public void enqueueOffers(List<String> offerIds) {
        Objects.toString(offerIds);
        // A null list throws NullPointerException here. Each id becomes its own GET_OFFER_DETAILS
        // entry, and enqueue skips any id that is already cached or queued.
        for (final String offerId : offerIds) {
            enqueue(CacheType.GET_OFFER_DETAILS, new Param("Params.OfferId", offerId));
        }
    }

    /**
     * Clears expiry times only; requests already in the queue stay there.
     */
    public void invalidateCache() {
        nextCategoryTimes.clear();
        nextLocationTimes.clear();
        nextNoParamsTimes.clear();
        nextOfferDetailsTimes.clear();
    }

    public boolean isNotCached(CacheType taskType, Param param) {
        // Cases are task type ordinals
        switch (taskType.ordinal()) {
            case 13:
                // Location and category entries expire at their stored time, so an entry marked at
                // time t stays cached until t plus 30 minutes.
                final Long locationTime = nextLocationTimes.get(param);
                return locationTime == null ||
                        locationTime < System.currentTimeMillis();
            case 10:
                // An offer-details entry counts as cached while any time is stored, however old,
                // until markNotCached or invalidateCache removes it.
                return nextOfferDetailsTimes.get(param) == null;
            case 9:
                final Long categoryTime = nextCategoryTimes.get(param);
                return categoryTime == null || categoryTime < System.currentTimeMillis();
            // These task types are never cached, so enqueue accepts them unless the same pair is
            // already queued.
            case 6:
            case 15:
            case 16:
            case 19:
            case 20:
            case 21:
            case 22:
                return true;
            default:
                // Other types are keyed by the task type alone, and their param is ignored.
                final Long noParamsTime = nextNoParamsTimes.get(taskType);
                return noParamsTime == null || noParamsTime < System.currentTimeMillis();
        }
    }

    /**
     * Mark as cached, and update expiry time.
     *
     * @param taskType The type of web service that has been cached
     * @param param    The location or offer id parameter
     */
    public void markCached(CacheType taskType, Param param) {
        if (taskType == null) {
            return;
        }
        // Drop any queued request for it
        remove(taskType, param);
        // Example: marked at 1,000,000 ms, the entry stays cached until 2,800,000 ms, because
        // HALF_HOUR is 1,800,000 ms.
        long expiryTime = System.currentTimeMillis() + HALF_HOUR;
        // Cases are task type ordinals
        switch (taskType.ordinal()) {
            case 9:
                nextCategoryTimes.put(param, expiryTime);
                break;
            case 13:
                nextLocationTimes.put(param, expiryTime);
                break;
            case 10:
                nextOfferDetailsTimes.put(param, expiryTime);
                break;
            // Never-cached types record no time, which matches isNotCached returning true for
            // them.
            case 6:
            case 15:
            case 16:
            case 19:
            case 20:
            case 21:
            case 22:
                break;
            // This type expires after one minute instead of thirty.
            case 3:
                expiryTime = System.currentTimeMillis() + ONE_MINUTE;
                nextNoParamsTimes.put(taskType, expiryTime);
                break;
            default:
                nextNoParamsTimes.put(taskType, expiryTime);
        }
    }

    public void markNotCached(CacheType taskType) {
        markNotCached(taskType, null);
    }

    public boolean queueIsEmpty() {
        return queue.isEmpty();
    }

    public void remove(CacheType taskType, Param param) {
        if (taskType == null) {
            return;
        }
        // A new pair built from equal values matches the queued one, because QueueType equality
        // depends only on the task name plus the param's string form.
        queue.remove(new QueueType(taskType, param));
    }

    public void sendQueueToNetworkService(Context context) {
        for (final QueueType pair : queue) {
            final Intent intent = new NetworkServiceIntent(context);
            // The task name goes under "task-type", and a non-null param adds its own key and
            // value as a second extra.
            intent.putExtra("task-type", QueueType.getTaskType(pair).name());
            if (QueueType.getParam(pair) != null) {
                intent.putExtra(QueueType.getParam(pair).key, QueueType.getParam(pair).value);
            }
            context.startService(intent);
        }
    }

    public void startSync(GetCacheStatusResponse response) {
        // A config update clears GET_CONFIG's expiry, so the enqueue in startSyncUnauthenticated
        // accepts it.
        if (response.isConfigUpdated()) {
            markNotCached(CacheType.GET_CONFIG);
        }
        // Each offer id the response lists loses its expiry time, so a later enqueueOffers call
        // with that id queues it again.
        for (final String id : response.getOffersThatNeedUpdate()) {
            markNotCached(CacheType.GET_OFFER_DETAILS, new Param("Params.OfferId", id));
        }
        // These three are enqueued only if they are neither cached nor already queued; GET_CONFIG
        // follows through startSyncUnauthenticated.
        enqueue(CacheType.GET_PROFILE);
        enqueue(CacheType.GET_MY_BENEFITS_ACTIVE);
        enqueue(CacheType.GET_MY_BENEFITS_PAST);
        startSyncUnauthenticated();
    }

    public void startSyncUnauthenticated() {
        enqueue(CacheType.GET_CONFIG);
    }

    public void enqueue(CacheType taskType, Param param) {
        QueueType pair = new QueueType(taskType, param);
        // The duplicate check uses QueueType.equals, so the same task and param are queued at most
        // once.
        if (isNotCached(taskType, param) && !queue.contains(pair)) {
            queue.add(pair);
        }
    }

    public void markNotCached(CacheType taskType, Param param) {
        // Cases are task type ordinals
        switch (taskType.ordinal()) {
            // Offer-details and category times are removed per param; every other type removes the
            // entry keyed by its task type.
            case 10:
                nextOfferDetailsTimes.remove(param);
                break;
            case 9:
                nextCategoryTimes.remove(param);
                break;
            default:
                nextNoParamsTimes.remove(taskType);
        }
    }

    /**
     * Pair enum with param
     */
    public static class QueueType {

        private final CacheType taskType;
        private final Param param;

        public QueueType(CacheType taskType, Param param) {
            this.taskType = taskType;
            this.param = param;
        }

        public static Param getParam(QueueType pair) {
            return pair.param;
        }

        public static CacheType getTaskType(QueueType pair) {
            return pair.taskType;
        }

        /**
         * Two pairs are equal when the hashes of their toString values match.
         */
        @Override
        public boolean equals(Object obj) {
            return obj instanceof QueueType && obj.hashCode() == hashCode();
        }

        @Override
        public int hashCode() {
            return toString().hashCode();
        }

        @Override
        public String toString() {
            // A null param prints as "null", so GET_CONFIG with no param gives "GET_CONFIGnull".
            return taskType.name() + param;
        }
    }
}
