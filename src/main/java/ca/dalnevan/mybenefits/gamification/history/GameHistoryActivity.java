/*
 * Hosts the game history screen. onCreate inflates and binds the layout, wires the toolbar and
 * filter buttons, fills the filter tag list and starts GameHistoryService. onResume asks the
 * DataCache for HistoryDetailsMap once per instance and registers gameStateTracker with the
 * EventBus held in presenter. onPause unregisters the tracker, so it only hears events while the
 * screen is resumed. toggleSearchBar and FilterToggleClickListener change the bound views from
 * outside.
 */
package ca.dalnevan.mybenefits.gamification.history;

import app.benefits.ui.FilterOption;
import app.benefits.ui.OfferActionListener;
import app.events.EventBus;
import app.gamification.ui.GameStateTracker;
import app.gamification.ui.HistoryDetailsSubscriber;
import app.gamification.ui.ToolbarClickListener;
import app.shared.AppComponent;
import app.shared.DataCache;
import app.ui.base.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.gamification.service.GameHistoryService;
import ca.dalnevan.mybenefits.models.HistoryDetailsMap;
import ca.dalnevan.mybenefits.mybenefits.FilterTagAdapter;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import com.bumptech.glide.c_2;

import java.util.ArrayList;

public class GameHistoryActivity extends BaseActivity implements OfferActionListener
{
    public final static int INITIAL_STATE;
    /**
     * Set by the first onResume and never cleared, so later resumes of the same instance skip the
     * HistoryDetailsMap load. A recreated activity starts at false and loads again.
     */
    public boolean subscribed = false;
    @BindView(2131362814)
    public RecyclerView scratchCardList;
    @BindView(2131363101)
    VirginToolbarExtended toolbar;
    @BindView(2131362216)
    RecyclerView filterTagRecyclerView;
    @BindView(2131362515)
    AppCompatImageButton filterToggleButton;
    @BindView(2131362518)
    ConstraintLayout my_benefits_search_container;
    @BindView(2131362517)
    AppCompatAutoCompleteTextView myOverlaySearchView;
    public FilterOption historyLoader;
    /**
     * Empty until onCreate replaces it with the options from historyLoader.buildOptions. Those
     * options are then copied into the adapter's tags.
     */
    public ArrayList historyItems;
    public EventBus presenter;
    public DataCache eventBus;
    public FilterTagAdapter historyAdapter;
    public GameStateTracker gameStateTracker;
    /**
     * flag true shows the search container and the text button and hides the image button. false
     * does the opposite, so after each call exactly one of the two toolbar buttons is visible.
     */
    public static void toggleSearchBar(GameHistoryActivity gameHistoryActivity, boolean flag)
    {
        gameHistoryActivity.my_benefits_search_container.setVisibility(flag ? View.VISIBLE : View.GONE);
        gameHistoryActivity.toolbar.getImageButton().setVisibility(flag ? View.GONE : View.VISIBLE);
        gameHistoryActivity.toolbar.getTextButton().setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    public GameHistoryActivity()
    {
        historyItems = new ArrayList();
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        setup(bundle);
        setContentView(2131558444);
        // Must follow setContentView, because the binding looks up each required view in the
        // inflated layout and throws if one is missing.
        ButterKnife.bind(this);
        AppComponent appComponent = VirginApplication.getComponent(this);
        presenter = (EventBus)appComponent.preferences.get();
        eventBus = (DataCache)appComponent.dataCache.get();
        historyLoader = new FilterOption((Context)appComponent.appConfig.get());
        toolbar.setTitle("History");
        toolbar.setBackButtonContentDescription(getString(2131951687));
        toolbar.setTextButton("Cancel");
        toolbar.setImageButton(2131230964);
        // Each toolbar control gets its own listener, built from this activity and an index: 0 for
        // the image button, 1 for the text button and 2 for the back button.
        toolbar.getImageButton().setOnClickListener(new ToolbarClickListener(this, 0));
        toolbar.getTextButton().setOnClickListener(new ToolbarClickListener(this, 1));
        toolbar.updateButtonVisibility(false, false);
        toolbar.showBackButton();
        toolbar.setBackButtonOnClickListener(new listeners.ToolbarClickListener(this, 2));

        filterToggleButton.setOnClickListener(new FilterToggleClickListener(this));
        historyItems = historyLoader.buildOptions();
        historyAdapter = new FilterTagAdapter(this);
        // The adapter is attached before tags are added to it. notifyDataSetChanged then makes the
        // list draw the added items.
        filterTagRecyclerView.setAdapter(historyAdapter);
        FilterTagAdapter filterTagAdapter = historyAdapter;
        ArrayList list = historyItems;
        filterTagAdapter.tags.addAll(list);
        filterTagAdapter.notifyDataSetChanged();
        c_2.s(this, toolbar.btnBack, 3, getString(2131951687));

        // Must be created here, before onResume registers it. Otherwise register would be handed
        // null.
        this.gameStateTracker = new GameStateTracker(this);
        startService(new Intent(this, GameHistoryService.class));
    }

    @Override
    public final void onPause()
    {
        pause();
        // Pairs with the register call in onResume, so the tracker gets no events while the
        // activity is paused.
        presenter.unregister(gameStateTracker);
    }

    @Override
    public final void onResume()
    {
        resume();
        Log.e("Error", "GAME STATE RESUME-->");
        if (!subscribed)
        {
            HistoryDetailsSubscriber historyDetailsSubscriber = new HistoryDetailsSubscriber(this);
            eventBus.loadAsync(HistoryDetailsMap.class, historyDetailsSubscriber);
            subscribed = true;
        }
        presenter.register(gameStateTracker);
    }

    @Override
    public final void onEmptyChanged(boolean value)
    {
    }

    @Override
    public final void onLoadingChanged(boolean value)
    {
    }

    @Override
    public final void onRefreshChanged(boolean value)
    {
    }

    static
    {
        INITIAL_STATE = 0;
    }
}
