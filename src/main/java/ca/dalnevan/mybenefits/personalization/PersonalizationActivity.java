/*
 * Lets the user rate a series of favourite categories during user setup and saves the resulting
 * profile. onCreate builds the category list from a pipe-separated config translation, falling
 * back to a bundled string read in Locale.US. That list sizes the page indicator and picks the
 * first background image. Paging reports back through onPageSelected, which swaps the background,
 * while scheduleScroll queues a delayed advance to the next page. onResume loads any stored
 * profile asynchronously, and the "no-flow" intent extra decides whether saving also moves
 * onboarding on to the TNC step.
 */
package ca.dalnevan.mybenefits.personalization;

import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.GetSystemConfigResponse;
import ca.dalnevan.mybenefits.models.FavouriteType;
import ca.dalnevan.mybenefits.models.Onboarding;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.usersetup.BaseUserSetupActivity;
import ca.dalnevan.mybenefits.views.PersonalizationRecyclerView;
import ca.dalnevan.mybenefits.views.VirginPageIndicator;

import tasks.ViewPostRunnable;

import app.shared.AnalyticsTracker2;
import app.shared.CategoryImageLoader;
import app.shared.ImageOption;

import app.widgets.PageSelectedCallback;

import support.DelayedHandler;
import support.PersonalizationClickListener;

import util.StringUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Locale;

public class PersonalizationActivity extends BaseUserSetupActivity implements PageSelectedCallback {
  public static final int INITIAL_POSITION = 0;

  @BindView(R.id.title) TextView titleTextView;
  @BindView(R.id.subtitle) TextView subtitleTextView;
  @BindView(R.id.background) ImageView background;
  @BindView(R.id.meh_button) PersonalizationButton mehButton;
  @BindView(R.id.like_button) PersonalizationButton likeButton;
  @BindView(R.id.love_button) PersonalizationButton loveButton;
  @BindView(R.id.list) public PersonalizationRecyclerView list;
  @BindView(R.id.indicator) VirginPageIndicator indicator;

  public CategoryImageLoader imageLoader;
  public DelayedHandler handler;
  public Profile profile;
  public ArrayList<FavouriteType> favouriteTypes;
  /**
   * Index into favouriteTypes of the category on screen; onPageSelected keeps it in step with the
   * list's snapped page.
   */
  public int position = INITIAL_POSITION;

  @Override
  public int getRootViewId() {
    return R.id.container;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_personalization;
  }

  @Override
  public void onSubmit() {
    AnalyticsTracker2.trackEvent(this, "My Faves", "My Faves", "Next", null, stateStore);
    saveProfileAndContinue();
  }

  public void onPreviousClicked() {
    // Not used
  }

  @Override
  public void navigateNext() {
    // With "no-flow" set, moving on saves the profile just as Next does; otherwise it is tracked
    // as a Skip and proceeds without saving.
    if (getIntent().getBooleanExtra("no-flow", false)) {
      saveProfileAndContinue();
    } else {
      AnalyticsTracker2.trackEvent(this, "My Faves", "My Faves", "Skip", null, stateStore);
      proceed();
    }
  }

  public void onStepShown() {
  }

  public void onStepHidden() {
    // Not used
  }

  public void handleBack() {
    if (getIntent().getBooleanExtra("no-flow", false)) {
      finish();
    } else {
      finish();
    }
  }

