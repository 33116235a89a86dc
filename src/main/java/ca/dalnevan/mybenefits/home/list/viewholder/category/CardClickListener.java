/*
 * Passes a debounced tap on an offer card to the holder's onCardClick, so taps that come in quick
 * succession are collapsed.
 */
package ca.dalnevan.mybenefits.home.list.viewholder.category;

import butterknife.internal.DebouncingOnClickListener;

public final class CardClickListener extends DebouncingOnClickListener {
  public final CategoryAdapter$ViewHolder holder;

  public CardClickListener(CategoryAdapter$ViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void doClick(android.view.View view) {
    holder.onCardClick();
  }
}
