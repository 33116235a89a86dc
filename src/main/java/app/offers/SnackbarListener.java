package app.offers;

/**
 * Told by SnackbarView when it has been measured (see SnackbarHostAdapter).
 */
public interface SnackbarListener {
}
