package ca.dalnevan.mybenefits.usersetup;

import android.os.Bundle;
import android.view.View;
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
import com.urbanairship.android.layout.view.i;

import shared.AppComponent;
import app.shared.DataCallback;
import app.shared.DataCache;

import setup.SetupHelper;

import base.BaseActivity;

import t1.a_2;

import cache.CacheType;

/**
 * Shared base for setup screens: loads the layout, binds views, and ties a global layout listener
 * and the helper to the resume and pause cycle.
 */
public abstract class BaseUserSetupActivity extends BaseActivity implements DataCallback {
    public static final int hasLocations = 0;
    public DataCache requestSent;
    public a_2 eventBus;
    public i offerLoaded;
    public SetupHelper offerDetails;
    public View anchorView;

    @BindView
    protected Button loginButton;
    @BindView
    protected TextView skipButton;

    public boolean offerId = false;
    public int featuredArea = 0;

    public void onLoadingChanged(boolean isLoading) {
    }

    /**
     * Loading is hidden before the UPDATE_PROFILE task starts.
     */
    public void startProfileUpdate() {
        hideLoading();
        NetworkService.startTask(this, CacheType.UPDATE_PROFILE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, or the bound views are not found.
        setContentView(getLayoutResId());

        AppComponent component = VirginApplication.getComponent(getApplicationContext());
        requestSent = component.getDataCache();
        eventBus = component.getPreferences();

        offerDetails = new SetupHelper(this);

        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // skipButton may be null on layouts that lack it, which is why its click handler is marked
        // Optional.
        if (skipButton != null) {
            c_2.s(this, skipButton, 3, null);
        }
    }

    @OnClick
    @Optional
    public void onLoginButtonClick() {
        onLoginClicked();
    }

    @OnClick
    @Optional
    public void onSkipButtonClick() {
        onSkipClicked();
    }

    public void onEnter() {
    }

    public void onExit() {
    }

    public void onRetry() {
    }

    public void onError() {
    }

    @Override
    public void onPause() {
        super.onPause();

        // anchorView stays null when getAnchorViewId returns 0, so removal is skipped then.
        if (anchorView != null) {
            anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(offerLoaded);
        }
        // Undoes the e call in onResume; the two must stay paired.
        this.eventBus.g(offerDetails);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Zero means the subclass has no anchor view and no layout listener is added.
        if (getAnchorViewId() != 0) {
            anchorView = findViewById(getAnchorViewId());
            offerLoaded = new com.urbanairship.android.layout.view.i(this, 1);
            // A new listener is made on every resume and the one from the last pause is removed,
            // so only one stays attached.
            anchorView.getViewTreeObserver().addOnGlobalLayoutListener(offerLoaded);
        }

        this.eventBus.e(offerDetails);
    }

    public abstract int getLayoutResId();

    public abstract void onLoginClicked();

    public abstract void onSkipClicked();

    public abstract void onSetupComplete();

    public abstract int getAnchorViewId();
}