  public void saveProfileAndContinue() {
    // Without a stored profile an empty one is saved
    Profile toSave = profile == null ? new Profile() : profile;

    stateStore.save(toSave);
    proceed();
    // proceed runs before the onboarding state is stored, and only the regular flow, without
    // "no-flow", advances onboarding to TNC.
    if (!getIntent().getBooleanExtra("no-flow", false)) {
      stateStore.save(new Onboarding(Onboarding.State.TNC));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    imageLoader = (CategoryImageLoader) VirginApplication.getComponent(this).imageLoaderProvider.get();

    favouriteTypes = new ArrayList<>();

    // loadConfig is tried when no config is cached; if configResponse is still null afterwards,
    // the bundled strings are used.
    if (localizedStrings.configResponse == null) {
      localizedStrings.loadConfig();
    }
    GetSystemConfigResponse englishConfig = localizedStrings.configResponse;
    String english;
    if (englishConfig != null && englishConfig.getTranslation("setup_personalize_categories_values") != null) {
      english = localizedStrings.configResponse.getTranslation("setup_personalize_categories_values").english();
    } else {
      english = null;
    }
    // A translation without text is replaced by the app resource read in Locale.US.
    String englishDefault = StringUtils.getLocalizedString(this, R.string.setup_personalize_categories_values, Locale.US);
    if (!StringUtils.hasText(english)) {
      english = englishDefault;
    }

    if (localizedStrings.configResponse == null) {
      localizedStrings.loadConfig();
    }
    GetSystemConfigResponse frenchConfig = localizedStrings.configResponse;
    String frenchTranslation;
    if (frenchConfig != null && frenchConfig.getTranslation("setup_personalize_categories_values") != null) {
      frenchTranslation = localizedStrings.configResponse.getTranslation("setup_personalize_categories_values").french();
    } else {
      frenchTranslation = null;
    }
    String frenchDefault = StringUtils.getLocalizedString(this, R.string.setup_personalize_categories_values, Locale.CANADA_FRENCH);
    String french = !StringUtils.hasText(frenchTranslation) ? frenchDefault : frenchTranslation;

    // split takes a regex, so the pipe is escaped. A value like "x|y|z" yields three entries, each
    // mapped to a FavouriteType in order.
    String[] englishArray = english.split("\\|");
    french.split("\\|");
    for (int i = 0; i < englishArray.length; i++) {
      favouriteTypes.add(FavouriteType.findFromString(englishArray[i]));
    }

    // Dynamic text
    setFormattedText(titleTextView, "setup_personalize_categories_title");
    setFormattedText(subtitleTextView, "setup_personalize_categories_body");
    subtitleTextView.setText(Html.fromHtml(subtitleTextView.getText().toString()));
    // Each rating label comes from the config when present and otherwise keeps the text from the
    // layout.
    mehButton.setButtonText(localizedStrings.getTranslationOrDefault("setup_personalize_categories_rate_value1", mehButton.getButtonText()));
    likeButton.setButtonText(localizedStrings.getTranslationOrDefault("setup_personalize_categories_rate_value2", likeButton.getButtonText()));
    loveButton.setButtonText(localizedStrings.getTranslationOrDefault("setup_personalize_categories_rate_value3", loveButton.getButtonText()));

    // These percentages set how much of each fill stays clipped and, through ButtonClickListener,
    // how long its animation runs: 125, 175 and 250 ms.
    mehButton.setClipPercentage(50f);
    likeButton.setClipPercentage(30f);
    loveButton.setClipPercentage(0f);

    // Indices 0, 1 and 2 tell the shared listener class which of meh, like and love was clicked.
    mehButton.setOnClickListener(new PersonalizationClickListener(this, 0));
    likeButton.setOnClickListener(new PersonalizationClickListener(this, 1));
    loveButton.setOnClickListener(new PersonalizationClickListener(this, 2));

    // Registers for snap callbacks so onPageSelected follows the list's current page.
    list.snapListeners.add(this);
    // One indicator dot per category
    for (int i = 0; i < favouriteTypes.size(); i++) {
      ImageView dot = new ImageView(indicator.getContext());
      dot.setImageResource(2131755061);
      dot.setMinimumWidth(indicator.getResources().getDimensionPixelSize(2131166164));
      indicator.addView(dot);
      indicator.indicators.add(dot);
    }
    ImageView currentDot = (ImageView) indicator.indicators.get(indicator.selectedPage);
    Glide.with(currentDot).load(2131755060).into(currentDot);
    indicator.setRecyclerView(list);

    // Created here, so scheduleScroll can only be used after onCreate has run.
    handler = new DelayedHandler();
    // favouriteTypes must not be empty: position 0 is read here, and an empty ArrayList throws
    // IndexOutOfBoundsException.
    imageLoader.loadCategoryImage(background, favouriteTypes.get(position).apiValue,
            ImageOption.FIT, ImageOption.CENTER_CROP, ImageOption.NO_PLACEHOLDER);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Let's see if we have already saved a profile
    stateStore.loadAsync(Profile.class, this);
  }

  @Override
  public void onDataLoaded(Object data) {
    // We have a profile stored in the state, so reuse it
    profile = (Profile) data;

    // View.post queues the runnable on the UI thread's message queue instead of running it inline.
    likeButton.post(new ViewPostRunnable(this, 4));
  }

  public static void scheduleScroll(PersonalizationActivity activity) {
    // Removing pending what=1 messages first means repeated calls within 500 ms leave only one
    // queued advance, timed from the latest call.
    activity.handler.removeMessages(1);
    Message msg = Message.obtain();
    msg.what = 1;
    // The runnable travels in obj rather than as the message callback, so DelayedHandler decides
    // how it is handled.
    msg.obj = new ScrollNextRunnable(activity);
    activity.handler.sendMessageDelayed(msg, 500L);
  }

  @Override
  public void onDataMissing() {
    // We do nothing in this case
  }

  @Override
  public void onPageSelected(int page) {
    if (position == page) {
      // Nothing to do
      return;
    }
    // position is updated before the load, so a later ScrollNextRunnable counts from the new page.
    position = page;
    imageLoader.loadCategoryImage(background, favouriteTypes.get(position).apiValue,
            ImageOption.FIT, ImageOption.CENTER_CROP, ImageOption.NO_PLACEHOLDER);
  }
}
