package app.offers;

import android.content.Context;
import android.os.AsyncTask;

import app.jobs.ComponentManager;
import app.listeners.OfferListener;
import app.serialization.JsonMapperBuilder;
import ca.dalnevan.mybenefits.home.HomeFragment;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.models.OfferIndices;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Loads offers for every category in the background and hands the category-to-offers map to the
 * fragment only if that fragment is still reachable.
 */
public final class CategoryLoadTask
        extends AsyncTask<Void, Void, Map> {
    public final Context appContext;
    public final OfferIndices offerIndices;
    public final OfferDetailsMap offerDetails;
    public final OfferListener listener;
    public final WeakReference<HomeFragment> fragmentRef;

    public CategoryLoadTask(Context context, OfferIndices offerIndices,
                            OfferDetailsMap offerDetails, OfferListener loadListener, HomeFragment fragment) {
        // The application context is kept so that a task outliving its screen does not hold an
        // activity context.
        this.appContext = context.getApplicationContext();
        this.offerIndices = offerIndices;
        this.offerDetails = offerDetails;
        this.listener = loadListener;
        // Held weakly so a running task does not keep a destroyed fragment reachable;
        // onPostExecute checks for null.
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public final synchronized Map doInBackground(Void... unused) {
        // Both copies are taken before the loop, so later changes to the caller's objects do not
        // affect this run.
        OfferIndices indices = copyIndices(offerIndices);
        OfferDetailsMap details = copyDetails(offerDetails);
        Map<String, Object> results = new HashMap<>();
        ComponentManager store = new ComponentManager();
        store.context = appContext.getApplicationContext();
        store.indices = indices;
        store.details = details;
        store.listener = listener;
        // Cancellation is checked before each category, and a cancelled run returns null, dropping
        // any partial results.
        for (String category : new CopyOnWriteArrayList<String>(indices.getCategories())) {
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
        // Nothing is delivered when the fragment is gone, the task was cancelled, or the result is
        // null.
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
        JsonMapperBuilder writerBuilder = new JsonMapperBuilder();
        writerBuilder.serializeNulls = true;
        String json = writerBuilder.build().toJson(offerIndices);
        JsonMapperBuilder readerBuilder = new JsonMapperBuilder();
        readerBuilder.serializeNulls = true;
        return (OfferIndices) readerBuilder.build().fromJson(OfferIndices.class, json);
    }

    private synchronized OfferDetailsMap copyDetails(OfferDetailsMap details) {
        JsonMapperBuilder writerBuilder = new JsonMapperBuilder();
        writerBuilder.serializeNulls = true;
        String json = writerBuilder.build().toJson(details);
        JsonMapperBuilder readerBuilder = new JsonMapperBuilder();
        readerBuilder.serializeNulls = true;
        return (OfferDetailsMap) readerBuilder.build().fromJson(OfferDetailsMap.class, json);
    }
}
