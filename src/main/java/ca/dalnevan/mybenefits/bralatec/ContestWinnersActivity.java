package ca.dalnevan.mybenefits.bralatec;

import app.offers.ViewClickHandler;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.models.Translation;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import com.google.android.material.datepicker.h;

import handlers.ToolbarClickListener;

import strings.StringUtils;

import app.bralatec.ContestWinnersView;

import shared.AppComponent;
import app.shared.DataCache;

import lifecycle.ActivityEvent;

import base.BaseActivity;

import eventbus.EventBus;

/**
 * This activity is where each contest winner is listed.
 */
public class ContestWinnersActivity extends BaseActivity implements ContestWinnersView {
  /**
   * Lists contest winners. Data arrives asynchronously from BralaTecRequestService via
   * winnersHandler.
   */
  public static final int DEFAULT_FLAGS = 0;
  public DataCache responseCache;
  @BindView VirginToolbarExtended toolbar;
  public EventBus eventBus;
  @BindView Button button;
  @BindView TextView textView;
  @BindView TextView detailTextView;
  @BindView TextView offerListHeaderTextView;
  @BindView TextView checkoutTextView;
  @BindView RecyclerView recyclerView;
  public final ContestWinnersActivityHandler winnersHandler = new ContestWinnersActivityHandler(
      this);
  public Translation disclaimer;
  public Translation disclaimerHeader;
  public String seeMoreLink;
  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The component is fetched before setContentView, but its fields are only read after
    // ButterKnife.bind, so the views exist when the toolbar is configured.
    final AppComponent appComponent = VirginApplication.getActivityComponent(this);
    setContentView(R.layout.activity_contest_winners);
    ButterKnife.bind(this);
    responseCache = (DataCache) appComponent.dataCache.get();
    eventBus = (EventBus) appComponent.eventBus.get();
    toolbar.updateButtonVisibility(false, true);
    toolbar.setTitle(StringUtils.formatTitle(localizedStrings.get("menu_contest_winners_label")));
    toolbar.setActionButton(R.drawable.virgin_mybenefits_notification);
    toolbar.setActionButtonContentDesc(getString(R.string.accessibility_button_menu_description));
    toolbar.setActionButtonOnClickListener(
        new ToolbarClickListener(this, 27));

    button.setOnClickListener(new ViewClickHandler(this, 15));
    recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
    recyclerView.i(new h(1), -1);
    // The request starts on every create, including recreation, and the loading state stays until
    // the handler reports success or failure.
    startService(new Intent(this, BralaTecRequestService.class));
    setLoading(true);
  }

  @Override
  public void onPause() {
    super.onPause();
    // The handler is registered only between onResume and onPause. Events posted while the
    // activity is paused are not delivered to it.
    eventBus.unregister(winnersHandler);
  }

  @Override
  public void onResume() {
    super.onResume();
    eventBus.register(winnersHandler);
  }

  @Override
  public void onRetry() {
  }

  @Override
  public void onEvent(ActivityEvent event) {
  }
}
