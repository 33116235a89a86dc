/*
 * Shows one offer's details screen. It loads the cached offer map, binds the chosen offer's title,
 * images, HTML sections and call-to-action button, and lets the user switch between overview,
 * how-it-works and suggested-offer sections through a radio group. On resume it registers an event
 * subscriber and either rebinds the known offer or starts async loads of the offer map and
 * indices; onDataLoaded then binds the offer, or starts a network request when the cached entry is
 * missing or partial. Binding also starts a background eligibility check unless account setup is
 * still required, and handleRedemptionResult turns a redemption status into button text, error
 * messages and analytics. Redeem taps go to account setup, the home tab, contest entry, the game
 * result screen, a gift form or a redeem request, depending on flags held in fields that several
 * of these methods share.
 */
package ca.dalnevan.mybenefits.offerdetails;

import androidx.core.content.res.ResourcesCompat;

import androidx.core.view.ViewCompat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.Space;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.ApiOfferDetails;
import ca.dalnevan.mybenefits.api.responses.virgin.CheckRedemptionEligibilityResponse;
import ca.dalnevan.mybenefits.base.ObservableScrollView;
import ca.dalnevan.mybenefits.contest_automation.PhysicalGiftFormActivity;
import ca.dalnevan.mybenefits.entercontest.EnterContestActivity;
import ca.dalnevan.mybenefits.gamification.finalstate.GameFinalStateActivity;
import ca.dalnevan.mybenefits.home.HomeTabActivity;
import ca.dalnevan.mybenefits.home.list.viewholder.category.SuggestedOffersAdapter;
import ca.dalnevan.mybenefits.models.DiscoverItemsList;
import ca.dalnevan.mybenefits.models.OfferDetails;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.models.OfferIndices;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.models.RedeemedOffer;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.views.OfferDetailsButton;
import ca.dalnevan.mybenefits.views.VirginRedemptionButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.urbanairship.UAirship;

import navigation.ActivityEvent;

import app.offers.OfferRecord;
import app.offers.ResultConsumer;
import app.widgets.GifLoopCountTarget;
import app.shared.AnalyticsTracker;
import app.shared.AnalyticsTracker2;
import app.shared.AppComponent;
import app.shared.BaseFragment;
import app.shared.DataCache;
import app.shared.DataCallback;
import app.shared.LocalizedStrings;
import api.request.RequestUtils;
import app.offers.ui.OfferSavedEvent;
import app.offers.ui.OfferClickListener;
import listeners.ToolbarClickListener;
import app.common.DialogFactory;
import androidx.core.content.ContextCompat;
import navigation.HomeTab;
import listeners.ItemActionHandler;
import util.StringUtils;
import intents.NetworkServiceIntent;
import share.ShareIntentBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.ui.base.BaseActivity;
import app.events.EventBus;
import formatting.OfferFormatter;
import location.GeolocationHelper;
import util.StringBuilders;
import events.RedemptionResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Acts as the DataCallback for the offer map load and as the ItemActionHandler that receives
 * suggested-offer taps through onOfferSelected.
 */
public class OfferDetailsFragment extends BaseFragment implements DataCallback, ItemActionHandler {
   public static final int initialState = 0;
   @BindView(2131362590)
   TextView alreadyDummyTv;
   @BindView(2131362591)
   TextView alreadyRedeemedTv;
   @BindView(2131361916)
   ImageView backButton;
   @BindView(2131362592)
   ImageView backgroundView;
   /**
    * Set together with pendingOffer when a tapped suggestion has no full cached details and a
    * details request has been started for it.
    */
   public boolean awaitingDetails;
   @BindView(2131362028)
   TextView congratulationsText;
   @BindView(2131362034)
   LinearLayout containerRdemptionButton;
   @BindView(2131362040)
   RelativeLayout bralaTecLayout;
   public OfferDetails
           offerDetails;
   @BindView(2131362600)
   LinearLayout deetsContainer;
   @BindView(2131362601)
   TextView deetsHeader;
   @BindView(2131362603)
   WebView deetsWebView;
   @BindDrawable(2131230940)
   Drawable dividerDrawable;
   @BindView(2131362604)
   TextView expiryView;
   @BindView(2131362196)
   Space extraSpaces;
   @BindView(2131362593)
   View findButton;
   /**
    * Stored when a redemption result reaches case 16; openPromoCode then requests details for
    * pendingOfferId instead of opening the game result screen.
    */
   public CheckRedemptionEligibilityResponse.Response eligibilityResponse;
   @BindView(2131362605)
   ImageView foregroundView;
   /**
    * Starts as the launch argument; bindOffer may replace a null value with the stored offer's
    * category before building the suggestions adapter.
    */
   public String featuredArea;
   @BindView(2131362594)
   OfferDetailsButton helpButton;
   /**
    * Launch argument passed on to the contest entry screen from openPromoCode.
    */
   public boolean hasLocations;
   /**
    * The suggestion that was tapped while its details still had to be fetched; stays null until
    * onOfferSelected has to wait for the network.
    */
   public OfferRecord pendingOffer = null;
   public final ResultConsumer
           indicesListener = new ResultConsumer(this, 2);
   @BindView(2131362611)
   LinearLayout legalContainer;
   @BindView(2131362612)
   TextView legalHeader;
   @BindView(2131362602)
   WebView legalWebView;
   @BindView(2131362598)
   LinearLayout offerDetailsContainer;
   /**
    * When true, the play-to-win branch of openPromoCode sends a repeat game redemption with the
    * subsequent-attempt flag instead of opening another screen.
    */
   public boolean redeemRequested = false;
   @BindView(2131362764)
   RadioButton rbtnHowItWorks;
   @BindView(2131362765)
   RadioButton rbtnOverview;
   @BindView(2131362766)
   RadioButton rbtnSuggested;
   @BindView(2131362767)
   RadioGroup rbtngOfferDetails;
   @BindView(2131363100)
   VirginRedemptionButton redemptionButton;
   @BindView(2131362802)
   ConstraintLayout rootLayout;
   @BindView(2131362614)
   ObservableScrollView scrollView;
   @BindView(2131362596)
   View shareButton;
   @BindView(2131362868)
   ConstraintLayout shareButtonsContainer;
   @BindView(2131362615)
   TextView subtitleView;
   @BindView(2131362929)
   LinearLayout suggestedOffersContainer;
   @BindView(2131362930)
   RecyclerView suggestionRecyclerView;
   public SuggestedOffersAdapter suggestionsAdapter;
   @BindView(2131362616)
   LinearLayout timeDeetsContainer;
   @BindView(2131362617)
   TextView timeDeetsHeader;
   @BindView(2131362618)
   WebView timeDeetsWebView;
   @BindView(2131362619)
   TextView titleView;
   @BindView(2131362597)
   OfferDetailsButton webButton;

