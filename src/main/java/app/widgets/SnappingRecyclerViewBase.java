package app.widgets;

import ca.dalnevan.mybenefits.views.SnappingRecyclerView;

/**
 * Base that passes null context and attributes to the parent constructor.
 */
public abstract class SnappingRecyclerViewBase extends SnappingRecyclerView {
  protected SnappingRecyclerViewBase() {
    super(null, null);
  }
}
