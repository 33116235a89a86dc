/*
 * Lets key presses on a focused spotlight container page through and open offers. Key-down of code
 * 61 steps through pages, wrapping at both ends, and key-down of code 66 opens the current offer
 * through the home fragment.
 */
package ca.dalnevan.mybenefits.home.list;

import android.view.KeyEvent;
import android.view.View;

import app.offers.OfferRecord;

public final class SpotlightKeyListener implements View.OnKeyListener {

    public final SpotlightViewHolderModernised holder;

    public SpotlightKeyListener(SpotlightViewHolderModernised holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == 61 && event.getAction() == KeyEvent.ACTION_DOWN) {
            final int currentItem = this.holder.spotlightPager.getCurrentItem();
            // Shift steps back, jumping from page 0 to the last page, so with 4 offers the order
            // is 0, 3, 2, 1; both directions switch without animation and consume the event.
            if (event.isShiftPressed()) {
                if (currentItem == 0) {
                    this.holder.spotlightPager.setCurrentItem(this.holder.pagerAdapter.items.size() - 1, false);
                } else {
                    this.holder.spotlightPager.setCurrentItem(currentItem - 1, false);
                }

                return true;
            }

            final int nextItem = currentItem + 1;
            if (nextItem == this.holder.pagerAdapter.items.size()) {
                this.holder.spotlightPager.setCurrentItem(0, false);
            } else {
                this.holder.spotlightPager.setCurrentItem(nextItem, false);
            }

            return true;
        } else if (keyCode == 66 && event.getAction() == KeyEvent.ACTION_DOWN) {
            final int currentItem = this.holder.spotlightPager.getCurrentItem();
            // Sends the offer at the pager's current item with the source "Test"; homeFragment
            // must already have been set by a bind.
            final SpotlightPagerAdapter adapter = (SpotlightPagerAdapter) holder.spotlightPager.getAdapter();
            final OfferRecord offer = (OfferRecord) adapter.items.get(currentItem);
            holder.homeFragment.onOfferSelected(offer, "Test", adapter.items);
            return true;
        } else {
            // Other keys, and every key-up including codes 61 and 66, return false so the event
            // continues to other handlers.
            return false;
        }
    }
}
