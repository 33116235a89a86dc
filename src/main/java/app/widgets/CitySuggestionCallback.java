/*
 * Declares one method for an accepted value and one for a rejected value.
 */
package app.widgets;

public interface CitySuggestionCallback {
  void onAccept();

  void onReject();
}
