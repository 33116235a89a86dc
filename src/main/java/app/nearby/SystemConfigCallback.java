package app.nearby;

/**
 * The Nearby screen, as the runnables that report back to it (ShowLocationRunnable) know it.
 */
public interface SystemConfigCallback {
}
