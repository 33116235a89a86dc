/*
 * Builds the filter screen from two chip lists laid out with FlexboxLayoutManager: provinces
 * parsed from the "canada_provinces" config translation and four fixed benefit types. In both
 * lists index 0 is an "All" entry that starts selected, and the apply and reset logic reads that
 * entry to decide whether the individual entries count. Pressing apply turns the selections into
 * FilterSelection objects and opens FilterResultsActivity with them. The FilterAdapter instances
 * receive this activity, and updateResetButtonState and setupProvinceList are public and can be
 * called again after selections or showAllProvinces change.
 */
package ca.dalnevan.mybenefits.regionalisation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.models.Translation;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import listeners.ToolbarClickListener;

import androidx.core.content.ContextCompat;

import app.shared.LocalizedStrings;

import util.StringUtils;

import api.request.RequestUtils;

import filtering.FilterAdapter;
import filters.BenefitFilter;
import filters.FilterSelection;
import filters.ProvinceFilter;

import java.util.ArrayList;

import app.ui.base.BaseActivity;

import util.AnalyticsBundles;

public class FiltersActivity extends BaseActivity {

    @BindView(R.id.filter_toolbar)
    VirginToolbarExtended toolbar;
    @BindView(R.id.rv_filters_provinces)
    RecyclerView recyclerView;
    @BindView(R.id.rv_filters_benefits)
    RecyclerView benefitsRecyclerView;
    @BindView(R.id.btn_apply)
    Button applyButton;
    @BindView(R.id.txt_see_all)
    TextView seeAllTextView;

    public static final int DEFAULT_INDEX = 0;
    /**
     * Index 0 of each list is the "All" entry; the remaining entries are individual provinces or
     * benefit types.
     */
    public final ArrayList provinceFilters = new ArrayList();
    public final ArrayList benefitFilters = new ArrayList();
    public FilterAdapter provinceAdapter;
    public FilterAdapter benefitAdapter;

    @OnClick
    public void onApplyBtnClick() {

        // Both lists stay empty when no province config was available, and this return keeps the
        // index-0 reads below from running on an empty list.
        if(provinceFilters == null || provinceFilters.size() == 0){
            return;
        }
        Bundle bundle = AnalyticsBundles.bundleOf("ClickedOn", "ApplyFilterButton");
        FirebaseAnalytics.getInstance(getBaseContext()).setUserId(RequestUtils.getUserId(getBaseContext()));
        FirebaseAnalytics.getInstance(getBaseContext()).logEvent("and_regionalisation_filter_apply_button", bundle);

        ArrayList filtersInfoList = new ArrayList();

        // A selected "All" entry yields one all-areas selection and ignores the rest; otherwise
        // each selected province adds its own entry. For example, with All off, two provinces on
        // and the benefit All on, the list holds two area selections and then one all-types
        // selection.
        if (((ProvinceFilter) provinceFilters.get(0)).selected) {
            FilterSelection filterSelection = new FilterSelection();
            filterSelection.allAreasSelected = true;
            filterSelection.name = LocalizedStrings.get("menu_filter_results_all_provinces");

            filtersInfoList.add(filterSelection);
        } else {
            for (int i = 1; i < provinceFilters.size(); i++) {
                if (((ProvinceFilter) provinceFilters.get(i)).selected) {
                    FilterSelection filterSelection = new FilterSelection();
                    filterSelection.areaSelected = true;
                    filterSelection.name = ((ProvinceFilter) provinceFilters.get(i)).name;
                    filtersInfoList.add(filterSelection);
                }
            }
        }
        if (((BenefitFilter) benefitFilters.get(0)).selected) {
            FilterSelection filterSelection = new FilterSelection();
            filterSelection.allTypesSelected = true;
            filterSelection.name = LocalizedStrings.get("menu_filter_results_all_benefits");

            filtersInfoList.add(filterSelection);
        } else {
            for (int i = 1; i < benefitFilters.size(); i++) {
                if (((BenefitFilter) benefitFilters.get(i)).selected) {
                    FilterSelection filterSelection = new FilterSelection();
                    filterSelection.typeSelected = true;
                    filterSelection.name = ((BenefitFilter) benefitFilters.get(i)).name;
                    filtersInfoList.add(filterSelection);
                }
            }
        }

        // The list is passed as a Serializable ArrayList extra, so FilterSelection must stay
        // serializable for the results screen to read it back.
        startActivity(new Intent(FiltersActivity.this, FilterResultsActivity.class).putExtra("FILTERS_INFO_LIST", filtersInfoList));
    }

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(2131558441);
        ButterKnife.bind(this);

        // When the stored app language differs from the current translation language the screen
        // finishes; finish() only schedules closing, so the rest of onCreate still runs.
        SharedPreferences installPrefs = getSharedPreferences("app-language", MODE_PRIVATE);
        String v = installPrefs.getString("app-language", null);
        if(v != null && !v.equals(Translation.getLanguage())){
            finish();
        }

        VirginApplication.getComponent(this);
        toolbar.setTextButton(LocalizedStrings.get("menu_filter_label_reset"));
        toolbar.updateButtonVisibility(false, true);
        toolbar.getTextButton().setTextColor(ContextCompat.getColor(this, 2131100772));
        toolbar.setTitle(LocalizedStrings.get("menu_filters_label"));
        toolbar.setActionButton(2131231031);
        toolbar.setActionButtonContentDesc(this.getString(2131951744));
        toolbar.setActionButtonOnClickListener(new ToolbarClickListener(this, 15));
        toolbar.getTextButton().setOnClickListener(new FiltersClickListener(this, 1));

