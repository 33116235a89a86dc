package app.nearby;

import java.util.ArrayList;

/**
 * Receives the filtered list of locations for display.
 */
public interface ListResultCallback {
  /**
   * Called with a list of locations.
   * @param result List of locations to be displayed in the list UI.
   */
  void onResultsReady(ArrayList result);
}
