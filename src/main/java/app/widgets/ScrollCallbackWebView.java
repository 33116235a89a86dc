/*
 * A WebView that reports when scrolling comes close to the end of the page and can have
 * over-scrolling turned off. The callback is set through setOnScrollChangedCallback, and
 * scrollEnabled gates overScrollBy.
 */
package app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.webkit.WebView;

public abstract class ScrollCallbackWebView extends WebView {
  public boolean scrollEnabled;
  public ScrollBottomCallback scrollCallback;

  public ScrollCallbackWebView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  @Override
  public final void onScrollChanged(int newLeft, int newTop, int oldLeft, int oldTop) {
    // getContentHeight is in CSS pixels, so it is scaled by density to compare with view pixels.
    // For example, 1000 at density 2 gives 2000.
    int contentHeight = (int)Math.floor((float)this.getContentHeight() * this.getResources().getDisplayMetrics().density);
    int webviewHeight = this.getMeasuredHeight();
    this.getScrollY();
    float layoutHeight = this.getScrollY() + webviewHeight;
    DisplayMetrics canvasSize = com.bumptech.glide.d_2.g(this.getContext());
    float shiftLimit = canvasSize.density * 50.0F;
    // Fires when the visible bottom is within 50 dp of the end. With content of 2000, a height of
    // 1200, scrollY of 700 and density 2, the sum 1900 + 100 reaches 2000. It fires on every
    // scroll event inside that band.
    if (shiftLimit + layoutHeight >= contentHeight && this.scrollCallback != null) {
      this.scrollCallback.onNearBottom();
    }

    super.onScrollChanged(newLeft, newTop, oldLeft, oldTop);
  }

  @Override
  public final boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
    // While scrollEnabled is false, every over-scroll request returns false without calling super.
    return this.scrollEnabled ? super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent) : false;
  }

  public void setOnScrollChangedCallback(ScrollBottomCallback cb) {
    this.scrollCallback = cb;
  }

}
