package app.location;

/**
 * Module for the location helper; it holds no state.
 */
public final class LocationModule {
}
