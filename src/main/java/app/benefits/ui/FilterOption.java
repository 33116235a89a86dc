package app.benefits.ui;

import android.content.Context;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.VirginApplication;

import java.util.ArrayList;

/**
 * A filter tag of a benefits list (label, selected), and the maker of the tag row: buildOptions
 * gives tag 0 recently used, tag 1 expiring soon and tag 2 all.
 */
public final class FilterOption {
    public final Context context;
    public String label;
    /**
     * Boxed and starts false, so a new option is never selected.
     */
    public Boolean selected = false;

    public FilterOption(Context context) {
        this.context = context;
    }

    /**
     * The list order is the tag index. Reordering these lines changes what each index means.
     */
    public ArrayList<FilterOption> buildOptions() {
        ArrayList<FilterOption> options = new ArrayList<>();
        options.add(option(R.string.benefits_filter_recent, "benefits_filter_recent"));
        options.add(option(R.string.coupon_expiring_text, "coupon_expiring_text"));
        options.add(option(R.string.menu_filter_label_all, "menu_filter_label_all"));
        return options;
    }

    /**
     * Each option shares this one's context and starts unselected.
     */
    private FilterOption option(int resId, String key) {
        FilterOption option = new FilterOption(context);
        option.label = VirginApplication.component.getSettings().getTranslationOrResource(resId, key);
        return option;
    }
}
