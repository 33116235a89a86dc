package ca.dalnevan.mybenefits.mybenefits;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.views.SwipeToggleViewPager;

import i1.b_2;

/**
 * View binding for {@link BenefitsFragment}
 */
public class BenefitsFragment_ViewBinding implements Unbinder {
  /**
   * Binds each view by resource id; a missing required view fails with the quoted field name.
   */
  public BenefitsFragment_ViewBinding(BenefitsFragment target, View source) {
    target.tabLayout = b_2.c(source, 2131362937, "field \'tabLayout\'", com.google.android.material.tabs.TabLayout.class);
    target.filterToggleButton = b_2.a(b_2.b(source, 2131362515, "field \'filterToggleButton\'"), 2131362515, "field \'filterToggleButton\'", AppCompatImageButton.class);
    target.viewPager = b_2.a(b_2.b(source, 2131363082, "field \'viewPager\'"), 2131363082, "field \'viewPager\'", SwipeToggleViewPager.class);
    target.clearSearch = b_2.a(b_2.b(source, 2131362661, "field \'clearSearch\'"), 2131362661, "field \'clearSearch\'", AppCompatImageButton.class);
    target.myOverlaySearchView = b_2.a(b_2.b(source, 2131362517, "field \'myOverlaySearchView\'"), 2131362517, "field \'myOverlaySearchView\'", AppCompatAutoCompleteTextView.class);
    target.searchOverlayView = b_2.a(b_2.b(source, 2131362830, "field \'searchOverlayView\'"), 2131362830, "field \'searchOverlayView\'", ConstraintLayout.class);
    target.overlayCancelBtn = b_2.a(b_2.b(source, 2131362516, "field \'overlayCancelBtn\'"), 2131362516, "field \'overlayCancelBtn\'", AppCompatButton.class);
    target.filterTagRecyclerView = b_2.a(b_2.b(source, 2131362216, "field \'filterTagRecyclerView\'"), 2131362216, "field \'filterTagRecyclerView\'", RecyclerView.class);
    target.searchTagRecyclerView = b_2.a(b_2.b(source, 2131362833, "field \'searchTagRecyclerView\'"), 2131362833, "field \'searchTagRecyclerView\'", RecyclerView.class);
  }
}
