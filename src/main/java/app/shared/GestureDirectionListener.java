/*
 * Gesture listener whose behaviour depends on a mode number given at construction. Mode 0 serves a
 * PullDownTouchListener: it claims every down event, consumes any fling, and treats a single tap
 * as handled only when no drag is in progress. Mode 1 serves a ScrollingWebView: it moves the
 * toolbar and the web view together while the toolbar offset stays within its band. All other
 * gestures, and any mode other than these, use the default listener.
 */
package app.shared;

import android.view.GestureDetector;
import android.view.MotionEvent;

import ca.dalnevan.mybenefits.views.ScrollingWebView;

public final class GestureDirectionListener extends GestureDetector.SimpleOnGestureListener
{
    public final Object mainObject;
	/**
	 * Mode selector: 0 expects mainObject to be a PullDownTouchListener, 1 a ScrollingWebView;
	 * casts fail otherwise.
	 */
	public final int container;

    public GestureDirectionListener(Object mainObject, int check) {
        super();
        this.container = check;
        this.mainObject = mainObject;
    }

    @Override
    public boolean onDown(MotionEvent e) {
		switch (this.container) {
			case 0:
				// GestureDetector only reports later scroll, fling and tap events after a down
				// event returns true.
				return true;
			default:
				return super.onDown(e);
		}
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		switch (this.container) {
			case 0: {
				PullDownTouchListener master = (PullDownTouchListener) this.mainObject;
				master.getClass();
				// The larger of the horizontal and vertical distances picks the axis; each
				// direction needs more than 150 px of travel and more than 100 px/s of speed.
				if (Math.abs(e1.getX() - e2.getX()) > Math.abs(e1.getY() - e2.getY())) {
					if (e1.getX() - e2.getX() > 150 && Math.abs(velocityX) > 100) {
						ScrollHost scrollHost = master.host;
						scrollHost.getClass();
					} else if (e2.getX() - e1.getX() > 150 && Math.abs(velocityX) > 100) {
						ScrollHost scrollHost = master.host;
						scrollHost.getClass();
					}
				} else if (e1.getY() - e2.getY() > 150 && Math.abs(velocityY) > 100) {
					ScrollHost scrollHost = master.host;
					final Object v = scrollHost.view;
				} else if (e2.getY() - e1.getY() > 150 && Math.abs(velocityY) > 100) {
					ScrollHost scrollHost = master.host;
					scrollHost.getClass();
				}
				return true;
			}
			default:
				return super.onFling(e1, e2, velocityX, velocityY);
		}
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
		switch (this.container) {
			case 0:
				PullDownTouchListener master = (PullDownTouchListener) this.mainObject;
				// During a drag the tap is left unconsumed by returning false.
				if (!master.dragging) {
					Object v = master.host.view;
					return true;
				}
				return false;
			default:
				return super.onSingleTapUp(e);
		}
    }

	@Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		switch (this.container) {
			case 1:
				ScrollingWebView scrollingWebView = (ScrollingWebView) this.mainObject;

				// Refuses the scroll once the toolbar offset would leave the range from
				// toolbarHiddenY to toolbarStartY; at the limit the page itself may scroll.
				if (!(scrollingWebView.toolbarShownY - distanceY >= scrollingWebView.toolbarHiddenY && scrollingWebView.toolbarShownY - distanceY <= scrollingWebView.toolbarStartY)) {
					scrollingWebView.scrollEnabled = true;
					return false;
				}

				// Page scrolling is blocked while the toolbar moves. scrollRange moves by the same
				// distance, so the toolbar and web view shift together: toolbarShownY 0 and
				// distanceY 30 give −30 for both.
				scrollingWebView.scrollEnabled = false;
				scrollingWebView.toolbarShownY -= distanceY;
				scrollingWebView.scrollRange -= distanceY;
				scrollingWebView.toolbar.setTranslationY(scrollingWebView.toolbarShownY);
				scrollingWebView.setTranslationY(scrollingWebView.scrollRange);
				return true;
			default:
				return super.onScroll(e1, e2, distanceX, distanceY);
		}
	}
}
