package listeners;

import android.view.View;

import ca.dalnevan.mybenefits.home.HomeFragment;
import ca.dalnevan.mybenefits.home.list.viewholder.category.CategoryViewHolder;
import ca.dalnevan.mybenefits.home.list.viewholder.special.SpecialViewHolder;

import homeitems.CategoryModel;
import homeitems.HomeItem;
import homeitems.SpecialSection;

/**
 * A home row's header (kind 0) or its "See all" button (kind 1): both open all the offers of the
 * row's category.
 */
public final class SectionClickListener implements View.OnClickListener {
    public final Object holder;
    public final HomeItem section;
    public final int kind;

    public SectionClickListener(Object holder, HomeItem section, int kind) {
        this.holder = holder;
        this.section = section;
        this.kind = kind;
    }

    /**
     * The choice rests on the section's type, not on kind; header and "See all" act the same.
     */
    @Override
    public void onClick(View v) {
        if (section instanceof SpecialSection) {
            // A SpecialSection always comes with a SpecialViewHolder, or this cast throws.
            HomeFragment fragment = ((SpecialViewHolder) holder).fragment;
            // No fragment attached means the tap does nothing.
            if (fragment != null) {
                fragment.openAllOffers(((SpecialSection) section).title, section, true);
            }
        } else {
            HomeFragment fragment = ((CategoryViewHolder) holder).fragment;
            if (fragment != null) {
                // Here the section must be a CategoryModel, and false marks a category row rather
                // than the special one.
                fragment.openAllOffers(((CategoryModel) section).title, section, false);
            }
        }
    }
}