        // loadConfig is tried only when no config response is held; if configResponse is still
        // null afterwards, provinces stays null and both filter lists are left empty.
        LocalizedStrings configStore = VirginApplication.getComponent(this).systemConfigStore();
        if(configStore.configResponse == null) {
            configStore.loadConfig();
        }
        String provinces = null;
        if(configStore.configResponse != null && configStore.configResponse.getTranslation("canada_provinces") != null)
            provinces = configStore.configResponse.getTranslation("canada_provinces").getDisplayString();

        if(provinces != null && ! TextUtils.isEmpty(provinces)) {
            // The config string holds comma-separated code;name pairs, and an "All" pair is
            // prepended so it lands at index 0. For example "ON;ontario,QC;quebec" becomes three
            // filters, All and then the two provinces, with names passed through
            // StringUtils.toDisplayText. Each pair must contain a ';', or item[1] throws.
            provinces = "AL;"+LocalizedStrings.get("menu_filter_label_all") + ","+provinces;
            String[] provinceListArray = provinces.split(",");
            for(String province : provinceListArray) {
                String[] item = province.split(";");
                ProvinceFilter filter = new ProvinceFilter();
                String str = item[0];
                String str2 = item[1];
                filter.name = StringUtils.toDisplayText(str2);
                // The All entry is found by comparing its display name with the localized All
                // label ignoring case, rather than by its position.
                if (filter.name.equalsIgnoreCase(LocalizedStrings.get("menu_filter_label_all")))
                    filter.selected = true;
                provinceFilters.add(filter);
            }

            setupProvinceList();

            FlexboxLayoutManager benefitsLayoutManager = new FlexboxLayoutManager(this);
            benefitsLayoutManager.setFlexDirection(FlexDirection.ROW);
            benefitsLayoutManager.setFlexWrap(FlexWrap.WRAP);
            benefitsRecyclerView.setLayoutManager(benefitsLayoutManager);

            // Benefit types are fixed at four: All (selected) at 0, then online, in-store and
            // contest at 1 to 3, each named from localized strings.
            for (int j = 0; j < 4; j++) {

                BenefitFilter filter = new BenefitFilter();

                if (j == 0) {
                    filter.name = LocalizedStrings.get("menu_filter_label_all");
                    filter.selected = true;
                }
                if (j == 1) {
                    filter.name = LocalizedStrings.get("menu_filter_label_online");
                }
                if (j == 2) {
                    filter.name = LocalizedStrings.get("menu_filter_label_in_store");
                }
                if (j == 3) {
                    filter.name = LocalizedStrings.get("menu_filter_label_contest");
                }
                benefitFilters.add(filter);
            }

            benefitAdapter = new FilterAdapter();
            benefitAdapter.filters = benefitFilters;
            benefitAdapter.activity = this;
            benefitsRecyclerView.setAdapter(benefitAdapter);
        }

        com.bumptech.glide.c_2.s(this, seeAllTextView, 3, LocalizedStrings.get("menu_filter_label_see_all") + " province filter options");
        seeAllTextView.setOnClickListener(new FiltersClickListener(this, 0));
    }


    public final void setupProvinceList(){

        if(provinceFilters != null && provinceFilters.size()>0) {
            // When All is selected every other province is cleared, so a selected All never
            // coexists with individual selections.
            boolean allProvince = ((ProvinceFilter) provinceFilters.get(DEFAULT_INDEX)).selected;
            if (allProvince) {
                for (int i = 1; i < provinceFilters.size(); i++) {
                    ((ProvinceFilter) provinceFilters.get(i)).selected = false;
                }
            }
        }

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        recyclerView.setLayoutManager(layoutManager);

        // showAllProvinces starts false, so the list first shows in collapsed form; the collapsed
        // seven entries include the All entry, which leaves six provinces visible.
        if(showAllProvinces) {
            provinceAdapter = new FilterAdapter(provinceFilters, this);
        }else{
            // Collapsed list shows only the first seven provinces
            if(provinceFilters != null && provinceFilters.size() > 6){
                ArrayList filters = new ArrayList();
                for(int i=0; i<7;i++){
                    filters.add((ProvinceFilter)provinceFilters.get(i));
                }
                provinceAdapter = new FilterAdapter(filters, this);
            }
        }
        recyclerView.setAdapter(provinceAdapter);
    }

    public boolean showAllProvinces;

    /**
     * Reads only the two All entries: with both selected the toolbar gets
     * updateButtonVisibility(false, true), the same state set in onCreate, and if either is off it
     * gets (false, false).
     */
    public final void updateResetButtonState(){
        if(provinceFilters == null || benefitFilters == null || provinceFilters.isEmpty() || benefitFilters.isEmpty())
            return;

        if(!((ProvinceFilter) provinceFilters.get(0)).selected || !((BenefitFilter) benefitFilters.get(0)).selected)
            toolbar.updateButtonVisibility(false,false);
        else
            toolbar.updateButtonVisibility(false,true);
    }
}