   public OfferIndices offerIndices;
   public LocalizedStrings strings;
   public EventBus eventBus;
   public DataCache dataCache;
   public OfferDetailsMap offerDetailsMap;
   public ConnectivityManager connectivityManager;
   /**
    * Source of the last suggestion tap that passed the lock and network checks in onOfferSelected.
    */
   public String
           pendingSource;
   /**
    * Filled from the all-offers argument in onCreate or from the cached DiscoverItemsList;
    * suggestions are picked from it and it is passed on when launching other offer screens. Being
    * final, it is the same object every time loadDiscoverItems locks on it.
    */
   public final ArrayList<OfferRecord> discoverItems = new ArrayList<>();
   /**
    * Registered on the event bus in onResume and unregistered in onPause.
    */
   public final OfferDetailsEventSubscriber eventSubscriber = new OfferDetailsEventSubscriber(this);
   public String offerId;
   /**
    * Replaced with the offer list handed to openOffer or onOfferSelected on each tap.
    */
   public List offerList = null;
   public String pendingText;
   public String pendingCode = null;
   /**
    * Set when openPromoCode asks for details of pendingOfferId after an eligibility response was
    * stored.
    */
   public boolean requestSent = false;
   /**
    * Set as soon as onDataLoaded runs, even when the offer id is absent from the map, so onResume
    * does not start the cache loads again.
    */
   public boolean offerLoaded = false;
   public String gameSource = null;
   /**
    * 1 for regular offers and 2 for contests, set in bindOffer; updateRedeemButton picks the
    * contest call to action when it is 2.
    */
   public int contestType = 1;
   /**
    * Guards requestOfferDetails: while true, further calls send no new details request.
    */
   public boolean refreshRequested = false;
   /**
    * Set by case 5 of handleRedemptionResult and cleared at the start of every other handled
    * status; openPromoCode reads it to open the home benefits tab instead of redeeming.
    */
   public boolean limitReached;
   public String fromScreen = null;
   public String pendingOfferId;
   /**
    * Launch argument passed on to every offer or contest screen this fragment opens.
    */
   public int previousScreen;
   /**
    * Launch argument; when true, bindOffer sends the benefit context and the benefit details page
    * view.
    */
   public boolean shouldSendDetailsState;

   /**
    * Applies the outcome of a redemption or eligibility check to this fragment. A null result, or
    * status 8 or 9, falls through to updateRedeemButton. Any other status picks a localized
    * message, the English text sent to analytics and an error key, then either shows the
    * already-redeemed state for status 17 or shows the message on the redemption button.
    */
   public static void handleRedemptionResult(OfferDetailsFragment fragment, RedemptionResult result) {
      if (result != null) {
         int status = result.status;
         // Statuses 8 and 9 keep the default call to action.
         if (status != 9 && status != 8) {
            CheckRedemptionEligibilityResponse.Response response = result.response;
            // The analytics benefit context is refreshed before any form error is tracked below,
            // and limitReached is cleared so that only a fresh case 5 sets it again.
            fragment.trackBenefitContext();
            fragment.limitReached = false;
            String errorKey = null;
            String englishMessage;
            String message;
            // The switch runs on the value StringBuilders.ordinal returns for the status, while
            // the checks before and after it compare the raw status. Cases 10 to 13, 15 and 16
            // leave errorKey null, so trackFormError receives a null key for them.
            switch(StringBuilders.ordinal(status)) {
            case 1:
               message = fragment.getLocalizedString(2131951817, "error_vmpssts0026");
               englishMessage = VirginApplication.instance.getSettings().getEnglishText(2131951817);
               // Case 1 removes the offer from the cached map and saves the map back, returns the
               // offer id to the calling activity as an OK result (-1), posts an OfferSavedEvent
               // carrying the id and finishes the activity; the message is still computed and
               // tracked after the switch.
               OfferDetailsMap detailsMap = (OfferDetailsMap) fragment.dataCache.getCached(OfferDetailsMap.class);
               detailsMap.remove(fragment.offerId);
               fragment.dataCache.save(detailsMap);
               Intent resultData = new Intent();
               resultData.putExtra("offerID", fragment.offerId);
               fragment.getActivity().setResult(-1, resultData);
               OfferSavedEvent event = new OfferSavedEvent();
               event.offerId = fragment.offerId;
               fragment.eventBus.post(event);
               fragment.getActivity().finish();
               errorKey = "offer-expired";
               break;
            case 2:
               message = fragment.getLocalizedString(2131951818, "error_vmpssts0027");
               englishMessage = VirginApplication.instance.getSettings().getEnglishText(2131951818);
               errorKey = "cannot-save-offer";
               break;
            case 3:
            case 7:
            case 8:
            case 9:
            case 14:
            default:
               message = fragment.getLocalizedString(2131951821, "error_vmpssts0030");
               englishMessage = VirginApplication.instance.getSettings().getEnglishText(2131951821);
               errorKey = "something-went-wrong";
               break;
            case 4:
               message = fragment.getLocalizedString(2131951819, "error_vmpssts0028");
               englishMessage = VirginApplication.instance.getSettings().getEnglishText(2131951821);
               errorKey = "out-of-stock";
               break;
            case 5:
               // Case 5 marks the personal limit as reached, so the next openPromoCode tap opens
               // the home benefits tab. A non-empty offer-specific limit error replaces the
               // default localized message, and its English form replaces the tracked English
               // text.
               fragment.limitReached = true;
               String defaultMessage = fragment.getLocalizedString(2131951820, "error_vmpssts0029");
               message = StringUtils.isNotEmpty(fragment.offerDetails.getMaxLimitError()) ? fragment.offerDetails.getMaxLimitError() : defaultMessage;
               englishMessage = VirginApplication.instance.getSettings().getEnglishText(2131951820);
               if (StringUtils.isNotEmpty(fragment.offerDetails.getMaxLimitError())) {
                  englishMessage = fragment.offerDetails.getMaxEngLimitError();
               }

               errorKey = "personal-limit-for-offer";
               break;
            case 6:
               message = fragment.getLocalizedString(2131951823, "error_vmpssts0037");
               englishMessage = VirginApplication.instance.getSettings().getEnglishText(2131951823);
               errorKey = "no-codes-left";
               break;
            case 10:
               // Case 10 shows the offer's coming-soon game text when the response flag equals Y,
               // ignoring case, and otherwise the offer's limit error; without a response the
               // message is null.
               if (response != null) {
                  if ("Y".equalsIgnoreCase(response.data.getJsondetails().getMa_game_expiry_warn_text_flag())) {
                     message = fragment.offerDetails.getMA_GAME_COMING_SOON_TEXT();
                  } else {
                     message = fragment.offerDetails.getMaxLimitError();
                  }
               } else {
                  message = null;
               }

               englishMessage = null;
               break;
            case 11:
               message = fragment.getLocalizedString(2131951822, "error_vmpssts0035");
               englishMessage = VirginApplication.instance.getSettings().getEnglishText(2131951822);
               break;
            case 12:
               message = fragment.getLocalizedString(2131951815, "error_vmmwsts0004");
               englishMessage = VirginApplication.instance.getSettings().getEnglishText(2131951815);
               break;
            case 13:
               message = fragment.getLocalizedString(2131951814, "error_vmmwsts0002");
               englishMessage = VirginApplication.instance.getSettings().getEnglishText(2131951814);
               break;
            case 15:
               message = result.response.data.getJsondetails().getAttributes().getMaGameOhNoDescription().getDisplayString();
               englishMessage = null;
               break;
            // Case 16 only stores the response for openPromoCode; both message and English text
            // stay null.
            case 16:
               fragment.eligibilityResponse = result.response;
               englishMessage = null;
               message = null;
               break;
            }

            // Status 17 shows both already-redeemed texts parsed as HTML, sets the container
            // background and still offers a redeem button with a fixed label; no form error is
            // tracked in this branch.
            if (status == 17) {
               fragment.alreadyRedeemedTv.setText(Html.fromHtml(fragment.getString(2131951769)));
               fragment.alreadyDummyTv.setText(Html.fromHtml(fragment.getString(2131952720)));
               fragment.alreadyRedeemedTv.setVisibility(View.VISIBLE);
               fragment.alreadyDummyTv.setVisibility(View.VISIBLE);
               fragment.containerRdemptionButton.setBackgroundResource(2131231258);
               fragment.redemptionButton.showRedeemButton(fragment.getString(2131952457));
            } else {
               // Every other status tracks a form error for the benefit details page, hides the
               // already-redeemed texts and clears the container background, since resource 0
               // removes it.
               AnalyticsTracker.trackFormError(errorKey, englishMessage, "benefit details");
               fragment.alreadyRedeemedTv.setVisibility(View.GONE);
               fragment.alreadyDummyTv.setVisibility(View.GONE);
               fragment.containerRdemptionButton.setBackgroundResource(0);
               // A personal-limit error appears as a plain error only when the offer has no
               // already-redeemed button text; with that text, the offer's above text (as HTML)
               // and below text are shown with a limit message on the button instead.
               if (Objects.equals(errorKey, "personal-limit-for-offer")) {
                  if (StringUtils.isEmpty(fragment.offerDetails.getAlreadyRedeemButtonText())) {
                     fragment.redemptionButton.showError(message);
                  } else {
                     fragment.alreadyRedeemedTv.setText(Html.fromHtml(fragment.offerDetails.getRedemptionTextAbove()));
                     fragment.alreadyRedeemedTv.setVisibility(View.VISIBLE);
                     fragment.alreadyDummyTv.setText(fragment.offerDetails.getRedemptionTextBelow());
                     fragment.alreadyDummyTv.setVisibility(View.VISIBLE);
                     fragment.containerRdemptionButton.setBackgroundResource(2131231258);
                     fragment.offerDetails.getAlreadyRedeemButtonText();
                     fragment.redemptionButton.showLimitMessage(fragment.offerDetails.getAlreadyRedeemButtonText());
                  }
               } else {
                  fragment.redemptionButton.showError(message);
               }

            }
            return;
         }
      }
      // Null results and statuses 8 and 9 rebuild the call to action from the offer and profile
      // state.
      fragment.updateRedeemButton();
   }

