/*
 * Cache status reply that tells which cached data is stale. The Cache counters drive the has and
 * is checks, and getOffersThatNeedUpdate merges into one new list each id list whose counter is
 * positive. Every check reads response.cache, so both response and cache must be set.
 */
package ca.dalnevan.mybenefits.api.responses.virgin;

import java.util.ArrayList;
import java.util.List;

public class GetCacheStatusResponse {
    public Response response;

    /**
     * New-offer ids come first, then updated-offer ids, and a list is read only when its counter
     * is above zero. The first "0" entry is then removed. With new ["5"] and updated ["0", "7"],
     * the result is ["5", "7"].
     */
    public List<String> getOffersThatNeedUpdate() {
        List<String> offersThatNeedUpdate = new ArrayList<>();

        if (hasNewOffers()) offersThatNeedUpdate.addAll(response.offeridsfornewoffers);
        if (hasUpdatedOffers()) offersThatNeedUpdate.addAll(response.offeridsforupdatedoffers);

        offersThatNeedUpdate.remove("0"); // always remove "id=0" when it's in

        return offersThatNeedUpdate;
    }

    public boolean hasNewOffers() {
        return response.cache.newoffers > 0;
    }

    public boolean hasUpdatedOffers() {
        return response.cache.updatedoffers > 0;
    }

    public boolean isConfigUpdated() {
        return response.cache.sysconfig > 0;
    }

    public boolean isTncsUpdated() {
        return response.cache.updatedtncs > 0;
    }

    public static class Response {
        public String status;
        public String statuscode;
        public String statusdescr;
        public Cache cache;
        public List<String> offeridsforupdatedoffers;
        public List<String> offeridsfornewoffers;

        @Override
        public String toString() {
            return "Response { " + status + " " + statuscode + " " + statusdescr + "\n" + cache + "\n"
                    + offeridsforupdatedoffers + "\n" + offeridsfornewoffers + " }\n";
        }
    }

    /**
     * These counters are package-private and are filled when the reply is parsed. Only values
     * above zero count as a change.
     */
    public static class Cache {
        int sysconfig;
        int newoffers;
        int updatedoffers;
        int updatedtncs;

        @Override
        public String toString() {
            return "Cache: " + sysconfig + " " + newoffers + " " + updatedoffers + " " + updatedtncs;
        }
    }

    @Override
    public String toString() {
        return response.toString();
    }
}
