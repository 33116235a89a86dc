/*
 * Base for the onboarding setup screens. onCreate inflates the subclass's layout, takes the shared
 * data cache and an EventBus from the app component, binds the login and skip views and builds the
 * event handler. onResume registers that handler on the bus and, when a root view id is given,
 * adds a layout listener; onPause removes both. Subclasses supply the two ids and override the
 * empty hooks. completeStep runs onBeforeComplete and then starts the profile update, and
 * onProfileUpdated runs trackUpdated and then onComplete.
 */
package ca.dalnevan.mybenefits.usersetup;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.network.service.NetworkService;

import com.bumptech.glide.c_2;

import app.shared.AppComponent;
import app.shared.DataCallback;
import app.shared.DataCache;

import usersetup.ui.UserSetupEventHandler;

import app.ui.base.BaseActivity;

import navigation.OnboardingNavigator;

import app.events.EventBus;

import tasks.CacheType;

public abstract class BaseUserSetupActivity extends BaseActivity implements DataCallback {
    public static final int hasLocations = 0;
    /**
     * This is set in onCreate from the app component and is null before then.
     */
    public DataCache requestSent;
    // The same cache under the names the setup screens read it by.
    public DataCache dataCache;
    public DataCache stateStore;
    public EventBus eventBus;
    public ViewTreeObserver.OnGlobalLayoutListener offerLoaded;
    public UserSetupEventHandler offerDetails;
    public View anchorView;

    @BindView(2131362554)
    protected Button loginButton;
    @BindView(2131362879)
    protected TextView skipButton;

    public boolean offerId = false;
    public int featuredArea = 0;

    public void onLoadingChanged(boolean isLoading) {
    }

    public void updateProfile() {
        // The loading indicator is hidden before the update task is started.
        hideLoading();
        NetworkService.startTask(this, CacheType.UPDATE_PROFILE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());

        AppComponent component = VirginApplication.getComponent(getApplicationContext());
        requestSent = component.getDataCache();
        dataCache = requestSent;
        stateStore = requestSent;
        eventBus = component.getPreferences();

        // The handler is created here so it exists before onResume registers it; onPause
        // unregisters this same instance.
        offerDetails = new UserSetupEventHandler(this);

        // The binding looks each id up in the content set above, so this call must come after
        // setContentView.
        ButterKnife.bind(this);
        // When the soft keyboard opens, the window pans instead of resizing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        if (skipButton != null) {
            c_2.s(this, skipButton, 3, null);
        }
    }

    @OnClick
    @Optional
    public void onLoginButtonClick() {
        onSubmit();
    }

    @OnClick
    @Optional
    public void onSkipButtonClick() {
        navigateNext();
    }

    public void onEnter() {
    }

    public void onExit() {
    }

    public void onError() {
    }

    @Override
    public void onPause() {
        super.onPause();

        // anchorView stays null when getRootViewId returns 0, so removal is skipped then.
        if (anchorView != null) {
            anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(offerLoaded);
        }
        // Undoes the register call in onResume; the two must stay paired.
        this.eventBus.unregister(offerDetails);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new listener is built on each resume, so offerLoaded always holds the one added here,
        // and the next onPause removes that one.
        if (getRootViewId() != 0) {
            // The id must exist in the current layout, because the result is used without a null
            // check.
            anchorView = findViewById(getRootViewId());
            offerLoaded = new com.urbanairship.android.layout.view.i(this, 1);
            anchorView.getViewTreeObserver().addOnGlobalLayoutListener(offerLoaded);
        }

        this.eventBus.register(offerDetails);
    }

    public abstract int getLayoutId();

    /**
     * Return 0 to skip the global layout listener altogether; onPause then removes nothing.
     */
    public abstract int getRootViewId();

    /**
     * The step's data is stored; the profile goes to the server, and its result comes back in
     * onProfileUpdated or onSaveFailed.
     */
    public final void completeStep() {
        onBeforeComplete();
        updateProfile();
    }

    /**
     * Opens the next onboarding step, or ends the flow.
     */
    public final void proceed() {
        this.onboardingNavigator.next(this);
    }

    /**
     * proceed runs before finish, so navigation is started while this activity is still alive.
     */
    public final void finishFlow() {
        proceed();
        finish();
    }

    /**
     * Leaves onboarding without signing in; the screen that started the flow gets its event back.
     */
    public final void continueOnboarding() {
        OnboardingNavigator.finishOnboarding(this);
    }

    // Login (submit) button.
    public void onSubmit() {
    }

    // Skip button.
    public void navigateNext() {
    }

    public void onBeforeComplete() {
    }

    public void onComplete() {
    }

    public void onProfileUpdated() {
        // Tracking happens before the subclass's completion hook runs.
        trackUpdated();
        onComplete();
    }

    public void trackUpdated() {
    }

    public void onSaveFailed() {
    }

    /**
     * These callbacks do nothing here; a subclass overrides only the outcomes it handles.
     */
    public void onLoadFailed() {
    }

    public void onRequestFailed() {
    }

    public void onTemplateLoaded(boolean success) {
    }

    public void onDataMissingFallback() {
    }
}