   /**
    * Loads an HTML fragment into a WebView, wrapped in a fixed page with a viewport, Poppins font
    * styles and link colours, or hides the given container when the fragment is empty. JavaScript
    * is enabled before loading. Example: an offer with empty legal text gets legalContainer hidden
    * at bind time.
    */
   public static void loadHtml(String html, WebView webView, View container) {
      if (StringUtils.isNotEmpty(html)) {
         webView.getSettings().setJavaScriptEnabled(true);
         // The base URL points at the app's resources, so the relative font url in the style block
         // resolves to a bundled font file rather than a network path.
         webView.loadDataWithBaseURL("file:///android_res/",
                 "<!DOCTYPE html><html><head><meta name=\\\"viewport\\\" content=\\\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0\\\"/>" + "<style> @font-face {font-family: 'Poppins';\n            src: url('font/poppins_regular.ttf');} #font { font-family: 'Poppins'} " + "body { background-color: #ffffff; color: #131c35; font-family:'Poppins'; padding: 0px; margin: 0; font-size: 16px; line-height: 1.7;} " + "b, strong { color: #131c35; } ul { color: #4E4AE4; list-style-type: disc; padding: 0; margin: 0; } p, li { color: #131c35; margin-bottom: 0px; margin-top: 12px; margin-left: 0px; } li { margin-left: 20px; } " + "a:link { color: #4e4ae4; text-decoration: underline; font-weight: bold; } " + "a:visited { color: #4e4ae4; } " + "img { margin: 0 auto; } } </style>" + "<link href=\\\"https://fonts.googleapis.com/css2?family=Poppins&display=swap\\\" rel=\\\"stylesheet\\\">" + "</head><body>" + html + "</body></html>", "text/html", "UTF-8", null);
      } else {
         container.setVisibility(View.GONE);
      }

   }

   /**
    * Loads the foreground image with Glide behind a transparent placeholder; a null or empty URL
    * loads a transparent drawable instead, which also replaces any image left from an earlier
    * bind.
    */
   public final void loadForeground(String url) {
      if (url != null) {
         if (!url.equals("")) {
            ((RequestBuilder) Glide.with(this.foregroundView).load(url).placeholder(new ColorDrawable(Color.parseColor("#00FFFFFF")))).into(this.foregroundView);
         } else {
            Glide.with(this.foregroundView).load(new ColorDrawable(Color.parseColor("#00FFFFFF"))).into(this.foregroundView);
         }
      } else {
         Glide.with(this.foregroundView).load(new ColorDrawable(Color.parseColor("#00FFFFFF"))).into(this.foregroundView);
      }

   }

   /**
    * An empty text leaves the button's current label in place.
    */
   public static void setButtonText(RadioButton button, String text) {
      if (StringUtils.isNotEmpty(text)) {
         button.setText(StringUtils.toDisplayText(text));
      }

   }

   /**
    * Switches the visible sections for the radio tabs: 100 shows the two description sections, 101
    * shows the legal section, and 102 shows only the suggested offers, hiding the redemption,
    * share and details areas. Any other value changes nothing; the values come from
    * onRadioButtonCheckChanged.
    */
   public final void setSectionVisibility(int section) {
      switch(section) {
      case 100:
         this.containerRdemptionButton.setVisibility(View.VISIBLE);
         this.timeDeetsContainer.setVisibility(View.VISIBLE);
         this.deetsContainer.setVisibility(View.VISIBLE);
         this.shareButtonsContainer.setVisibility(View.VISIBLE);
         this.offerDetailsContainer.setVisibility(View.VISIBLE);
         this.legalContainer.setVisibility(View.GONE);
         this.suggestedOffersContainer.setVisibility(View.GONE);
         break;
      case 101:
         this.containerRdemptionButton.setVisibility(View.VISIBLE);
         this.legalContainer.setVisibility(View.VISIBLE);
         this.shareButtonsContainer.setVisibility(View.VISIBLE);
         this.offerDetailsContainer.setVisibility(View.VISIBLE);
         this.suggestedOffersContainer.setVisibility(View.GONE);
         this.timeDeetsContainer.setVisibility(View.GONE);
         this.deetsContainer.setVisibility(View.GONE);
         break;
      case 102:
         this.suggestedOffersContainer.setVisibility(View.VISIBLE);
         this.containerRdemptionButton.setVisibility(View.GONE);
         this.shareButtonsContainer.setVisibility(View.GONE);
         this.timeDeetsContainer.setVisibility(View.GONE);
         this.deetsContainer.setVisibility(View.GONE);
         this.legalContainer.setVisibility(View.GONE);
         this.offerDetailsContainer.setVisibility(View.GONE);
      }

   }

