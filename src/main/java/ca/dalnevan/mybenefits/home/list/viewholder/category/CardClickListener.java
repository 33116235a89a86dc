package ca.dalnevan.mybenefits.home.list.viewholder.category;

import binding.ClickListenerBase;

/**
 * Forwards root layout clicks to the holder.
 */
public final class CardClickListener extends ClickListenerBase {
  public final CategoryAdapter$ViewHolder holder;

  public CardClickListener(CategoryAdapter$ViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick() {
    holder.onCardClick();
  }
}
