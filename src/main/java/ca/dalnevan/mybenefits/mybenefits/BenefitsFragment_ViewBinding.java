/*
 * Connects each @BindView field of BenefitsFragment to its view in the inflated layout, using the
 * same ids as the annotations. Every lookup is required, so a missing view stops binding with an
 * exception naming the field, and castView also checks the view's type. unbind is empty and leaves
 * the fields pointing at their views.
 */
package ca.dalnevan.mybenefits.mybenefits;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.views.SwipeToggleViewPager;

import butterknife.internal.Utils;

/**
 * View binding for {@link BenefitsFragment}
 */
public class BenefitsFragment_ViewBinding implements Unbinder {
  /**
   * All nine fields are set here, before onViewCreated reads them.
   */
  public BenefitsFragment_ViewBinding(BenefitsFragment target, View source) {
    // findRequiredViewAsType does in one call the lookup and cast that the other fields do in two.
    target.tabLayout = Utils.findRequiredViewAsType(source, 2131362937, "field \'tabLayout\'", com.google.android.material.tabs.TabLayout.class);
    target.filterToggleButton = Utils.castView(Utils.findRequiredView(source, 2131362515, "field \'filterToggleButton\'"), 2131362515, "field \'filterToggleButton\'", AppCompatImageButton.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, 2131363082, "field \'viewPager\'"), 2131363082, "field \'viewPager\'", SwipeToggleViewPager.class);
    target.clearSearch = Utils.castView(Utils.findRequiredView(source, 2131362661, "field \'clearSearch\'"), 2131362661, "field \'clearSearch\'", AppCompatImageButton.class);
    target.myOverlaySearchView = Utils.castView(Utils.findRequiredView(source, 2131362517, "field \'myOverlaySearchView\'"), 2131362517, "field \'myOverlaySearchView\'", AppCompatAutoCompleteTextView.class);
    target.searchOverlayView = Utils.castView(Utils.findRequiredView(source, 2131362830, "field \'searchOverlayView\'"), 2131362830, "field \'searchOverlayView\'", ConstraintLayout.class);
    target.overlayCancelBtn = Utils.castView(Utils.findRequiredView(source, 2131362516, "field \'overlayCancelBtn\'"), 2131362516, "field \'overlayCancelBtn\'", AppCompatButton.class);
    target.filterTagRecyclerView = Utils.castView(Utils.findRequiredView(source, 2131362216, "field \'filterTagRecyclerView\'"), 2131362216, "field \'filterTagRecyclerView\'", RecyclerView.class);
    target.searchTagRecyclerView = Utils.castView(Utils.findRequiredView(source, 2131362833, "field \'searchTagRecyclerView\'"), 2131362833, "field \'searchTagRecyclerView\'", RecyclerView.class);
  }

    @Override
    public void unbind() {
    }
}