   /**
    * Fills the views from one offer, starts the eligibility check or sets the call to action,
    * tracks the page view when asked, loads the three HTML sections and builds the suggested
    * offers list. It runs from onDataLoaded and again on each onResume with a known offer, so it
    * is applied repeatedly to the same views.
    */
   public final void bindOffer(OfferDetails details) {
      // Contests get contestType 2; for other offers a reward flag of Y swaps the suggested tab
      // and spacer for the reward layout with the offer's congratulations text.
      if (details.isContest()) {
         this.contestType = 2;
      } else {
         // getMaIsBralaTecReward() is compared without a null check, so non-contest offers
         // must carry the flag.
         if (details.getMaIsBralaTecReward().equals("Y")) {
            this.rbtnSuggested.setVisibility(View.GONE);
            this.bralaTecLayout.setVisibility(View.VISIBLE);
            this.extraSpaces.setVisibility(View.GONE);
            this.congratulationsText.setText(details.getMaCongratulationsText());
         }

         this.contestType = 1;
      }

      String title = details.getTitle();
      this.titleView.setText(title);
      // The background is set only when the offer has an image URL; a Y reward flag then uses a
      // fixed drawable, and for other offers Picasso shows that same drawable while loading and on
      // error.
      if (StringUtils.isNotEmpty(details.getImageUrl())) {
         if (details.getMaIsBralaTecReward().equals("Y")) {
            Resources resources = this.getResources();
            this.backgroundView.setImageDrawable(ResourcesCompat.getDrawable(resources, 2131231257, null));
         } else {
            String imageUrl = details.getImageUrl();
            RequestCreator request = Picasso.get().load(imageUrl);
            request.placeholder(2131231257);
            request.error(2131231257);
            request.into(this.backgroundView, null);
         }
      }

      // A Y gif flag loads the foreground URL through Glide into a GifLoopCountTarget built with
      // the value 3; any other or missing flag goes through loadForeground.
      String foregroundUrl = details.getAttribute("ma_ben_fore_image_url");
      String gifFlag = details.getAttribute("ma_ben_fore_image_gif_flg");
      if (gifFlag != null) {
         if (gifFlag.equals("Y")) {
            Activity activity = this.getActivity();
            RequestBuilder options = Glide.with(activity).load(foregroundUrl);
            int transparent = Color.parseColor("#00FFFFFF");
            RequestBuilder builder = (RequestBuilder) options.placeholder(new ColorDrawable(transparent));
            builder.into(new GifLoopCountTarget(this.foregroundView, 3));
         } else {
            this.getActivity();
            this.loadForeground(foregroundUrl);
         }
      } else {
         this.getActivity();
         this.loadForeground(foregroundUrl);
      }

      // While account setup is still required, no eligibility check starts and updateRedeemButton
      // sets the setup call to action. Otherwise the button is put into view state 1 and a
      // CHECK_REDEMPTION job is started for the current offer, through startCheckRedemption for
      // play-to-win offers and a service intent for all others.
      if (((BaseActivity) this.getActivity()).isSignInRequired()) {
         this.updateRedeemButton();
      } else {
         OfferDetails current = this.offerDetails;
         this.redemptionButton.updateViewState(1);

         try {
            if ("PLAY TO WIN".equals(current.getCategory())) {
               Context applicationContext = this.getActivity().getApplicationContext();
               String checkedOfferId = current.getOfferId();
               String isParentGameOffer = current.getIsParentGameOffer();
               current.getIsChildGameOffer();
               NetworkService.startCheckRedemption(applicationContext, checkedOfferId, isParentGameOffer);
            } else {
               Context applicationContext = this.getActivity().getApplicationContext();
               String checkedOfferId = current.getOfferId();
               int jobId = NetworkService.JOB_ID;
               Intent intent = new NetworkServiceIntent(applicationContext);
               intent.putExtra("task-type", "CHECK_REDEMPTION");
               intent.putExtra("Params.OfferId", checkedOfferId);
               applicationContext.startService(intent);
            }
         } catch (Exception e) {
            // If starting the background work throws, the failure is only logged to Firebase
            // Analytics with the class and function name, and the button keeps the state set
            // above.
            Bundle bundle = new Bundle();
            bundle.putString("ClassName", "OfferDetailsFragment");
            bundle.putString("FunctionName", "startCheckingIfRedeemable");
            bundle.putString("AtLineNo", "896");
            FirebaseAnalytics.getInstance(this.getActivity()).setUserId(RequestUtils.getUserId(this.getActivity()));
            FirebaseAnalytics.getInstance(this.getActivity()).logEvent("And_BackgroundServiceStartNotAllowedExp", bundle);
         }
      }

      // The benefit context and page view are sent only when the launch arguments asked for them.
      if (this.shouldSendDetailsState) {
         AnalyticsTracker.updateBenefitContext(details.getAnalyticsBenefitName(), details.getAnalyticsBenefitCategory(), details.getAnalyticsBenefitSubCategory(), this.getFeaturedArea());
         AnalyticsTracker.trackPageView("benefit details");
      }

      String offerTypeText;
      // Play-to-win offers use a fixed localized subtitle and others one built by OfferFormatter;
      // a non-empty offer type text from the offer overrides either one.
      if ("PLAY TO WIN".equals(details.getCategory())) {
         offerTypeText = this.context.getString(2131952612);
      } else {
         offerTypeText = OfferFormatter.getSubtitle(details);
      }

      if (StringUtils.isNotEmpty(details.getVmMaOfferTypeText())) {
         this.subtitleView.setText(details.getVmMaOfferTypeText());
      } else {
         this.subtitleView.setText(offerTypeText);
      }

      this.subtitleView.setVisibility(StringUtils.isEmpty(offerTypeText) ? 8 : 0);
      String expiryText = OfferFormatter.getExpiryText(details, false);
      // Whitespace-only expiry text hides the expiry view; otherwise the text is shown in a fixed
      // colour.
      if (StringUtils.isNotEmpty(expiryText.trim())) {
         this.expiryView.setText(expiryText);
         this.expiryView.setTextColor(ContextCompat.getColor(this.getActivity(), 2131099678));
      } else {
         this.expiryView.setVisibility(View.GONE);
      }

      // The overview tab falls back to a localized default label, while the other two tabs keep
      // their current labels when the offer has no header for them.
      String descriptionHeader = details.getDescriptionHeader();
      if (StringUtils.isNotEmpty(descriptionHeader)) {
         setButtonText(this.rbtnOverview, descriptionHeader);
      } else {
         setButtonText(this.rbtnOverview, this.getString(2131952149));
      }

      setButtonText(this.rbtnHowItWorks, details.getLegalHeader());
      setButtonText(this.rbtnSuggested, details.getSuggestedOffersSubHeader());
      // The two descriptions feed the overview sections and the legal text feeds the how-it-works
      // section.
      loadHtml(details.getDescription(), this.timeDeetsWebView, this.timeDeetsContainer);
      loadHtml(details.getSecondDescription(), this.deetsWebView, this.deetsContainer);
      loadHtml(details.getLegal(), this.legalWebView, this.legalContainer);
      details.getLegal();
      details.getSecondDescription();
      String partnerCode = details.getPartnerCode();
      OfferDetails current = this.offerDetails;
      // The find button is wired only for in-store offers, using the partner code with
      // OfferClickListener and the value 0; otherwise it is made invisible but keeps its space in
      // the layout.
      if (current != null && current.isInStore()) {
         this.findButton.setOnClickListener(new OfferClickListener(this, partnerCode, 0));
         this.findButton.setVisibility(View.VISIBLE);
      } else {
         this.findButton.setVisibility(View.INVISIBLE);
      }

      // setupButton hides a button whose label or URL is empty; the web button additionally needs
      // the partner-link flag.
      this.setupButton(this.helpButton, details.getHowUrl(), this.getLocalizedString(2131951708, "benefit_support_howto_label"));
      if (details.isPartnerWebsiteLinkShown()) {
         this.setupButton(this.webButton, details.getMoreInfoUrl(), details.getMoreInfoCta());
      } else {
         this.webButton.setVisibility(View.GONE);
      }

      // Suggestions are built only when the offer carries a suggested-offers value: null skips the
      // list and adapter entirely, a comma list picks those ids, and an empty string selects by
      // category.
      String suggestedOffers = details.getSuggestedOffers();
      ArrayList suggestions = new ArrayList();
      if (suggestedOffers != null) {
         boolean empty = suggestedOffers.isEmpty();
         ArrayList<OfferRecord> items = this.discoverItems;
         if (!empty) {
            // Each id is matched against the region field of the discover items, first match only,
            // so results follow the id order and unknown ids are skipped. Example: "B,A" with
            // items whose regions are A, B and C yields B then A. Ids are not trimmed, so " A"
            // matches nothing.
            String[] suggestedIds = suggestedOffers.split(",");
            if (suggestedIds != null) {
               for(int i = 0; i < suggestedIds.length; ++i) {
                  String suggestedId = suggestedIds[i];
                  if (items != null) {
                     int size = items.size();

                     for(int j = 0; j < size; ++j) {
                        if (((OfferRecord)items.get(j)).region.equals(suggestedId)) {
                           suggestions.add((OfferRecord)items.get(j));
                           break;
                        }
                     }
                  }
               }
            }
         } else {
            // The category comes from the featured area unless it is TRENDING or JUST FOR YOU;
            // those cases and a missing area use the stored offer's category, or SPOTLIGHT when
            // the offer is not in the map. A missing area is also replaced by the stored category,
            // which the adapter then receives.
            String area = this.featuredArea;
            String category;
            if (area != null) {
               if (!area.equals("TRENDING") && !this.featuredArea.equals("JUST FOR YOU")) {
                  category = this.featuredArea;
               } else {
                  OfferDetailsMap detailsMap = this.offerDetailsMap;
                  if (detailsMap != null) {
                     OfferDetails stored = detailsMap.get(this.offerId);
                     if (stored != null) {
                        category = stored.getCategory();
                     } else {
                        category = "SPOTLIGHT";
                     }
                  } else {
                     category = "SPOTLIGHT";
                  }
               }
            } else {
               OfferDetailsMap detailsMap = this.offerDetailsMap;
               if (detailsMap != null) {
                  OfferDetails stored = detailsMap.get(this.offerId);
                  if (stored != null) {
                     category = stored.getCategory();
                     this.featuredArea = stored.getCategory();
                  } else {
                     category = "SPOTLIGHT";
                  }
               } else {
                  category = "SPOTLIGHT";
               }
            }

            // Items whose offerId field equals the chosen category are added, except the one whose
            // region is the current offer id.
            if (items != null) {
               int size = items.size();

               for(int i = 0; i < size; ++i) {
                  if (((OfferRecord)items.get(i)).offerId.equals(category) && !((OfferRecord)items.get(i)).region.equals(this.offerId)) {
                     suggestions.add((OfferRecord)items.get(i));
                  }
               }

               // Two or fewer category matches are topped up with SPOTLIGHT items other than the
               // current offer.
               if (suggestions.size() <= 2) {
                  for(int i = 0; i < size; ++i) {
                     if (((OfferRecord)items.get(i)).offerId.equals("SPOTLIGHT")) {
                        if (i == 3) {
                           break;
                        }

                        if (!((OfferRecord)items.get(i)).region.equals(this.offerId)) {
                           suggestions.add((OfferRecord)items.get(i));
                        }
                     }
                  }
               }
            }
         }

         LinearLayoutManager
                 verticalManager = new LinearLayoutManager(this.getActivity(), 1, false);
         this.suggestionRecyclerView.setLayoutManager(verticalManager);
         String area = this.featuredArea;
         this.suggestionsAdapter = new SuggestedOffersAdapter(suggestions, area);

         // The list ends up with this horizontal layout manager, with the bound divider drawable
         // between items.
         LinearLayoutManager
                 horizontalManager = new LinearLayoutManager(this.getActivity(), 0, false);
         this.suggestionRecyclerView.setLayoutManager(horizontalManager);
         DividerItemDecoration
                 divider = new DividerItemDecoration(this.getActivity(), 0);
         divider.setDrawable(this.dividerDrawable);
         this.suggestionRecyclerView.addItemDecoration(divider, -1);
         this.suggestionRecyclerView.setAdapter(this.suggestionsAdapter);
         SuggestedOffersAdapter adapter = this.suggestionsAdapter;
         // The listener is set before the refresh call, so clicks on suggestions reach
         // onOfferSelected.
         adapter.fragment = this;
         adapter.notifyDataSetChanged();
      }

   }

