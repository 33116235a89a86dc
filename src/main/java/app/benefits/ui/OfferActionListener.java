/*
 * Callback for a list's loading, empty and refreshing state changes.
 */
package app.benefits.ui;

public interface OfferActionListener {

    void onLoadingChanged(boolean loading);

    void onEmptyChanged(boolean empty);

    void onRefreshChanged(boolean refreshing);
}
