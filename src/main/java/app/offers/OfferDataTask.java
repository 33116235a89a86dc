/*
 * Runs one of two background jobs, chosen by which constructor built the task. Mode 0 links active
 * offers to their details and keeps those that expire within the next windowHours; it then passes
 * a non-empty list to the listener, if that listener still exists, to show an expiration snackbar.
 * Mode 1 reads cached offers, details and profile and finds the category with the most active
 * offers. It then passes that key and the profile's redemption count to the home activity for its
 * background image. Results move from doInBackground to onPostExecute through the return value or
 * through the result and windowHours fields.
 */
package app.offers;

import android.os.AsyncTask;

import app.shared.DataCache;
import util.StringUtils;
import ca.dalnevan.mybenefits.home.BaseHomeActivity;
import ca.dalnevan.mybenefits.home.HomeFragment;
import ca.dalnevan.mybenefits.models.OfferDetails;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.models.OfferIndices;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.models.RedeemedOffer;

import offers.OfferDataListener;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public final class OfferDataTask extends AsyncTask {
    /**
     * Set only by the constructors, 0 for the expiry scan and 1 for the category count;
     * doInBackground and onPostExecute branch on it in the same way.
     */
    public final int mode;
    public final WeakReference listenerRef;
    public final Object source; public Serializable result; public int windowHours; // in hours.

    /**
     * The details map is kept in result until doInBackground reads it; the fragment is held weakly
     * so that it can be garbage-collected while the task runs.
     */
    public OfferDataTask(OfferIndices indices, OfferDetailsMap details, HomeFragment fragment) {
        this.mode = 0; this.source = indices; this.result = details;
        this.listenerRef = new WeakReference<>(fragment);
        this.windowHours = 168; // one week
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0: final Void[] unused0 = (Void[]) params;
                    synchronized(this) {
                        final OfferIndices indices = (OfferIndices) source; /** may be null */
                        final OfferDetailsMap offerDetails = (OfferDetailsMap) result;
                        final List<RedeemedOffer> allOffers = new ArrayList<>();

                        // Null indices leave the list empty, so an empty list is returned and no
                        // snackbar appears.
                        if (indices != null) {
                            allOffers.addAll(indices.getActive());
                        }
                        for (final RedeemedOffer r : allOffers) { // set details of every offer.
                            if (r != null) {
                                // A missing details entry sets null here; the filter below drops
                                // offers that have no details.
                                r.setDetails(offerDetails.get(r.offerid));
                            }
                        }
                        final List<RedeemedOffer> offerList = new ArrayList<>();
                        final Calendar checker = Calendar.getInstance();
                        // The default lenient Calendar rolls the hour over: at 14:00 with 168
                        // hours the field becomes 182, which resolves to 14:00 seven days later,
                        // so the cutoff is one week from now.
                        checker.set(Calendar.HOUR_OF_DAY, checker.get(Calendar.HOUR_OF_DAY) + windowHours);

                        for (final RedeemedOffer offer : allOffers) {
                            if (isCancelled()) {
                                break;
                            }
                            // An offer is kept only if it has details, is not expired and is not a
                            // contest, and its expiration date is before the cutoff.
                            if ((offer.getDetails() != null) && (!offer.isExpired()) && (!offer.isContest())
                                && (offer.getExpirationDate() != null)) {
                                if (offer.getExpirationDate().before(checker.getTime())) {
                                    offerList.add(offer);
                                }
                            }
                        }
                        return offerList;
                    }
            default: final Void[] unused = (Void[]) params;
                    final HashMap<String, Integer> map = new HashMap<>(); // offers per category

                    final String key;
                    // Mode 1 takes all its inputs from the cache, and any of the three may be
                    // null.
                    final OfferIndices x = (OfferIndices) ((DataCache)source).
                            getCached(OfferIndices.class);
                    final OfferDetailsMap detailMap = (OfferDetailsMap) ((DataCache)source).
                            getCached(OfferDetailsMap.class);
                    final Profile profile = (Profile) ((DataCache)source).
                            getCached(Profile.class);
                    key = "";
                    String frequentKey = key;

                    if ((detailMap != null) && (x != null)) {
                        for (final RedeemedOffer offer : x.getActive()) {
                            if (offer != null) {
                                String categoryKey = "";
                                final OfferDetails details = detailMap.get(offer.offerid);
                                if (details != null) {
                                    // Upper-casing makes the grouping ignore case: "food", "Food"
                                    // and "travel" give FOOD=2 and TRAVEL=1, so FOOD is chosen.
                                    categoryKey = details.getCategoryKey().toUpperCase();
                                }
                                if (StringUtils.isNotEmpty(categoryKey)) {
                                    if (map.containsKey(categoryKey)) {
                                        map.put(categoryKey, map.get(categoryKey) + 1);
                                    } else {
                                        map.put(categoryKey, 1);
                                    }
                                }
                            }
                        }
                    }
                    // Starting below any real count means the first entry wins at once; on ties,
                    // whichever key the HashMap returns first is kept, and an empty map leaves
                    // frequentKey at its initial value.
                    int highest = -1;
                    for (final String entityTypeKey : map.keySet()) {
                        final Integer entityCount = map.get(entityTypeKey);
                        if (entityCount > highest) {
                            highest = entityCount;
                            frequentKey = entityTypeKey;
                        }
                    }
                    map.remove(frequentKey);
                    // result and windowHours carry the category key and redemption count to
                    // onPostExecute; in this mode windowHours holds a count rather than hours, and
                    // it is 0 when no profile is cached.
                    result = frequentKey;
                    windowHours = (profile == null) ? 0 : profile.redemptionCount;
                    return null;
        }
    }

    @Override
    public final void onPostExecute(Object r) {
        switch (this.mode) {
            case 0: final List<RedeemedOffer> offers = (List) r;
                    final OfferDataListener fragment = (OfferDataListener) listenerRef.get();
                    // The snackbar appears only if the listener is still referenced, the task was
                    // not cancelled and at least one offer qualified.
                    if ((fragment != null) && (!isCancelled()) && ((offers != null) && (!offers.isEmpty()))) {
                        fragment.showExpirationSnackbar(offers);
                    }
                    break;
            default: super.onPostExecute(r);
                     // If the activity has been garbage-collected, get() returns null and the
                     // result is dropped.
                     final BaseHomeActivity activity = (BaseHomeActivity) this.listenerRef.get();
                     if (activity != null) {
                         activity.setBackgroundImage(windowHours, (String)result);
                     }
        }
    }

    /**
     * Category-count constructor; result and windowHours keep their default values until
     * doInBackground fills them.
     */
    public OfferDataTask(BaseHomeActivity activity, DataCache cache) {
        this.mode = 1;
        this.listenerRef = new WeakReference<>(activity);
        this.source = cache;
    }
}
