/*
 * Signals that a scrolling view has come near the bottom of its content.
 */
package app.widgets;

public interface ScrollBottomCallback {
  void onNearBottom();
}