   /**
    * Shows the call to action for the current offer, or an age error first. A numeric minimum age
    * is compared with the cached profile age, where -1 skips the check. Example: minimum age "19"
    * and profile age 17 show the age error with {AGE} replaced by 19, track a min-age-contest form
    * error and return without a call to action. Integer.parseInt throws on a non-numeric minimum
    * age.
    */
   public final void updateRedeemButton() {
      String minAge = this.offerDetails.getMinAge();
      String ctaText;
      if (StringUtils.isNotEmpty(minAge)) {
         int requiredAge = Integer.parseInt(minAge);
         Profile
                 profile = (Profile) this.dataCache.getCached(Profile.class);
         if (profile != null && profile.getAge() != -1 && profile.getAge() < requiredAge) {
            profile.getAge();
            VirginRedemptionButton button = this.redemptionButton;
            String ageText = this.offerDetails.getMinAge();
            button.showError(this.getLocalizedString(2131951691, "benefit_contest_error_age").replace("{AGE}", ageText));
            this.trackBenefitContext();
            String trackedAge = this.offerDetails.getMinAge();
            AnalyticsTracker.trackFormError("min-age-contest", VirginApplication.instance.getSettings().getEnglishText(2131951691).replace("{AGE}", trackedAge), "benefit details");
            return;
         }
      }

      // Priority of the call to action: sign in, then account setup, then the offer's own redeem
      // text, then the contest or regular default.
      if (!((BaseActivity) this.getActivity()).isSignedIn()) {
         ctaText = this.getLocalizedString(2131951886, "general_sign_in_to_get_offer");
      } else if (((BaseActivity) this.getActivity()).isSignInRequired()) {
         ctaText = this.getLocalizedString(2131951885, "general_setup_account_to_get_offer");
      } else if (StringUtils.isNotEmpty(this.offerDetails.getRedeemCta())) {
         ctaText = this.offerDetails.getRedeemCta();
      } else if (this.contestType == 2) {
         ctaText = this.getLocalizedString(2131952212, "offer_details_contest_cta");
      } else {
         ctaText = this.getLocalizedString(2131952215, "offer_details_get_this_offer");
      }

      this.redemptionButton.showRedeemButton(ctaText);
   }

