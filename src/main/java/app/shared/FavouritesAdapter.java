package app.shared;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ui.base.BaseActivity;

/**
 * Lifecycle callbacks registered by each BaseActivity on the application.
 */
public final class FavouritesAdapter implements Application.ActivityLifecycleCallbacks {

    public final BaseActivity activity;

    /**
     * Every callback is empty. The activity parameter of each is whichever activity changed state,
     * not the stored one.
     */
    public FavouritesAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
