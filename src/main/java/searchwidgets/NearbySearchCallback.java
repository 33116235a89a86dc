package searchwidgets;

/** Told when the nearby search view asks for a search (enter key). */
public interface NearbySearchCallback {
    /**
     * Called on enter's key-up only, so once per press.
     */
    void onSearch();
}
