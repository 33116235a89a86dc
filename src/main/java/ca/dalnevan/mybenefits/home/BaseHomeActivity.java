package ca.dalnevan.mybenefits.home;

import android.os.Bundle;

import app.offers.OfferDataTask;
import app.ui.base.BaseActivity;

import butterknife.ButterKnife;

import ca.dalnevan.mybenefits.VirginApplication;

import navigation.ActivityEvent;

/**
 * Base of the screens reached from the home tabs: sets the subclass layout, binds it and lets the
 * subclass fill it in initContent.
 */
public abstract class BaseHomeActivity extends BaseActivity {

    public abstract int getContentLayoutId();

    public abstract void initContent();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must be set before ButterKnife.bind looks up its views, and
        // initContent then uses the bound fields.
        setContentView(getContentLayoutId());
        ButterKnife.bind(this);
        initContent();
    }

    /**
     * Counts the member's redeemed benefits and finds the most redeemed category in the
     * background; the result comes back in setBackgroundImage.
     */
    public final void refreshData() {
        // Each call starts a new task.
        new OfferDataTask(this, VirginApplication.getComponent(this).getDataCache()).execute(new Void[0]);
    }

    /**
     * Receives the redemption count and the most redeemed category key.
     */
    public void setBackgroundImage(int availableBenefits, String backgroundImageURL) {
    }

    /**
     * Does nothing here; subclasses handle the chosen action.
     */
    public void onActionSelected(ActivityEvent event) {
    }

    /**
     * Opens the sign-in flow for the given event.
     */
    public void showTab(ActivityEvent event) {
        // Every event goes through sign-in here; HomeTabActivity adds a showTab taking a HomeTab
        // for switching tabs.
        launchLogin(event);
    }
}
