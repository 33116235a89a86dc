/*
 * Shows one contest's winners in a two-column grid, together with its title, description, image
 * and a disclaimer. onCreate sets up the layout, toolbar and grid. Each onResume asks the shared
 * DataCache for the WinnerList saved by ContestWinnersActivity, and ContestWinnersDetailCallback
 * fills the views when it arrives. onWindowFocusChanged sizes the grid's minimum height to the
 * screen space left by the other views and the system bars.
 */
package ca.dalnevan.mybenefits.bralatec;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.bralatec.WinnerList;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import app.profile.ui.SpacingDecoration;

import listeners.ToolbarClickListener;

import util.StringUtils;

import app.bralatec.WinnerClickListener;

import app.shared.AppComponent;
import app.shared.DataCache;

import navigation.ActivityEvent;

import app.ui.base.BaseActivity;

/**
 * This is the activity which shows winner details, the list of winners,
 * winner title and image view.
 */
public class ContestWinnersDetailActivity extends BaseActivity implements WinnerClickListener {
  public static final int DEFAULT_FLAGS = 0;
  public DataCache responseCache;
  @BindView(R.id.toolbar) VirginToolbarExtended toolbar;
  @BindView(R.id.contest_winner_header_view) TextView textView;
  @BindView(R.id.disclaimer_text_view) TextView disclaimerTextView;
  @BindView(R.id.contest_midwinner_header_view) TextView winnerTextView;
  @BindView(R.id.detail_header_view) RelativeLayout relativeLayout;
  @BindView(R.id.winner_detail_Image_view) ImageView imageView;

  @BindView(R.id.recycler_view_winner) RecyclerView recyclerView;

  /**
   * Kept as a field, so each resume reuses the same callback for the cache load.
   */
  public final ContestWinnersDetailCallback winnerListCallback = new ContestWinnersDetailCallback(
      this);

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final AppComponent appComponent = VirginApplication.getComponent(this);
    setContentView(R.layout.activity_contest_winners_detail);
    ButterKnife.bind(this);
    responseCache = (DataCache) appComponent.dataCache.get();
    toolbar.updateButtonVisibility(false, true);
    toolbar.setTitle(StringUtils.toDisplayText(localizedStrings.getTranslation("menu_contest_winners_label")));
    toolbar.setActionButton(R.drawable.virgin_mybenefits_notification);
    toolbar.setActionButtonContentDesc(getString(R.string.accessibility_button_menu_back_description));
    toolbar.setActionButtonOnClickListener(
        new ToolbarClickListener(this, 28));

    // Two columns; the decoration below is appended after any existing ones.
    recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    recyclerView.addItemDecoration(new SpacingDecoration(2), -1);

  }

  @Override
  public void onResume() {
    super.onResume();
    // Loading on every resume, not only in onCreate, refreshes the views from whatever WinnerList
    // the cache holds when the screen returns.
    responseCache.loadAsync(WinnerList.class, winnerListCallback);

  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    // Runs both when focus is gained and when it is lost, since hasFocus is not checked; heights
    // come from the views as they are currently laid out.
    super.onWindowFocusChanged(hasFocus);

    //to detect height
    int toolbarHeigt = toolbar.getHeight();
    int linearLayoutHeigt = relativeLayout.getHeight();
    int disclaimerHeight = disclaimerTextView.getHeight();

    int statusBarHeight = 0;
    // Reads the platform's status bar dimension by name; when the id is not found (0), the status
    // bar counts as 0 px.
    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      statusBarHeight = getResources().getDimensionPixelSize(resourceId);
    }

    DisplayMetrics metrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
    // The full physical display height, including the system bars.
    int realHeight = metrics.heightPixels;

    Rect rectangle = new Rect();
    Window window = getWindow();
    window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
    int currentHeight = rectangle.top + rectangle.height();
    // The visible frame's bottom differs from the real height when something, such as a navigation
    // bar, covers the bottom of the screen.
    boolean isNavBarVisible = realHeight != currentHeight;

    // 30 dp converted to pixels as densityDpi / 160 * 30, rounded; at 480 dpi that is 3.0 * 30 =
    // 90 px.
    int basePadding = (int) (float) Math.round(((float) Resources.getSystem().getDisplayMetrics().densityDpi / 160.0F) * 30.0F);
    int padding = basePadding;
    if (isNavBarVisible) {
      Rect rectangle1 = new Rect();
      Window window1 = getWindow();
      window1.getDecorView().getWindowVisibleDisplayFrame(rectangle1);
      // The gap below the visible frame plus half the base padding; at 480 dpi with a 126 px gap,
      // this gives 126 + 45 = 171 px.
      padding = realHeight - (rectangle1.top + rectangle1.height());
      padding = padding + basePadding / 2;
    } else {
      Rect rectangle2 = new Rect();
      Window window2 = getWindow();
      window2.getDecorView().getWindowVisibleDisplayFrame(rectangle2);
      int isNavBarSizeZero = realHeight - (rectangle2.top + rectangle2.height());
      // When the frame reaches the bottom, a quarter of the base padding is added; integer
      // division makes 90 / 4 = 22, so padding becomes 112 px.
      if (isNavBarSizeZero == 0) {
        padding = padding + basePadding / 4;
      }
    }
    int actionBarHeight = 40;
    //to calculate the recycler view hegiht to go use view; excluing the disclaimer, toolbarHeight, linearLayoutHeight and notificationBar and navigation Bar padding
    int recyclerViewlayoutHeight = realHeight - (toolbarHeigt + linearLayoutHeigt + disclaimerHeight + statusBarHeight + padding + (int) (float) Math.round(((float) Resources.getSystem().getDisplayMetrics().densityDpi / 160.0F) * (float) actionBarHeight));
    // Only a minimum, so the grid still grows when its content is taller.
    recyclerView.setMinimumHeight(recyclerViewlayoutHeight);

  }

  @Override
  public void onRetry() {
  }

  @Override
  public void onActivityEvent(ActivityEvent event) {
  }

}
