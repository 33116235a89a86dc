package navigation;

import ca.dalnevan.mybenefits.R;

/**
 * The tabs of the home screen's bottom navigation; itemId is the tab's menu item id.
 */
public enum HomeTab {
    HOME(R.id.tab_home),
    JUST_FOR_YOU(R.id.tab_just_for_you),
    BENEFITS(R.id.tab_benefits),
    NEARBY(R.id.tab_nearby),
    SETTINGS(R.id.tab_settings);

    /**
     * Must match a menu item id; two tabs sharing an id could not be told apart.
     */
    public final int itemId;

    HomeTab(int itemId) {
        this.itemId = itemId;
    }
}
