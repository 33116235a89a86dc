/*
 * Shows the contest winner screen. It starts BralaTecRequestService and shows a loading state, and
 * winnersHandler fills the bound views once the bus delivers the result. The handler also stores
 * the disclaimer texts and the see-more link in this activity's public fields. Tapping a winner
 * list caches that list in the shared DataCache and opens ContestWinnersDetailActivity, which
 * reads the list back by class, along with the disclaimers passed as extras.
 */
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

import app.profile.ui.SpacingDecoration;
import ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.bralatec.WinnerList;

import listeners.ToolbarClickListener;

import util.StringUtils;

import app.bralatec.ContestWinnersView;

import app.shared.AppComponent;
import app.shared.DataCache;

import navigation.ActivityEvent;

import app.ui.base.BaseActivity;

import app.events.EventBus;

/**
 * This activity is where each contest winner is listed.
 */
public class ContestWinnersActivity extends BaseActivity implements ContestWinnersView {
  /**
   * Lists contest winners. Data arrives asynchronously from BralaTecRequestService via
   * winnersHandler.
   */
  public static final int DEFAULT_FLAGS = 0;
  /**
   * Shared DataCache; onWinnerListSelected writes the picked list here for the detail screen to
   * read.
   */
  public DataCache responseCache;
  @BindView(R.id.toolbar) VirginToolbarExtended toolbar;
  public EventBus eventBus;
  @BindView(R.id.view_see_more_btn) Button button;
  @BindView(R.id.contest_winner_header_view) TextView textView;
  @BindView(R.id.contest_winner_body_view) TextView detailTextView;
  @BindView(R.id.contest_winner_offer_header_vew) TextView offerListHeaderTextView;
  @BindView(R.id.contest_winner_checkout_offer_view) TextView checkoutTextView;
  @BindView(R.id.view_my_wallet_list_view) RecyclerView recyclerView;
  /**
   * Created once with the activity and reused, so the same instance is registered in onResume and
   * unregistered in onPause.
   */
  public final ContestWinnersActivityHandler winnersHandler = new ContestWinnersActivityHandler(
      this);
  /**
   * The disclaimer fields and seeMoreLink stay null until a successful list event sets them;
   * onWinnerListSelected forwards whatever they hold at that moment.
   */
  public Translation disclaimer;
  public Translation disclaimerHeader;
  public String seeMoreLink;
  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final AppComponent appComponent = VirginApplication.getComponent(this);
    setContentView(R.layout.activity_contest_winners);
    // Must follow setContentView, because ButterKnife looks the bound ids up in the content view
    // and a missing id throws.
    ButterKnife.bind(this);
    responseCache = (DataCache) appComponent.dataCache.get();
    eventBus = (EventBus) appComponent.eventBus.get();
    toolbar.updateButtonVisibility(false, true);
    toolbar.setTitle(StringUtils.toDisplayText(localizedStrings.getTranslation("menu_contest_winners_label")));
    toolbar.setActionButton(R.drawable.virgin_mybenefits_notification);
    toolbar.setActionButtonContentDesc(getString(R.string.accessibility_button_menu_description));
    toolbar.setActionButtonOnClickListener(
        new ToolbarClickListener(this, 27));

    button.setOnClickListener(new ViewClickHandler(this, 15));
    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    // An index of -1 appends this decoration after any that were already added.
    recyclerView.addItemDecoration(new SpacingDecoration(1), -1);
    // The service posts its result on the bus, and winnersHandler receives it only while it is
    // registered, between onResume and onPause.
    startService(new Intent(this, BralaTecRequestService.class));
    // The loading state stays shown until a handler method calls hideLoading.
    setLoading(true);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pairs with the registration in onResume, so the handler receives events only while the
    // screen is in the foreground.
    eventBus.unregister(winnersHandler);
  }

  @Override
  public void onResume() {
    super.onResume();
    eventBus.register(winnersHandler);
  }

  // A picked contest's winners are kept in the cache for the detail screen, which also gets the
  // disclaimer texts.
  @Override
  public void onWinnerListSelected(WinnerList winnerList) {
    // Saved before the detail activity starts, since that activity loads the list from the cache
    // when it resumes.
    responseCache.save(winnerList);
    startActivity(new Intent(this, ContestWinnersDetailActivity.class)
        .putExtra("DISCLAIMER", disclaimer)
        .putExtra("DISCLAIMER_HEADER", disclaimerHeader));
  }

  @Override
  public void onRetry() {
  }

  @Override
  public void onActivityEvent(ActivityEvent event) {
  }
}