   /**
    * Opens a tapped offer: web view offers with a URL go to a browser through a VIEW intent,
    * offers with an active redeemed entry in offerIndices open with that entry's offer id and
    * promo code, and the rest open by offer id. Both activity launches pass the discover items,
    * the previous screen and the record's channel, or an empty string, as the source tag.
    */
   public final void openOffer(OfferDetails details, OfferRecord record, String source, List offers) {
      this.offerList = offers;
      RedeemedOffer redeemedOffer = this.offerIndices.findActive(details.getOfferId());
      if (details.isWebViewOffer() && StringUtils.isNotEmpty(details.getWebViewOfferUrl())) {
         Intent intent = new Intent("android.intent.action.VIEW");
         // Putting the session extra, even with a null binder, marks the intent as a Custom Tabs
         // request for browsers that support it; other browsers treat it as a plain VIEW.
         if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(extras);
         }

         intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
         intent.putExtras(new Bundle());
         intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
         Activity activity = this.getActivity();
         intent.setData(Uri.parse(details.getWebViewOfferUrl()));
         ContextCompat.startActivity(activity, intent, null);
      } else {
         ArrayList<OfferRecord> items = this.discoverItems;
         if (redeemedOffer != null) {
            Activity activity = this.getActivity();
            String sourceTag;
            if (record == null || !StringUtils.isNotEmpty(sourceTag = record.channel)) {
               sourceTag = "";
            }

            boolean highlighted = record != null && record.active;
            int screen = this.previousScreen;
            int requestCode = OfferDetailsActivity.NO_VALUE;
            OfferDetailsActivity.launch(activity, redeemedOffer.offerid, redeemedOffer.promocode, sourceTag, highlighted, true, source, "OfferDetailsFragment", null, items, screen);
         } else {
            Activity activity = this.getActivity();
            String detailsOfferId = details.getOfferId();
            String sourceTag;
            if (record == null || !StringUtils.isNotEmpty(sourceTag = record.channel)) {
               sourceTag = "";
            }

            OfferDetailsActivity.launchFromScreen(activity, detailsOfferId, sourceTag, record != null && record.active, source, "OfferDetailsFragment", null, items, this.previousScreen);
         }
      }
   }

   /**
    * Called for both the newly checked and the unchecked button; only the checked one acts,
    * mapping the how-it-works, overview and suggested button ids to sections 101, 100 and 102.
    */
   @OnCheckedChanged
   public void onRadioButtonCheckChanged(CompoundButton button, boolean checked) {
      if (checked) {
         switch(button.getId()) {
         case 2131362764:
            this.setSectionVisibility(101);
            ViewCompat.setStateDescription(this.rbtnSuggested, this.rbtnHowItWorks.getText().toString() + " " + this.getString(2131951643));
            break;
         case 2131362765:
            this.setSectionVisibility(100);
            ViewCompat.setStateDescription(this.rbtnSuggested, this.rbtnOverview.getText().toString() + " " + this.getString(2131951643));
            break;
         case 2131362766:
            this.setSectionVisibility(102);
            ViewCompat.setStateDescription(this.rbtnSuggested, this.rbtnSuggested.getText().toString() + " " + this.getString(2131951643));
            break;
         default:
         }
      }

   }

   /**
    * Refreshes the analytics benefit context from the current offer and the featured-area
    * argument; does nothing while the offer is unknown.
    */
   public final void trackBenefitContext() {
      OfferDetails details = this.offerDetails;
      if (details != null) {
         AnalyticsTracker.updateBenefitContext(details.getAnalyticsBenefitName(), this.offerDetails.getAnalyticsBenefitCategory(), this.offerDetails.getAnalyticsBenefitSubCategory(), this.getFeaturedArea());
      }

   }

   /**
    * Takes the data cache, event bus, strings and connectivity manager from the application
    * component, then reads the launch arguments. The arguments bundle must be present, since it is
    * read without a null check.
    */
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      AppComponent component = VirginApplication.getComponent(this.getActivity());
      this.dataCache = (DataCache)component.dataCacheProvider.get();
      GeolocationHelper offerService = (GeolocationHelper)component.offerServiceProvider.get();
      this.eventBus = (EventBus)component.eventBusProvider.get();
      this.strings = (LocalizedStrings)component.stringsProvider.get();
      this.connectivityManager = (ConnectivityManager)component.connectivityManagerProvider.get();
      StringUtils.isNotEmpty(this.strings.getGlobalCss());
      Bundle arguments = this.getArguments();
      // A discover list in the arguments seeds discoverItems, so onViewCreated skips loading it
      // from the cache.
      List allOffers = (List)arguments.getSerializable("all-offers-discover-list");
      ArrayList<OfferRecord> items = this.discoverItems;
      if (allOffers != null) {
         items.addAll(allOffers);
      }

      this.offerId = arguments.getString("offer-id");
      this.featuredArea = arguments.getString("featured-area");
      this.hasLocations = arguments.getBoolean("has-locations");
      this.fromScreen = arguments.getString("from-screen");
      this.previousScreen = arguments.getInt("previous-screen");
      this.shouldSendDetailsState = arguments.getBoolean("should-send-details-state");
      // For deep links the discover list is reloaded from the cache, and the activity finishes
      // when that non-empty list lacks the requested offer; an empty list leaves the screen open.
      if (arguments.getBoolean("IS_DEEP_LINK")) {
         this.loadDiscoverItems();
         items.isEmpty();
         items.size();
         if (!items.isEmpty()) {
            boolean found = false;

            for(int i = 0; i < items.size(); ++i) {
               if (((OfferRecord)items.get(i)).region.equals(this.offerId)) {
                  found = true;
               }
            }

            if (!found) {
               this.getActivity().finish();
            }
         }
      }

   }

   /**
    * Only inflates the layout; views are bound in onViewCreated.
    */
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(2131558553, container, false);
   }

   /**
    * Receives the cached offer map from the async load started in onResume. The isAdded check
    * drops results that arrive after the fragment left its activity. An offer with full data is
    * bound at once; a missing or partial entry starts a details request instead.
    */
   @Override
   public final void onDataLoaded(Object data) {
      OfferDetailsMap detailsMap = (OfferDetailsMap) data;
      if (this.isAdded()) {
         this.offerDetailsMap = detailsMap;
         this.offerDetails = detailsMap.get(this.offerId);
         Objects.toString(this.offerDetails);
         this.offerLoaded = true;
         OfferDetails details = this.offerDetails;
         if (details != null && !details.hasPartialData()) {
            this.bindOffer(this.offerDetails);
         } else {
            this.requestOfferDetails();
         }

         this.backButton.setOnClickListener(new ToolbarClickListener(this, 10));
      }
   }

   /**
    * A missing cache entry goes straight to the network request, which also shows the loading
    * state.
    */
   @Override
   public final void onDataMissing() {
      this.requestOfferDetails();
   }

   /**
    * Handles a tap on a suggested offer. Items flagged Y in extraB are locked: a non-blank extraL
    * message is shown in a dialog and nothing else happens. Without a connected network the
    * fragment navigates back and shows a snackbar.
    */
   @Override
   public final void onOfferSelected(OfferRecord item, String source, List offers) {
      this.offerList = offers;
      String lockedFlag = item.extraB;
      if (lockedFlag != null && lockedFlag.equals("Y")) {
         String lockedMessage = item.extraL;
         if (lockedMessage != null && !TextUtils.isEmpty(lockedMessage.trim())) {
            (new AlertDialog.Builder(this.getActivity(), 2132018296)).setMessage(item.extraL).setPositiveButton(this.getTranslation("onboard_wifi_error_password_dialog_button"), (android.content.DialogInterface.OnClickListener)null).show();
         }
      } else if (this.connectivityManager.getActiveNetworkInfo() != null && this.connectivityManager.getActiveNetworkInfo().isConnected()) {
         AnalyticsTracker2.trackEvent(this.getActivity(), "Home", "Home", "Offer Selected", item.region, this.dataCache);
         this.pendingSource = source;
         ArrayList tags = item.tags;
         // Tagged items open the list screen for their tags. Others open directly when full
         // details are cached, or else the item is kept in pendingOffer and awaitingDetails is set
         // while its details are requested and the host refreshed.
         if (tags != null && !tags.isEmpty()) {
            OfferDetailsListActivity.launch(this.getActivity(), item.tags, item.category, item.endDate, item.validUntil, source, "OfferDetailsActivity", null, this.discoverItems);
         } else {
            OfferDetailsMap detailsMap = this.offerDetailsMap;
            String itemOfferId = item.region;
            OfferDetails details = detailsMap.get(itemOfferId);
            if (details != null && !details.hasPartialData()) {
               this.openOffer(details, item, source, null);
            } else {
               this.awaitingDetails = true;
               this.pendingOffer = item;
               NetworkService.startGetOfferDetails(this.context, itemOfferId);
               this.refreshHost();
            }
         }
      } else {
         this.navigateBack();
         DialogFactory.makeSnackbar(this.getActivity(), this.rootLayout).show();
      }

   }

   /**
    * Paired with the registration in onResume, so the subscriber gets events only between resume
    * and pause.
    */
   @Override
   public final void onPause() {
      super.onPause();
      this.eventBus.unregister(this.eventSubscriber);
   }

   /**
    * Rebinds a known offer on every resume; only a resume before any data arrived starts the async
    * loads, with the map going to onDataLoaded and the indices to indicesListener.
    */
   @Override
   public final void onResume() {
      super.onResume();
      this.eventBus.register(this.eventSubscriber);
      OfferDetails details = this.offerDetails;
      if (details != null) {
         this.bindOffer(details);
      } else if (!this.offerLoaded) {
         this.dataCache.loadAsync(OfferDetailsMap.class, this);
         this.dataCache.loadAsync(OfferIndices.class, this.indicesListener);
      }

   }

   /**
    * ButterKnife binding comes first, since every bound view used below and in bindOffer is null
    * before it.
    */
   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      ButterKnife.bind(this, view);
      com.bumptech.glide.c_2.s(this.context, this.backButton, 3, null);
      com.bumptech.glide.c_2.s(this.context, this.findButton, 3, null);
      com.bumptech.glide.c_2.s(this.context, this.shareButton, 3, null);
      com.bumptech.glide.c_2.s(this.context, this.timeDeetsHeader, 2, null);
      com.bumptech.glide.c_2.s(this.context, this.rbtnOverview, 10, null);
      com.bumptech.glide.c_2.s(this.context, this.rbtnHowItWorks, 10, null);
      com.bumptech.glide.c_2.s(this.context, this.rbtnSuggested, 10, null);
      com.bumptech.glide.c_2.s(this.context, this.titleView, 2, null);
      // Sends a view-focused accessibility event, type 8, from the back button.
      this.backButton.sendAccessibilityEvent(8);
      this.helpButton.setBackground(ContextCompat.getDrawable(this.context, 2131099686));
      this.webButton.setBackground(ContextCompat.getDrawable(this.context, 2131099686));
      // Fills discoverItems from the cache when the arguments did not supply them.
      if (this.discoverItems.isEmpty()) {
         this.loadDiscoverItems();
      }

   }

   /**
    * Handles the redeem button tap. Account setup comes first, and a reached personal limit opens
    * the home benefits tab for this offer instead of redeeming. Contests, rewards flagged Y and
    * regular offers each follow their own path below; nothing happens while offerDetails is null.
    */
   @OnClick
   public void openPromoCode() {
      if (((OfferDetailsActivity) this.getActivity()).isSignInRequired()) {
         ((OfferDetailsActivity) this.getActivity()).requestAccountSetup(ActivityEvent.OFFER_REDEEM);
      } else if (this.offerDetails != null) {
         OfferDetails details = this.offerDetails;
         Objects.toString(details);
         if (this.limitReached) {
            Activity activity = this.getActivity();
            String detailsOfferId = this.offerDetails.getOfferId();
            activity.startActivity(HomeTabActivity.createIntent(activity).putExtra(".default_tab", HomeTab.BENEFITS).putExtra("offerid", detailsOfferId).putExtra("is-from-off-details", true));
         } else {
            this.offerDetails.getCategory();
            if (this.offerDetails.isContest()) {
               this.offerDetails.getCategory();
               // Play-to-win contests resend a game redemption when redeemRequested is set,
               // request details for pendingOfferId when an eligibility response was stored, and
               // otherwise open the game result screen; the return keeps them out of the
               // form-field count.
               if ("PLAY TO WIN".equals(this.offerDetails.getCategory())) {
                  if (this.redeemRequested) {
                     this.refreshHost();
                     HashMap<String, String> params = new HashMap<>();
                     params.put("IsGameOffer", "Y");
                     params.put("isparentgameoffer", "Y");
                     params.put("isSubsequentAttempt", "Y");
                     NetworkService.startRedeemOffer(this.getActivity(), this.offerDetails, params);
                     this.offerDetails.getCategory();
                  } else if (this.eligibilityResponse != null) {
                     this.requestSent = true;
                     NetworkService.startGetOfferDetails(UAirship.a(), this.pendingOfferId);
                  } else {
                     Objects.toString(this.offerDetails);
                     GameFinalStateActivity.start(this.getActivity(), this.offerDetails, this.gameSource);
                  }

                  return;
               }

               // Other contests count required form fields that are not in the translated ignore
               // list and have non-empty copy. The list is lowercased and split on |, while field
               // names are compared as given, so only lowercase keys match it. Example: list
               // "Email|Phone" with fields email and postal, copy only for postal, gives a count
               // of 1.
               List ignoredFields = Arrays.asList(this.strings.getTranslation("form_field_ignore_list").toLowerCase(Locale.ROOT).split("\\|"));
               int fieldCount = 0;

               for (String field : this.offerDetails.getRequiredFormFields().keySet()) {
                  if (!ignoredFields.contains(field) && StringUtils.isNotEmpty(this.offerDetails.getFieldCopy(field.toLowerCase()))) {
                     fieldCount++;
                  }
               }

               // At least one such field opens the contest entry screen; a count of zero leaves
               // the tap without effect.
               if (fieldCount > 0) {
                  Activity activity = this.getActivity();
                  OfferDetails contestDetails = this.offerDetails;
                  boolean withLocations = this.hasLocations;
                  String area = this.getFeaturedArea();
                  int screen = this.previousScreen;
                  int defaultScreen = EnterContestActivity.DEFAULT_SCREEN;
                  activity.startActivity((new Intent(activity, EnterContestActivity.class)).putExtra("offer-id", contestDetails.getOfferId()).putExtra("has-locations-intent", withLocations).putExtra("featured-area", area).putExtra("previous-screen", screen));
               }
            } else if (this.offerDetails.getMaIsBralaTecReward().equals("Y")) {
               // Rewards with a question id that do not require the skill-testing question open
               // the gift form when they have fields, or the game result screen when they have
               // none; every other reward goes straight to the game result screen.
               ApiOfferDetails apiDetails = this.offerDetails.apiDetails;
               if (!apiDetails.isRequiredSkillTestingQuestion && !apiDetails.questionid.isEmpty()) {
                  if (this.offerDetails.apiDetails.fields.isEmpty()) {
                     GameFinalStateActivity.start(this.getActivity(), this.offerDetails, this.gameSource);
                  } else {
                     Intent intent = new Intent(this.getActivity(), PhysicalGiftFormActivity.class);
                     intent.putExtra("offer-id", this.offerDetails.getOfferId());
                     this.startActivity(intent);
                  }
               } else {
                  GameFinalStateActivity.start(this.getActivity(), this.offerDetails, this.gameSource);
               }
            } else {
               // Regular offers track the promo-code action, show the host's loading state and
               // start a redemption with no extra parameters.
               AnalyticsTracker2.trackEvent(this.getActivity(), "Offer Details", "Offer Actions", "Get Promo Code", null, this.dataCache);
               ((BaseActivity) this.getActivity()).showLoading();
               NetworkService.startRedeemOffer(this.getActivity(), this.offerDetails, new HashMap<>());
            }
         }
      }

   }

   /**
    * Tracks the share under the contest or offer analytics category, then starts the intent built
    * by ShareIntentBuilder; nothing happens while the offer is unknown.
    */
   @OnClick
   public void openShare() {
      OfferDetails details = this.offerDetails;
      if (details != null) {
         if (details.isContest()) {
            AnalyticsTracker2.trackEvent(this.getActivity(), "Contest Details", "Enter Contest", "Share", null, this.dataCache);
         } else {
            AnalyticsTracker2.trackEvent(this.getActivity(), "Offer Details", "Offer Actions", "Share", null, this.dataCache);
         }

         AnalyticsTracker.trackBenefitShare(this.offerDetails, this.getFeaturedArea(), this.fromScreen);
         Intent shareIntent = (new ShareIntentBuilder(this.strings, this.offerDetails, 20, false)).build(this.getActivity());
         this.startActivity(shareIntent);
      }

   }

   /**
    * Starts a network load of this offer's details and shows the loading state, only with a
    * non-empty offer id and only while refreshRequested is still false.
    */
   public final void requestOfferDetails() {
      if (StringUtils.isNotEmpty(this.offerId) && !this.refreshRequested) {
         this.refreshRequested = true;
         NetworkService.startGetOfferDetails(this.getActivity().getApplicationContext(), this.offerId);
         ((BaseActivity) this.getActivity()).showLoading();
      }

   }

   /**
    * Shows a labelled button that opens the URL through OfferClickListener with the value 1, or
    * hides it when the label or the URL is empty.
    */
   public final void setupButton(OfferDetailsButton button, String url, String label) {
      if (StringUtils.isNotEmpty(label)) {
         button.setText(label);
         if (StringUtils.isNotEmpty(url)) {
            button.setOnClickListener(new OfferClickListener(this, url, 1));
         } else {
            button.setVisibility(View.GONE);
         }
      } else {
         button.setVisibility(View.GONE);
      }

   }

   /**
    * Reads the featured area from the arguments on each call, so a value bindOffer stores in the
    * featuredArea field does not change analytics.
    */
   public final String getFeaturedArea() {
      return this.getArguments().getString("featured-area");
   }

   /**
    * Replaces discoverItems with the cached DiscoverItemsList, keeping the current contents when
    * the cache or the list is unavailable.
    */
   public final void loadDiscoverItems() {
      DataCache cache = this.dataCache;
      if (cache != null) {
         DiscoverItemsList list = (DiscoverItemsList) cache.getCached(DiscoverItemsList.class);
         if (list != null) {
            // Clearing and refilling happen under the list's own lock, so code that also
            // synchronizes on it never sees a half-filled list.
            synchronized (this.discoverItems) {
               if (!this.discoverItems.isEmpty()) {
                  this.discoverItems.clear();
               }

               this.discoverItems.addAll(list);
            }
         }
      }
   }
}
