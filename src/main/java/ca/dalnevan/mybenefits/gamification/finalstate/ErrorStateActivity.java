/*
 * Shows a simple result screen with two text views, two images and a Done button, and every way
 * out (Done, the toolbar back view and the system back key) just finishes the activity. onCreate
 * binds the views through ButterKnife and takes a DataCache from the application component. The
 * first onResume then asks that cache to load OfferDetailsMap asynchronously, with a
 * GameStateBinder built for this activity.
 */
package ca.dalnevan.mybenefits.gamification.finalstate;

import ca.dalnevan.mybenefits.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ui.base.BaseActivity;
import app.shared.AppComponent;
import app.shared.DataCache;
import app.adapters.DispatchAdapter;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.models.OfferDetails;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;

public class ErrorStateActivity extends BaseActivity {
  public static final int DEFAULT_FLAG = 0;

  @BindView(R.id.failedImage)
  ImageView failedImage;
  @BindView(R.id.txtvTitle)
  TextView txtvTitle;
  @BindView(R.id.txtvMessage)
  TextView txtvMessage;
  @BindView(R.id.btnDone)
  Button btnDone;
  public DataCache eventBus;
  @BindView(R.id.contestPrizeImage)
  ImageView contestPrizeImage;

  /**
   * Set after the first loadAsync call, so later onResume calls (for example after returning from
   * another screen) do not start a second load for the same instance.
   */
  public boolean isEventRegistered = false;
  public boolean dataLoaded = false;
  public OfferDetails offerDetails;
  public String extraText;
  public DispatchAdapter vibrationHolder;

  /**
   * Puts the offer id, the extra text and a physical flag that is always true into the intent;
   * offerDetails must be non-null because its id is read here.
   */
  public static void start(Activity activity, OfferDetails offerDetails, String extraText) {
    Intent intent = new Intent(activity, ErrorStateActivity.class);
    intent.putExtra("offer-id", offerDetails.getOfferId());
    intent.putExtra("EXTRA_TEXT", extraText);
    intent.putExtra("EXTRA_IS_PHYSICAL", true);
    activity.startActivity(intent);
  }

  @Override
  public final void onBackPressed() {
    this.finish();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    setup(savedInstanceState);
    setContentView(2131558437);
    // Must come after setContentView, because binding looks up the views in the layout just
    // inflated.
    ButterKnife.bind(this);
    AppComponent appComponent = VirginApplication.getComponent(this);
    eventBus = (DataCache) (appComponent.dataCache.get());
  }

  @Override
  public final void onResume() {
    resume();
    if (!isEventRegistered) {
      GameStateBinder gameStateBinder = new GameStateBinder(this, DEFAULT_FLAG);
      eventBus.loadAsync(OfferDetailsMap.class, gameStateBinder);
      isEventRegistered = true;
    }
  }

  @OnClick
  public void onClickBackButton() {
    finish();
  }

  @OnClick
  public void onClickDone() {
    finish();
  }
}
