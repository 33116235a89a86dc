package androidx.browser.customtabs;

/**
 * Stand-in for androidx.browser's CustomTabsIntent (androidx.browser 1.5.0 is not served here): the
 * intent extras the app's code puts on its own ACTION_VIEW intent. A browser without Custom Tabs
 * ignores them and opens the URL as a plain view intent.
 */
public final class CustomTabsIntent {

    public static final String EXTRA_SESSION = "android.support.customtabs.extra.SESSION";
    public static final String EXTRA_ENABLE_INSTANT_APPS = "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS";
    public static final String EXTRA_SHARE_STATE = "androidx.browser.customtabs.extra.SHARE_STATE";
    public static final int SHARE_STATE_DEFAULT = 0;

    /**
     * Unlike androidx.browser, no Builder makes one here.
     */
    private CustomTabsIntent() {
    }
}
