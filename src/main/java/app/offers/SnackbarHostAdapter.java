/*
 * Exposes a SnackbarController to SnackbarView, whose measure pass casts its listener to this type
 * to reach the controller.
 */
package app.offers;

public final class SnackbarHostAdapter implements SnackbarListener {
    public final SnackbarController controller;

    public SnackbarHostAdapter(SnackbarController controller) {
        this.controller = controller;
    }
}
