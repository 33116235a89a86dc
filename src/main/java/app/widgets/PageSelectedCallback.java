/*
 * Receives the index of a newly selected page.
 */
package app.widgets;

public interface PageSelectedCallback {
  void onPageSelected(int position);
}
