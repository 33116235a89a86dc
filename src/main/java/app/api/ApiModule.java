package app.api;

/**
 * Module for the API clients; it holds no state, the providers build from the application context.
 */
public final class ApiModule {
}
