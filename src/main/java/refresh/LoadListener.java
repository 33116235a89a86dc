package refresh;

/** Told when a load has finished; refreshed says whether anything new came in. */
public interface LoadListener {
    /**
     * Called once per finished load, whether or not anything new arrived.
     */
    void onLoaded(boolean refreshed);
}
