/*
 * Builds offers per category off the main thread and hands the resulting map to the home screen.
 * It takes JSON-copied snapshots of the offer indices and details, configures a ComponentManager
 * with them and the listener, and queries it for each category. Cancellation ends the work early
 * with a null result. onPostExecute passes results on only when the fragment still exists and the
 * task was not cancelled.
 */
package app.offers;

import android.content.Context;
import android.os.AsyncTask;

import app.jobs.ComponentManager;
import com.google.gson.GsonBuilder;
import ca.dalnevan.mybenefits.home.HomeFragment;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.models.OfferIndices;

import location.GeolocationHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CategoryLoadTask
        extends AsyncTask<Void, Void, Map> {
    public final Context appContext;
    public final OfferIndices offerIndices;
    public final OfferDetailsMap offerDetails;
    public final GeolocationHelper listener;
    /**
     * Weak, so a pending task does not keep a closed fragment alive.
     */
    public final WeakReference<HomeFragment> fragmentRef;

    public CategoryLoadTask(Context context, OfferIndices offerIndices,
                            OfferDetailsMap offerDetails, GeolocationHelper loadListener, HomeFragment fragment) {
        // The application context is kept instead of the passed context, so the task does not pin
        // a shorter-lived context.
        this.appContext = context.getApplicationContext();
        this.offerIndices = offerIndices;
        this.offerDetails = offerDetails;
        this.listener = loadListener;
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public final synchronized Map doInBackground(Void... unused) {
        OfferIndices indices = copyIndices(offerIndices);
        OfferDetailsMap details = copyDetails(offerDetails);
        Map<String, Object> results = new HashMap<>();
        ComponentManager store = new ComponentManager();
        store.argument0 = appContext.getApplicationContext();
        store.param2 = indices;
        store.param3 = details;
        store.param1 = listener;
        // Iterates its own copy of the category list.
        for (String category : new CopyOnWriteArrayList<String>(indices.getCategories())) {
            // Checked before each category, so cancellation stops the loop between lookups and
            // yields null.
            if (isCancelled()) {
                return null;
            }
            results.put(category, store.getOffersForKey(category));
        }
        return results;
    }

    @Override
    public final void onPostExecute(Map result) {
        HomeFragment host = fragmentRef.get();
        // All three checks must pass; a null map from cancellation never reaches the fragment.
        if (host != null && !isCancelled() && result != null) {
            host.populateOffers(result);
        }
    }

    @Override
    public final void onCancelled() {
        super.onCancelled();
    }

    // Deep copy through a JSON round trip, so the task works on its own snapshot.
    private synchronized OfferIndices copyIndices(OfferIndices offerIndices) {
        GsonBuilder writerBuilder = new GsonBuilder();
        // Null fields are written explicitly, and reading them back leaves them null in the copy.
        writerBuilder.serializeNulls();
        String json = writerBuilder.create().toJson(offerIndices);
        GsonBuilder readerBuilder = new GsonBuilder();
        readerBuilder.serializeNulls();
        return (OfferIndices) readerBuilder.create().fromJson(json, OfferIndices.class);
    }

    /**
     * Copies details with the same JSON round trip as copyIndices.
     */
    private synchronized OfferDetailsMap copyDetails(OfferDetailsMap details) {
        GsonBuilder writerBuilder = new GsonBuilder();
        writerBuilder.serializeNulls();
        String json = writerBuilder.create().toJson(details);
        GsonBuilder readerBuilder = new GsonBuilder();
        readerBuilder.serializeNulls();
        return (OfferDetailsMap) readerBuilder.create().fromJson(json, OfferDetailsMap.class);
    }
}
