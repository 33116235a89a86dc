package app.widgets;

import android.content.Context;
import android.util.AttributeSet;

import ca.dalnevan.mybenefits.views.SnappingRecyclerView;

/**
 * Base that passes the subclass's context and attributes on to the parent constructor.
 */
public abstract class SnappingRecyclerViewBase extends SnappingRecyclerView {
  protected SnappingRecyclerViewBase(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
