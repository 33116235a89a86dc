/*
 * Handles taps on two FiltersActivity controls, chosen by kind: 0 switches between the short and
 * the full province list, and any other value resets every filter. Both paths set the Firebase
 * user id and log an event before changing state. A reset selects the first entry of
 * provinceFilters and of benefitFilters and deselects the rest. It then refreshes both adapters
 * and hides the toolbar's text button.
 */
package ca.dalnevan.mybenefits.regionalisation;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import api.request.RequestUtils;

import filters.BenefitFilter;
import filters.ProvinceFilter;

import util.AnalyticsBundles;

import java.util.ArrayList;

public final class FiltersClickListener implements View.OnClickListener {

    // 0: see all / see less toggle, otherwise: reset filters
    public final int kind;
    public final FiltersActivity activity;

    public FiltersClickListener(FiltersActivity filtersActivity, int i) {
        this.kind = i;
        this.activity = filtersActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Bundle bundle = AnalyticsBundles.bundleOf("ClickedOn", "SeeAll_SeeLess_Button");
                FiltersActivity filtersActivity = this.activity;
                // The user id is set before logEvent so the event carries it.
                FirebaseAnalytics.getInstance(filtersActivity.getBaseContext()).setUserId(RequestUtils.getUserId(filtersActivity.getBaseContext()));
                FirebaseAnalytics.getInstance(filtersActivity.getBaseContext()).logEvent("and_regionalisation_filter_see_all_btn", bundle);
                // The flag flips before setupProvinceList so the rebuilt list reads the new value;
                // the label then names the opposite action, so once the list is expanded it offers
                // "see less".
                filtersActivity.showAllProvinces = !filtersActivity.showAllProvinces;
                filtersActivity.setupProvinceList();
                if (filtersActivity.showAllProvinces) {
                    filtersActivity.seeAllTextView.setText(filtersActivity.textFormatter.getTranslation("menu_filter_label_see_less"));
                    com.bumptech.glide.c_2.s(filtersActivity, filtersActivity.seeAllTextView, 3, filtersActivity.textFormatter.getTranslation("menu_filter_label_see_less") + " province filter options");
                    return;
                }
                filtersActivity.seeAllTextView.setText(filtersActivity.textFormatter.getTranslation("menu_filter_label_see_all"));
                com.bumptech.glide.c_2.s(filtersActivity, filtersActivity.seeAllTextView, 3, filtersActivity.textFormatter.getTranslation("menu_filter_label_see_all") + " province filter options");
                return;
            default:
                Bundle bundle2 = AnalyticsBundles.bundleOf("ClickedOn", "ResetFilterButton");
                FiltersActivity filtersActivity2 = this.activity;
                FirebaseAnalytics.getInstance(filtersActivity2.getBaseContext()).setUserId(RequestUtils.getUserId(filtersActivity2.getBaseContext()));
                FirebaseAnalytics.getInstance(filtersActivity2.getBaseContext()).logEvent("and_regionalisation_filter_reset_button", bundle2);
                // Index 0 becomes selected and every other entry is deselected: three provinces
                // end as true, false, false, and an empty list is left with nothing selected.
                int i = 0;
                while (true) {
                    ArrayList arrayList = filtersActivity2.provinceFilters;
                    if (i < arrayList.size()) {
                        if (i == 0) {
                            ((ProvinceFilter) arrayList.get(i)).selected = true;
                        } else {
                            ((ProvinceFilter) arrayList.get(i)).selected = false;
                        }
                        i++;
                    } else {
                        // Benefit filters follow the same rule as the provinces, after the
                        // province loop has finished.
                        int i2 = 0;
                        while (true) {
                            ArrayList arrayList2 = filtersActivity2.benefitFilters;
                            if (i2 < arrayList2.size()) {
                                if (i2 == 0) {
                                    ((BenefitFilter) arrayList2.get(i2)).selected = true;
                                } else {
                                    ((BenefitFilter) arrayList2.get(i2)).selected = false;
                                }
                                i2++;
                            } else {
                                // Adapters are notified only after both lists change, so the rows
                                // redraw with the reset selection; without this they keep showing
                                // the old checks.
                                filtersActivity2.provinceAdapter.notifyDataSetChanged();
                                filtersActivity2.benefitAdapter.notifyDataSetChanged();
                                // The toolbar text button is hidden once only the first entries
                                // are selected.
                                filtersActivity2.toolbar.getTextButton().setVisibility(View.INVISIBLE);
                                return;
                            }
                        }
                    }
                }
        }
    }
}
