/*
 * Adds item labelling and binding to the callback, and gives onAccept a default that does nothing.
 */
package app.widgets;

public interface CitySuggestionFormatter extends CitySuggestionCallback {
  @Override
  default void onAccept() {}

  String getLabel(Object item);

  void bindItem(Object item);
}
