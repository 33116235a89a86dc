/*
 * Shows the result of redeeming one offer or entering one contest: title, image, subtitle, expiry,
 * three tabbed sections, action buttons, and the code as plain text, a gift-card button or a
 * generated barcode. onCreate reads the launch arguments and app services, onViewCreated binds the
 * views and copies cached discover records into allOffers, and onResume registers the event
 * subscriber and asks dataCache for OfferDetailsMap and OfferIndices. onDataLoaded picks this
 * offer's details by offerId and calls bindOffer in contest or offer mode, which also builds the
 * suggested-offers list from allOffers. A tapped suggestion comes back through onOfferSelected,
 * which either opens it through openOffer or requests its details and parks it in pendingLoad and
 * pendingOffer.
 */
package ca.dalnevan.mybenefits.brataDex;

import androidx.core.view.ViewCompat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.journeyapps.barcodescanner.BarcodeEncoder;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.base.ObservableScrollView;
import ca.dalnevan.mybenefits.home.AllOffersActivity;
import ca.dalnevan.mybenefits.home.HomeTabActivity;
import ca.dalnevan.mybenefits.home.list.viewholder.category.SuggestedOffersAdapter;
import ca.dalnevan.mybenefits.models.DiscoverItemsList;
import ca.dalnevan.mybenefits.models.OfferDetails;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.models.OfferIndices;
import ca.dalnevan.mybenefits.models.RedeemedOffer;
import ca.dalnevan.mybenefits.models.Translation;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsActivity;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsListActivity;
import ca.dalnevan.mybenefits.regionalisation.FilterResultsActivity;
import ca.dalnevan.mybenefits.views.OfferDetailsButton;

import app.dialog.ViewClickListener;

import com.google.android.gms.maps.model.LatLng;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import app.common.DialogFactory;
import app.events.EventBus;
import formatting.OfferFormatter;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import listeners.ItemActionHandler;
import app.offers.ClickHandler;
import app.offers.OfferRecord;
import app.offers.ResultConsumer;
import app.promocode.BenefitClickListener;
import app.promocode.PromoEventSubscriber;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import location.GeolocationHelper;
import share.ShareIntentBuilder;
import app.shared.AnalyticsTracker;
import app.shared.AnalyticsTracker2;
import app.shared.AppComponent;
import app.shared.BaseFragment;
import app.shared.CategoryImageLoader;
import app.shared.DataCache;
import app.shared.DataCallback;
import app.shared.ImageOption;
import app.shared.LocalizedStrings;
import listeners.ToolbarClickListener;
import util.StringUtils;

/**
 * Implements DataCallback so dataCache can hand the loaded OfferDetailsMap to onDataLoaded, or
 * call onDataMissing. It implements ItemActionHandler, whose onOfferSelected takes a chosen
 * OfferRecord; the suggestions adapter is given this fragment at the end of bindOffer.
 */
public class PromoCodeFragment extends BaseFragment implements DataCallback, ItemActionHandler
{
    /**
     * onDataLoaded passes only OFFER_MODE or CONTEST_MODE to bindOffer. With any other value,
     * including this 0, the promo-code part of bindOffer runs neither the contest branch nor the
     * offer branch, but the rest of the binding still runs.
     */
    public static final int DEFAULT_MODE = 0;
    private static final int OFFER_MODE = 1;
    private static final int CONTEST_MODE = 2;

    /**
     * Holds the gift-card button text in both languages, built in onCreate from two arguments;
     * bindOffer shows its getDisplayString and falls back to the get_gift_card resource when that
     * is empty.
     */
    public Translation buttonTranslation;
    /**
     * onClickGetGiftCard opens this URL when the language is "en", and giftCardUrlFr for any other
     * language.
     */
    public String uniqueOfferUrl;
    public String giftCardUrlFr;
    /**
     * Exactly "Y" selects the gift-card layout in bindOffer. It takes precedence over barcodeFlag.
     */
    public String displayUniqueUrlFlag;
    /**
     * Names the barcode format ("AZTEC", "PDF_417", "QR_CODE"); any other value, null included,
     * produces CODE_128. It is used only when barcodeFlag is "Y".
     */
    public String barcodeValue;
    public String barcodeFlag;
    /**
     * The email icon is made visible only when both this and couponCode are non-empty.
     */
    public String bprmId;
    /**
     * Drives the analytics calls in onDataLoaded. bindOffer reads the same argument again through
     * getFromScreen.
     */
    public String fromScreen;
    public String couponCode;
    /**
     * Read with getInt, so it is 0 when the argument is absent. In onBackButtonClicked, 0 falls
     * into the default branch, which finishes the activity.
     */
    public int previousScreen;
    /**
     * Records the mode last passed to bindOffer.
     */
    public int displayState;
    /**
     * Set in onDataLoaded. onOfferSelected and the suggestion fallback in bindOffer look offers up
     * in it, so those paths need a completed load first.
     */
    public OfferDetailsMap offerDetailsMap;
    public OfferIndices offerIndices;
    /**
     * Details of the offer being shown, looked up by offerId. The click handlers and bindOffer
     * dereference it without a null check, so they depend on onDataLoaded having found the offer.
     */
    public OfferDetails offerDetails;
    public String offerId;
    public String featuredArea;
    public DataCache dataCache;
    public LocalizedStrings userSession;
    public EventBus eventBus;
    public CategoryImageLoader imageLoader;
    public ConnectivityManager connectivityManager;
    public String listingTag;
    /**
     * Filled in onViewCreated from the cached DiscoverItemsList, searched by bindOffer to build
     * suggestions, and passed to the activities started from onOfferSelected and openOffer. It is
     * final, so it is cleared and refilled in place, under its own lock, rather than replaced.
     */
    public final ArrayList<OfferRecord> allOffers = new ArrayList<>();
    public SuggestedOffersAdapter suggestionsAdapter;
    /**
     * Set together with pendingOffer when a chosen suggestion has no full details yet and a
     * network fetch has been started for it.
     */
    public boolean pendingLoad;
    public OfferRecord pendingOffer = null;
    /**
     * Registered on eventBus in onResume and unregistered in onPause, so it only receives events
     * while the fragment is resumed.
     */
    public final PromoEventSubscriber offerListener = new PromoEventSubscriber(this);
    /**
     * Becomes true after the first onDataLoaded, whether or not the offer was found. From then on
     * onResume stops requesting OfferDetailsMap.
     */
    public boolean offersLoaded = false;
    /**
     * Receives the OfferIndices load that onResume starts on every resume.
     */
    public final ResultConsumer offersCallback = new ResultConsumer(this, 6);

    /**
     * ButterKnife fills these in onViewCreated. They are null until then, so no binding code may
     * run earlier.
     */
    @BindView(R.id.backBtn) ImageView backBtn;
    @BindView(R.id.root_layout) ConstraintLayout rootLayout;
    @BindView(R.id.scroll_view) ObservableScrollView scrollView;
    @BindView(R.id.title_view) TextView titleView;
    @BindView(R.id.subtitle_view) TextView subtitleView;
    @BindView(R.id.expiry_view) TextView expiryView;
    @BindView(R.id.web_button) OfferDetailsButton webButton;
    @BindView(R.id.more_info_button) OfferDetailsButton moreInfoButton;
    @BindView(R.id.help_button) OfferDetailsButton helpButton;
    @BindView(R.id.find_button) View findButton;
    @BindView(R.id.share_icon) View shareButton;
    @BindView(R.id.email_icon) View emailButton;
    @BindView(R.id.code_view) TextView codeView;
    @BindView(R.id.offer_dynamic_text) TextView offer_dynamic_text;
    @BindView(R.id.rbtngOfferDetails) RadioGroup rbtngOfferDetails;
    @BindView(R.id.rbtnOverview) RadioButton rbtnOverview;
    @BindView(R.id.rbtnHowItWorks) RadioButton rbtnHowItWorks;
    @BindView(R.id.rbtnSuggested) RadioButton rbtnSuggested;
    @BindView(R.id.overview_webview) WebView timeDeetsWebView;
    @BindView(R.id.info_webview) WebView deetsWebView;
    @BindView(R.id.legal_webview) WebView legalWebView;
    @BindView(R.id.promo_label) TextView promoLabel;
    @BindView(R.id.promo_sublabel) TextView promoSubLabel;
    @BindView(R.id.share_buttons_container) ConstraintLayout shareButtonsContainer;
    @BindView(R.id.promo_button_container) LinearLayout promoButtonContainer;
    @BindView(R.id.legal_container) LinearLayout legalContainer;
    @BindView(R.id.time_header) TextView timeDeetsHeader;
    @BindView(R.id.time_container) LinearLayout timeDeetsContainer;
    @BindView(R.id.deets_header) TextView deetsHeader;
    @BindView(R.id.deets_container) LinearLayout deetsContainer;
    @BindView(R.id.suggested_offers_container) LinearLayout suggestedOffersContainer;
    @BindView(R.id.suggested_recyclerview) RecyclerView suggestionRecyclerView;
    @BindView(R.id.legal_header) TextView legalHeader;
    @BindView(R.id.img_promo_code) ImageView imgvPromoCode;
    @BindView(R.id.acivity_backgroungImage) ImageView backgroundView;
    /**
     * Shown, with the suggested tab and the background image hidden, when the offer's
     * getMaIsBralaTecReward is "Y".
     */
    @BindView(R.id.ly_contest_winner) RelativeLayout bralaTecLayout;
    @BindView(R.id.ly_gift_card) LinearLayout lnrlGiftCard;
    @BindView(R.id.txt_gitf_card_title) TextView txtvGiftCardTitle;
    @BindView(R.id.wv_gift_card_description) WebView webvGiftCardDescription;
    @BindView(R.id.frml_gift_card) FrameLayout frmlGiftCardContainer;
    @BindView(R.id.btn_get_gift_card)
    Button btnGetGiftCard;

    @BindView(R.id.contest_intro_label) TextView contestIntroLabel;
    @BindView(R.id.contest_msg_label) TextView contestMsgLabel;
    @BindView(R.id.contest_city_label) TextView contestCityLabel;

    /**
     * Used as the drawable of the horizontal divider between suggested-offer items.
     */
    @BindDrawable(R.drawable.benefit_divider)
    Drawable dividerDrawable;

    @OnClick
    public void onBackButtonClicked()
    {
        // Maps the stored previousScreen to a navigation target. 1 goes home, 3 opens the nearby
        // view, and 4, 6 and 7 start AllOffersActivity, OfferDetailsListActivity and
        // FilterResultsActivity on top of this activity without finishing it. 5, and any unlisted
        // value such as 0 or 2, finish the activity.
        switch (previousScreen)
        {
            default:
                getActivity().finish();
                break;
            case 1:
                HomeTabActivity.startHome(getActivity());
                break;
            case 3:
            {
                LatLng location;
                Activity activity = getActivity();

                try
                {
                    // Splitting this fixed literal on "," leaves " -105.750596" with a leading
                    // space. Double.parseDouble ignores surrounding whitespace, so both parts
                    // parse and a LatLng is built.
                    final String coordinates = "55.585901, -105.750596";
                    String[] split = coordinates.split(",");
                    double latitude = Double.parseDouble(split[0]);
                    double longitude = Double.parseDouble(split[1]);
                    location = new LatLng(latitude, longitude);
                }
                catch (Exception e)
                {
                    // When parsing fails, the nearby view is opened with a null location instead.
                    location = null;
                }
                // Only the activity, the final flag (false) and the location are passed; every
                // other argument is null.
                HomeTabActivity.openNearby(activity, null, null, null, null, null, false, location);
                break;
            }
            case 4:
            {
                Intent intent = new Intent(getActivity(), AllOffersActivity.class);
                getActivity().startActivity(intent);
                break;
            }
            case 5:
                getActivity().finish();
                break;
            case 6:
            {
                Intent intent = new Intent(getActivity(), OfferDetailsListActivity.class);
                getActivity().startActivity(intent);
                break;
            }
            case 7:
            {
                Intent intent = new Intent(getActivity(), FilterResultsActivity.class);
                getActivity().startActivity(intent);
                break;
            }
        }
    }


    @OnClick
    public void openShare()
    {
        // Picks the analytics category from isContest: "Contest Details"/"Enter Contest" for
        // contests, "Offer Details"/"Offer Actions" otherwise. Both record a "Share" action.
        if (!this.offerDetails.isContest())
        {
            AnalyticsTracker2.trackEvent(getActivity(), "Offer Details", "Offer Actions", "Share", null, this.dataCache);
        }
        else
        {
            AnalyticsTracker2.trackEvent(getActivity(), "Contest Details", "Enter Contest", "Share", null, this.dataCache);
        }
        AnalyticsTracker.trackBenefitShare(this.offerDetails, getArguments().getString("featured-area"), this.fromScreen);
        // The share intent is built from the localized strings and the offer details, with the
        // fixed arguments 20 and false.
        startActivity(new ShareIntentBuilder(this.userSession, this.offerDetails, 20, false).build(getActivity()));
    }

    @OnClick
    public void onClickGetGiftCard()
    {
        String getGiftCardUrl = null;
        // Any language other than "en" uses the French URL, so there is no separate fallback for a
        // third language.
        if (Translation.getLanguage().equals("en"))
        {
            getGiftCardUrl = uniqueOfferUrl;
        }
        else
        {
            getGiftCardUrl = giftCardUrlFr;
        }

        // With a null or empty URL the tap does nothing.
        if (StringUtils.isNotEmpty(getGiftCardUrl))
        {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            // A fresh Intent has no extras, so this branch runs and stores a null binder under the
            // Custom Tabs session key. That marks the view intent as a Custom Tabs request that
            // has no session.
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION"))
            {
                final Bundle extras2 = new Bundle();
                extras2.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(extras2);
            }

            // Enables instant apps, adds an empty extras bundle and sets the share state to 0
            // before the URL is set as data and the browser is started.
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            intent.putExtras(new Bundle());
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            ContextCompat.startActivity(this.getActivity(), intent.setData(Uri.parse(getGiftCardUrl)), null);
        }
    }

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Services come from the application component. Each get() result is cast to its concrete
        // type before being stored.
        AppComponent component = VirginApplication.getComponent(getActivity());
        this.dataCache = (DataCache) component.dataCache.get();
        this.userSession = (LocalizedStrings) component.localizedStrings.get();
        GeolocationHelper offerService = (GeolocationHelper) component.offerService.get();
        this.eventBus = (EventBus) component.eventBus.get();
        this.imageLoader = (CategoryImageLoader) component.categoryImageLoader.get();

        StringUtils.isNotEmpty(this.userSession.getGlobalCss());

        // Every value below comes from the fragment arguments, so getArguments() must not be null.
        // String arguments that are missing become null; previous-screen becomes 0.
        this.offerId = getArguments().getString("offer-id");
        this.previousScreen = getArguments().getInt("previous-screen");
        this.couponCode = getArguments().getString("coupon-code");

        this.uniqueOfferUrl = getArguments().getString("uniqueofferurl");
        this.giftCardUrlFr = getArguments().getString("uniqueofferurlcfr");
        this.displayUniqueUrlFlag = getArguments().getString("displayuniqueurlflag");
        this.barcodeValue = getArguments().getString("barcodevalue");
        this.barcodeFlag = getArguments().getString("barcodeflag");
        String buttonTextEng = getArguments().getString("uniqueurlbuttontexteng");
        String buttonTextCFr = getArguments().getString("uniqueurlbuttontextcfr");
        // Pairs the English and Canadian-French gift-card button texts so that getDisplayString
        // can choose one for the current language.
        buttonTranslation = new Translation();
        buttonTranslation.cfr = buttonTextCFr;
        buttonTranslation.eng = buttonTextEng;
        this.bprmId = getArguments().getString("bprm-id");
        this.fromScreen = getArguments().getString("from-screen");
        this.featuredArea = getArguments().getString("featured-area");
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState)
    {
        // Only inflates the layout. View binding happens in onViewCreated.
        return inflater.inflate(R.layout.fragment_promo_code, container, false);
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        // Balances the register call in onResume.
        this.eventBus.unregister(this.offerListener);
    }

    @OnCheckedChanged({R.id.rbtnOverview, R.id.rbtnHowItWorks, R.id.rbtnSuggested})
    public void onRadioButtonCheckChanged(final CompoundButton button, final boolean checked)
    {
        if (checked)
        {
            // Maps each tab to the section id used by showSection: Overview to 100, How It Works
            // to 101, Suggested to 102. Each case also sets the state description of rbtnSuggested
            // to the checked tab's label followed by the avid20_accessForTab string.
            switch (button.getId())
            {
                case R.id.rbtnHowItWorks:
                    showSection(101);
                    ViewCompat.setStateDescription(rbtnSuggested, rbtnHowItWorks.getText().toString() + " " + getString(R.string.avid20_accessForTab));
                    break;
                case R.id.rbtnOverview:
                    showSection(100);
                    ViewCompat.setStateDescription(rbtnSuggested, rbtnOverview.getText().toString() + " " + getString(R.string.avid20_accessForTab));
                    break;
                case R.id.rbtnSuggested:
                    showSection(102);
                    ViewCompat.setStateDescription(rbtnSuggested, rbtnSuggested.getText().toString() + " " + getString(R.string.avid20_accessForTab));
                    break;
            }
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Registers before the loads below are started.
        this.eventBus.register(this.offerListener);
        // Load the updated data, if it's available.
        if (!this.offersLoaded)
        {
            // Passes this fragment as the callback, so the result arrives in onDataLoaded or
            // onDataMissing. Once offersLoaded is true, later resumes keep the details already
            // bound.
            this.dataCache.loadAsync(OfferDetailsMap.class, this);
        }

        if (this.dataCache != null)
        {
            // The OfferIndices result goes to offersCallback, not to onDataLoaded.
            this.dataCache.loadAsync(OfferIndices.class, this.offersCallback);
        }
    }

    @Override
    public final void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any use of the @BindView fields or the @OnClick and @OnCheckedChanged
        // handlers.
        ButterKnife.bind(this, view);

        // Kept for the connectivity check in onOfferSelected.
        this.connectivityManager = VirginApplication.getComponent(getActivity().getApplicationContext()).getConnectivityManager();

        // Buttons and icons are passed to this call with argument 3; headers and title labels are
        // passed with argument 2.
        com.bumptech.glide.c_2.s(this.context, this.btnGetGiftCard, 3, null);
        com.bumptech.glide.c_2.s(this.context, this.findButton, 3, null);
        com.bumptech.glide.c_2.s(this.context, this.shareButton, 3, null);
        com.bumptech.glide.c_2.s(this.context, this.emailButton, 3, null);
        com.bumptech.glide.c_2.s(this.context, this.timeDeetsHeader, 2, null);
        com.bumptech.glide.c_2.s(this.context, this.deetsHeader, 2, null);
        com.bumptech.glide.c_2.s(this.context, this.legalHeader, 2, null);
        com.bumptech.glide.c_2.s(this.context, this.titleView, 2, null);
        com.bumptech.glide.c_2.s(this.context, this.txtvGiftCardTitle, 2, null);
        com.bumptech.glide.c_2.s(this.context, this.promoLabel, 2, null);
        // Trigger accessibility event to focus on the backBtn
        backBtn.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

        if (this.dataCache != null)
        {
            // The cached list is added straight into allOffers, so it is a collection of
            // OfferRecord. When nothing is cached, allOffers keeps whatever it held before and
            // suggestions can only come from that.
            DiscoverItemsList cached = (DiscoverItemsList) this.dataCache.getCached(DiscoverItemsList.class);
            if (cached != null && this.allOffers != null)
            {
                synchronized (this.allOffers)
                {
                    // The fragment instance can outlive its view, and allOffers is final, so
                    // clearing it before the copy stops a recreated view from doubling the
                    // records.
                    if (this.allOffers.size() > 0)
                    {
                        this.allOffers.clear();
                    }
                    this.allOffers.addAll(cached);
                }
            }
        }
    }

    @Override
    public final void onDataLoaded(@NonNull final Object object)
    {
        OfferDetailsMap results = (OfferDetailsMap) object;
        // Results that arrive after the fragment is detached are dropped before any state is
        // changed.
        if (!this.isAdded()) return;
        this.offerDetailsMap = results;
        // When offerId is not in the map, offerDetails becomes null and nothing is bound.
        // offersLoaded is still set below, so onResume will not ask again.
        this.offerDetails = results.get(this.offerId);
        this.offersLoaded = true; // Record that we have fresh data.

        if (this.offerDetails != null)
        {
            String featured_area = getArguments().getString("featured-area");
            AnalyticsTracker.updateBenefitContext(this.offerDetails.getAnalyticsBenefitName(), this.offerDetails.getAnalyticsBenefitCategory(), this.offerDetails.getAnalyticsBenefitSubCategory(), featured_area);

            // Tracks a redemption-success interaction by origin: "HomeFragment" as benefit
            // details, "MAP", "LIST" and "NoNearbyResultsView" as nearby benefit details, and
            // "EnterContestActivity" as entering a contest. Any other value tracks nothing here.
            if (this.fromScreen != null)
            {
                if (this.fromScreen.equals("HomeFragment"))
                {
                    AnalyticsTracker.trackInteraction("redemption success", "benefit details");
                }
                else if (this.fromScreen.equals("MAP"))
                {
                    AnalyticsTracker.trackInteraction("redemption success", "nearby", "benefit details");
                }
                else if (this.fromScreen.equals("LIST"))
                {
                    AnalyticsTracker.trackInteraction("redemption success", "nearby", "benefit details");
                }
                else if (this.fromScreen.equals("NoNearbyResultsView"))
                {
                    AnalyticsTracker.trackInteraction("redemption success", "nearby", "benefit details");
                }
                else if (this.fromScreen.equals("EnterContestActivity"))
                {
                    AnalyticsTracker.trackInteraction("redemption success", "entering contest");
                }
            }

            // Contests bind in CONTEST_MODE. Every other offer binds in OFFER_MODE, after the
            // reward layout has been applied when applicable.
            if (this.offerDetails.isContest())
            {
                bindOffer(PromoCodeFragment.CONTEST_MODE);
            }
            else
            {
                // equals is called on the returned value, so getMaIsBralaTecReward must not return
                // null for a non-contest offer.
                if (this.offerDetails.getMaIsBralaTecReward().equals("Y"))
                {
                    bralaTecLayout.setVisibility(View.VISIBLE);
                    rbtnSuggested.setVisibility(View.GONE);
                    backgroundView.setVisibility(View.GONE);
                    // The dynamic image text replaces the layout text only when it is non-empty.
                    if (StringUtils.isNotEmpty(this.offerDetails.getMaGameDynamicTextOnImage()))
                    {
                        offer_dynamic_text.setText(this.offerDetails.getMaGameDynamicTextOnImage());
                    }

                }
                bindOffer(PromoCodeFragment.OFFER_MODE);
            }
        }
    }

    @Override
    public final void onDataMissing()
    {
    }

    public final String getFromScreen()
    {
        // Reads the argument again on each call rather than returning the fromScreen field; both
        // come from the same "from-screen" key.
        return getArguments().getString("from-screen");
    }

    /**
     * Decides visibility from text first. With empty text the button is hidden. With text but no
     * URL the text is set and the button is still hidden. With both, a ClickHandler built with
     * code 5 and the URL is attached. For example, text "Learn more" with URL null gives a hidden
     * button.
     */
    public final void setupButton(final OfferDetailsButton button, final String url, final String text)
    {
        if (StringUtils.isNotEmpty(text))
        {
            button.setText(text);

            if (StringUtils.isNotEmpty(url))
            {
                button.setOnClickListener(new ClickHandler(5,this,url));
            }
            else
            {
                button.setVisibility(View.GONE);
            }
        }
        else
        {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps a non-empty HTML fragment in a fixed page with a viewport meta tag and inline styles,
     * and loads it into the WebView. For empty input, justText true hides only the WebView and
     * false hides the whole container. The gift-card call uses true, so the gift-card layout stays
     * visible without a description.
     */
    public static void loadDescription(String desc, WebView view, View container, boolean justText)
    {
        if (StringUtils.isNotEmpty(desc))
        {
            // JavaScript is enabled before the content is loaded.
            view.getSettings().setJavaScriptEnabled(true);
            // desc is inserted into the body as raw HTML, so any markup in the offer text is
            // rendered.
            desc = "<!DOCTYPE html><html><head><meta name=\\\"viewport\\\" content=\\\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0\\\"/><style> @font-face {font-family: 'Poppins';\n" +
                    "            src: url('font/poppins_regular.ttf');} #font { font-family: 'Poppins'} body { background-color: #ffffff; color: #131c35; font-family:'Poppins'; padding: 0px; margin: 0; font-size: 16px; line-height: 1.7;} b, strong { color: #131c35; } ul { color: #4E4AE4; list-style-type: disc; padding: 0; margin: 0; } p, li { color: #131c35; margin-bottom: 0px; margin-top: 12px; margin-left: 0px; } li { margin-left: 20px; } a:link { color: #4e4ae4; text-decoration: underline; font-weight: bold; } a:visited { color: #4e4ae4; } img { margin: 0 auto; } } </style><link href=\\\"https://fonts.googleapis.com/css2?family=Poppins&display=swap\\\" rel=\\\"stylesheet\\\"></head><body>" +
                    desc +
                    "</body></html>";

            // With the android_res base URL, the relative font URL in the style resolves against
            // the app's resources.
            view.loadDataWithBaseURL("file:///android_res/", desc, "text/html", "UTF-8", null);
        }
        else if (justText)
        {
            view.setVisibility(View.GONE);
        }
        else
        {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * An empty text leaves the label from the layout in place.
     */
    public static void setRadioText(RadioButton button, String text)
    {
        if (StringUtils.isNotEmpty(text))
        {
            button.setText(StringUtils.toDisplayText(text));
        }
    }

    /**
     * Section 100 shows both description containers plus the share and promo button rows. Section
     * 101 shows the legal container plus those two rows. Section 102 shows only the suggested
     * offers and hides the share and promo rows as well. Any other id changes nothing.
     */
    public final void showSection(final int id)
    {
        switch (id)
        {
            case 100:
                timeDeetsContainer.setVisibility(View.VISIBLE);
                deetsContainer.setVisibility(View.VISIBLE);
                shareButtonsContainer.setVisibility(View.VISIBLE);
                promoButtonContainer.setVisibility(View.VISIBLE);
                legalContainer.setVisibility(View.GONE);
                suggestedOffersContainer.setVisibility(View.GONE);
                break;
            case 101:
                legalContainer.setVisibility(View.VISIBLE);
                shareButtonsContainer.setVisibility(View.VISIBLE);
                promoButtonContainer.setVisibility(View.VISIBLE);
                suggestedOffersContainer.setVisibility(View.GONE);
                timeDeetsContainer.setVisibility(View.GONE);
                deetsContainer.setVisibility(View.GONE);
                break;
            case 102:
                suggestedOffersContainer.setVisibility(View.VISIBLE);
                shareButtonsContainer.setVisibility(View.GONE);
                timeDeetsContainer.setVisibility(View.GONE);
                deetsContainer.setVisibility(View.GONE);
                legalContainer.setVisibility(View.GONE);
                promoButtonContainer.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Needs offerDetails to be set and the views to be bound. onDataLoaded calls it only after
     * both, but the method is public.
     */
    public final void bindOffer(int mode)
    {
        this.displayState = mode;
        this.offerDetails.toString();


        // Title
        if (StringUtils.isNotEmpty(this.offerDetails.getVmMaClaimedOfferHdrTitle()))
        {
            // Prefers the claimed-offer header title and falls back to the plain title.
            titleView.setText(this.offerDetails.getVmMaClaimedOfferHdrTitle());
        }
        else
        {
            titleView.setText(this.offerDetails.getTitle());
        }

        // The background changes only when the offer has an image URL. Non-contest offers with a
        // promo-code image load that image through Glide, with the placeholder shown both while
        // loading and on error. Every other case loads the category image by category key,
        // center-cropped and without a placeholder.
        if (StringUtils.isNotEmpty(this.offerDetails.getImageUrl()))
        {
            if (!this.offerDetails.isContest() && StringUtils.isNotEmpty(this.offerDetails.getPromoCodeImage()))
            {
                Glide.with(backgroundView)
                        .load(this.offerDetails.getPromoCodeImage())
                        .apply(new RequestOptions().fitCenter()
                                .placeholder(R.drawable.promo_benefit_placeholder)
                                .error(R.drawable.promo_benefit_placeholder))
                        .into(backgroundView);
            }
            else
            {
                this.imageLoader.loadCategoryImage(backgroundView, this.offerDetails.getCategoryKey(), new ImageOption[]{ImageOption.CENTER_CROP, ImageOption.FIT, ImageOption.NO_PLACEHOLDER});
            }
        }

        // Subtitle
        final String subtitle;
        // The "PLAY TO WIN" category takes a fixed resource string instead of the formatter's
        // subtitle.
        if ("PLAY TO WIN".equals(this.offerDetails.getCategory()))
        {
            subtitle = this.context.getString(2131952612);
        }
        else
        {
            subtitle = OfferFormatter.getSubtitle(this.offerDetails);
        }
        // The offer-type text wins over the computed subtitle when present. Visibility, however,
        // follows the computed subtitle: with type text "X" and an empty subtitle, the view is
        // hidden.
        if (StringUtils.isNotEmpty(this.offerDetails.getVmMaOfferTypeText()))
        {
            this.subtitleView.setText(this.offerDetails.getVmMaOfferTypeText());
        }
        else
        {
            this.subtitleView.setText(subtitle);
        }
        this.subtitleView.setVisibility(StringUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);

        // Expiry
        final String expiry = OfferFormatter.getExpiryText(this.offerDetails, true);
        // The text is trimmed before the check, so an expiry made only of spaces hides the view.
        // The formatter's result must not be null.
        if (StringUtils.isNotEmpty(expiry.trim()))
        {
            this.expiryView.setText(expiry);
            this.expiryView.setTextColor(ContextCompat.getColor(this.getActivity(), 2131099678));
        }
        else
        {
            this.expiryView.setVisibility(View.GONE);
        }

        // Set the radio button texts too, if they are provided
        final OfferDetails details = this.offerDetails;
        // The overview tab falls back to the how_it_works string. The other two tabs keep their
        // layout text when the offer gives no label.
        final String overviewLabel = details.getDescriptionHeader();
        if (StringUtils.isNotEmpty(overviewLabel))
        {
            setRadioText(rbtnOverview, overviewLabel);
        }
        else
        {
            setRadioText(rbtnOverview, getString(R.string.how_it_works));
        }
        setRadioText(rbtnHowItWorks, this.offerDetails.getLegalHeader());
        setRadioText(rbtnSuggested, this.offerDetails.getSuggestedOffersSubHeader());

        // Descriptions
        loadDescription(this.offerDetails.getDescription(), timeDeetsWebView, timeDeetsContainer, false);
        loadDescription(this.offerDetails.getSecondDescription(), deetsWebView, deetsContainer, false);
        loadDescription(this.offerDetails.getLegal(), legalWebView, legalContainer, false);

        // Each button goes through setupButton, so a button is only shown when it has both a label
        // and a URL.
        setupButton(helpButton, offerDetails.getHowUrl(), getLocalizedString(R.string.howto_button, ""));
        setupButton(webButton, offerDetails.getUseOnlineUrl(), offerDetails.getUseOnlineCta(getActivity()));
        setupButton(moreInfoButton, offerDetails.getMoreInfoUrl(), offerDetails.getMoreInfoCta());

        String partnerCode = this.offerDetails.getPartnerCode();
        // The find button is shown only for in-store offers that have a partner code.
        if (StringUtils.isNotEmpty(partnerCode) && this.offerDetails.isInStore())
        {
            this.findButton.setOnClickListener(new BenefitClickListener(this, partnerCode, this.offerDetails));
            this.findButton.setVisibility(View.VISIBLE);
        }
        else
        {
            this.findButton.setVisibility(View.GONE);
        }

        // The email icon is hidden with INVISIBLE, not GONE, so it keeps its space in the share
        // row.
        if (this.offerDetails != null && StringUtils.isNotEmpty(this.bprmId) && StringUtils.isNotEmpty(this.couponCode))
        {
            this.emailButton.setOnClickListener(new ToolbarClickListener(this, 29));
            this.emailButton.setVisibility(View.VISIBLE);
        }
        else
        {
            this.emailButton.setVisibility(View.INVISIBLE);
        }

        // Promo code
        String promoLabelText = this.offerDetails.getPromoLabel();
        // In contest mode the code view shows a date instead of a code. The intro, message and
        // body are rendered from HTML. The promo label falls back to the
        // offer_redeemed_contest_date_title translation, and the city comes from the
        // "contest-city" argument.
        if (mode == CONTEST_MODE)
        {
            // Contest
            this.contestIntroLabel.setVisibility(View.VISIBLE);
            String contestIntroString = this.offerDetails.getContestSuccessIntro();
            this.contestIntroLabel.setText(Html.fromHtml(contestIntroString));
            // Focus accessibility events are sent for each contest label as it is filled.
            this.contestIntroLabel.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

            this.contestMsgLabel.setVisibility(View.VISIBLE);
            this.contestMsgLabel.setText(Html.fromHtml(this.offerDetails.getContestSuccessMsg()));
            this.contestMsgLabel.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

            String contestCity = getArguments().getString("contest-city");
            // The city label is hidden when no city was passed, but its text is still set.
            this.contestCityLabel.setVisibility(StringUtils.isEmpty(contestCity) ? View.GONE : View.VISIBLE);
            this.contestCityLabel.setText(contestCity);
            this.contestCityLabel.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

            promoLabelText = StringUtils.isEmpty(promoLabelText) ? getTranslation("offer_redeemed_contest_date_title") : promoLabelText;
            this.promoLabel.setText(StringUtils.toDisplayText(promoLabelText));
            // The date comes from the offer for the given city and is formatted in the default
            // locale's MEDIUM date style (DateFormat style 2).
            Date expiryDate = this.offerDetails.getRedeemedOfferExpiration(contestCity);
            String expiryDateString = DateFormat.getDateInstance(2).format(expiryDate);
            this.codeView.setText(expiryDateString);
            this.promoSubLabel.setText(Html.fromHtml(this.offerDetails.getContestSuccessBody()));

            String featured_area = getArguments().getString("featured-area");
            AnalyticsTracker.updateBenefitContext(this.offerDetails.getAnalyticsBenefitName(), this.offerDetails.getAnalyticsBenefitCategory(), this.offerDetails.getAnalyticsBenefitSubCategory(), featured_area);
            AnalyticsTracker.trackPageView("benefit redeemed");
        }
        else if (mode == OFFER_MODE)
        {
            // Regular offer
            this.promoLabel.setText(StringUtils.isEmpty(promoLabelText) ? getLocalizedString(R.string.benefit_success_code_title, "benefit_success_code_title") : promoLabelText);
            this.promoSubLabel.setText(getLocalizedString(R.string.benefit_success_support_msg, "benefit_success_support_msg"));
            String coupon_code = this.couponCode;
            String displayflag = this.displayUniqueUrlFlag;
            String benefit_System_Value = this.barcodeValue;
            String benefit_True_False = this.barcodeFlag;
            // The code view is made clickable with a ViewClickListener that carries the coupon
            // code. This happens in all three layouts below, including those that hide the view.
            this.codeView.setOnClickListener(new ViewClickListener(3, this, coupon_code));
            this.codeView.setClickable(true);
            this.codeView.setText(coupon_code);
            // Builds text such as "ABC123 Tap this code to copy it" from the coupon, which is
            // passed together with the code view.
            String content = coupon_code + " Tap this code to copy it";
            com.bumptech.glide.c_2.t(this.codeView, content);
            // Gift card
            if (StringUtils.isNotEmpty(displayflag) && "Y".equals(displayflag))
            {
                // The gift-card layout hides the code, sublabel, barcode image and promo label,
                // shows the gift-card block, and sets the gift_card_bg drawable as the frame
                // background.
                this.codeView.setVisibility(View.GONE);
                this.promoSubLabel.setVisibility(View.GONE);
                this.imgvPromoCode.setVisibility(View.GONE);
                this.lnrlGiftCard.setVisibility(View.VISIBLE);
                this.promoLabel.setVisibility(View.GONE);
                this.frmlGiftCardContainer.setBackground(getResources().getDrawable(R.drawable.gift_card_bg, this.context.getTheme()));
                this.promoSubLabel.setVisibility(View.GONE);
                String text_on_button = buttonTranslation.getDisplayString();

                if (StringUtils.isNotEmpty(text_on_button))
                {
                    this.btnGetGiftCard.setText(text_on_button);
                }
                else
                {
                    this.btnGetGiftCard.setText(getResources().getText(R.string.get_gift_card));
                }

                // A missing title hides only the title view. A missing description hides only its
                // WebView, because loadDescription is called with justText true.
                if (this.offerDetails != null)
                {
                    String title = this.offerDetails.getGiftCardTitle();
                    String descriptiion = this.offerDetails.getGiftCardDescription();

                    if (StringUtils.isNotEmpty(title))
                    {
                        this.txtvGiftCardTitle.setText(StringUtils.toDisplayText(title));
                    }
                    else
                    {
                        this.txtvGiftCardTitle.setVisibility(View.GONE);
                    }
                    loadDescription(descriptiion, this.webvGiftCardDescription, this.lnrlGiftCard, true);

                }

            }
            else if (StringUtils.isNotEmpty(benefit_True_False) && "Y".equals(benefit_True_False))
            {
                this.codeView.setVisibility(View.GONE);
                this.promoSubLabel.setVisibility(View.GONE);
                this.imgvPromoCode.setVisibility(View.VISIBLE);
                this.lnrlGiftCard.setVisibility(View.GONE);
                this.promoLabel.setVisibility(View.VISIBLE);
                this.frmlGiftCardContainer.setBackgroundColor(ContextCompat.getColor(this.context, 2131099678));
                this.promoSubLabel.setVisibility(View.VISIBLE);
                this.promoSubLabel.setText(coupon_code);
                String barcodeString = coupon_code;
                if (barcodeString != null)
                {
                    // Removes a PIN suffix before encoding. For example, "1234567890 PIN 4321"
                    // splits on " PIN" and encodes only "1234567890". Only these three spellings,
                    // each with a leading space, are matched.
                    if (barcodeString.contains(" PIN") || barcodeString.contains(" Pin") || barcodeString.contains(" pin"))
                    {
                        String[] split = barcodeString.split(" (?:PIN|Pin|pin)");
                        barcodeString = split[0];
                    }

                    try
                    {
                        BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                        BitMatrix bitMatrix;

                        // Format table: AZTEC and QR_CODE are encoded at 400x400 with wrap-content
                        // size and FIT_CENTER. PDF_417 is encoded at 500x500, full width and
                        // stretched with FIT_XY. Anything else becomes CODE_128 at 400x200, full
                        // width and stretched.
                        if ("AZTEC".equals(benefit_System_Value))
                        {
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.gravity = Gravity.CENTER;
                            this.imgvPromoCode.setLayoutParams(layoutParams);
                            bitMatrix = barcodeEncoder.encode(barcodeString, BarcodeFormat.AZTEC, 400, 400);
                            this.imgvPromoCode.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        }
                        else if ("PDF_417".equals(benefit_System_Value))
                        {
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.gravity = Gravity.CENTER;
                            this.imgvPromoCode.setLayoutParams(layoutParams);
                            bitMatrix = barcodeEncoder.encode(barcodeString, BarcodeFormat.PDF_417, 500, 500);
                            this.imgvPromoCode.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        else if ("QR_CODE".equals(benefit_System_Value))
                        {
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.gravity = Gravity.CENTER;
                            this.imgvPromoCode.setLayoutParams(layoutParams);
                            bitMatrix = barcodeEncoder.encode(barcodeString, BarcodeFormat.QR_CODE, 400, 400);
                            this.imgvPromoCode.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        }
                        else
                        {
                            // Default or for CODE_128
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.gravity = Gravity.CENTER;
                            this.imgvPromoCode.setLayoutParams(layoutParams);
                            bitMatrix = barcodeEncoder.encode(barcodeString, BarcodeFormat.CODE_128, 400, 200);
                            this.imgvPromoCode.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        // Copies the matrix row by row into ARGB pixels: set modules become opaque
                        // black and the rest opaque white. With width 400, module (3, 2) lands at
                        // index 2 * 400 + 3 = 803.
                        int width = bitMatrix.getWidth();
                        int height = bitMatrix.getHeight();
                        int[] pixels = new int[width * height];
                        for (int y = 0; y < height; y++)
                        {
                            int offset = y * width;
                            for (int x = 0; x < width; x++)
                            {
                                pixels[offset + x] = bitMatrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                            }
                        }
                        // setPixels uses width as the stride, matching the row-major layout of the
                        // array.
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                        this.imgvPromoCode.setImageBitmap(bitmap);
                    }
                    catch (WriterException e)
                    {
                        e.getMessage();
                    }
                }
            }
            else
            {
                // The plain layout shows the code text and the sublabel, and hides the barcode and
                // gift-card views.
                this.codeView.setVisibility(View.VISIBLE);
                this.promoSubLabel.setVisibility(View.VISIBLE);
                this.imgvPromoCode.setVisibility(View.GONE);
                this.lnrlGiftCard.setVisibility(View.GONE);
                this.promoLabel.setVisibility(View.VISIBLE);
                this.frmlGiftCardContainer.setBackgroundColor(ContextCompat.getColor(this.context, 2131099678));
                this.promoSubLabel.setVisibility(View.VISIBLE);
            }

            // For these origin screens the full benefit context is updated and a "benefit
            // redeemed" page view is tracked. For any other origin only the benefit name is set,
            // and the page view is "my benefits"/"code".
            if ("HomeFragment".equals(this.getFromScreen()) || "NearbyFragment".equals(this.getFromScreen())
                    || "NoNearbyResultsView".equals(this.getFromScreen()) || "MAP".equals(this.getFromScreen()) || "LIST".equals(this.getFromScreen()))
            {
                String featured_area = getArguments().getString("featured-area");
                AnalyticsTracker.updateBenefitContext(this.offerDetails.getAnalyticsBenefitName(), this.offerDetails.getAnalyticsBenefitCategory(), this.offerDetails.getAnalyticsBenefitSubCategory(), featured_area);
                AnalyticsTracker.trackPageView("benefit redeemed");
            }
            else
            {
                AnalyticsTracker.updateBenefitContext(this.offerDetails.getAnalyticsBenefitName(), null, null, null);
                AnalyticsTracker.trackPageView("my benefits", "code");
            }
        }

        // When the offer lists suggestions, each comma-separated id is matched against the region
        // of the records in allOffers, and the first match per id is taken, in list order. Parts
        // are not trimmed, so in "A, B" the part " B" matches no region "B". A null list skips
        // everything below, adapter setup included.
        String OffersSuggested = this.offerDetails.getSuggestedOffers();
        List<OfferRecord> SuggestedOffersList = new ArrayList<>();
        if (OffersSuggested != null)
        {
            if (!OffersSuggested.isEmpty())
            {
                String[] SuggestedOffers = OffersSuggested.split(",");
                if (SuggestedOffers != null)
                {
                    for (int i = 0; i < SuggestedOffers.length; i++)
                    {
                        String SuggestedOffersName = SuggestedOffers[i];
                        if (this.allOffers != null)
                        {
                            for (int j = 0, size = this.allOffers.size(); j < size; j++)
                            {
                                if (this.allOffers.get(j).region.equals(SuggestedOffersName))
                                {
                                    SuggestedOffersList.add(this.allOffers.get(j));
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            else
            {
                // With an empty suggestion list, a feature key is chosen. TRENDING and JUST FOR
                // YOU use this offer's category; any other featuredArea is used as it stands. A
                // null featuredArea uses the category and also stores it in featuredArea for the
                // adapter. SPOTLIGHT is used when the offer cannot be found.
                String DiscoverFeature;
                if (this.featuredArea != null)
                {
                    if (this.featuredArea.equals("TRENDING") || this.featuredArea.equals("JUST FOR YOU"))
                    {
                        if (this.offerDetailsMap != null)
                        {
                            OfferDetails offerDetails = (OfferDetails) this.offerDetailsMap.get(this.offerId);
                            if (offerDetails != null)
                            {
                                DiscoverFeature = offerDetails.getCategory();
                            }
                            else
                            {
                                DiscoverFeature = "SPOTLIGHT";
                            }
                        }
                        else
                        {
                            DiscoverFeature = "SPOTLIGHT";
                        }
                    }
                    else
                    {
                        DiscoverFeature = this.featuredArea;
                    }
                }
                else
                {
                    if (this.offerDetailsMap != null)
                    {
                        OfferDetails offerDetails = (OfferDetails) this.offerDetailsMap.get(this.offerId);
                        if (offerDetails != null)
                        {
                            DiscoverFeature = offerDetails.getCategory();
                            this.featuredArea = offerDetails.getCategory();
                        }
                        else
                        {
                            DiscoverFeature = "SPOTLIGHT";
                        }
                    }
                    else
                    {
                        DiscoverFeature = "SPOTLIGHT";
                    }
                }
                // Collects records whose offerId field equals the chosen key, skipping any record
                // whose region is this offer's id, so the offer never suggests itself.
                if (this.allOffers != null)
                {
                    int size = this.allOffers.size();
                    for (int i = 0; i < size; i++)
                    {
                        if (this.allOffers.get(i).offerId.equals(DiscoverFeature))
                        {
                            if (!this.allOffers.get(i).region.equals(this.offerId))
                            {
                                SuggestedOffersList.add(this.allOffers.get(i));
                            }
                        }
                    }
                    // With two or fewer matches, SPOTLIGHT records are added by scanning from
                    // index 0. The scan stops early only when index 3 holds a SPOTLIGHT record.
                    // For example, SPOTLIGHT records at indices 0, 3 and 5 add only index 0.
                    if (SuggestedOffersList.size() <= 2)
                    {
                        for (int j = 0; j < size; j++)
                        {
                            int indexSpotlight = 3;
                            if (this.allOffers.get(j).offerId.equals("SPOTLIGHT"))
                            {
                                if (j == indexSpotlight)
                                {
                                    break;
                                }
                                if (!this.allOffers.get(j).region.equals(this.offerId))
                                {
                                    SuggestedOffersList.add(this.allOffers.get(j));
                                }
                            }
                        }
                    }
                }

            }

            // Set up the suggested offers
            Context ctx = this.getActivity();
            // The vertical manager is replaced two lines later, so the list scrolls horizontally
            // with dividerDrawable between items.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx, RecyclerView.VERTICAL, false);
            this.suggestionRecyclerView.setLayoutManager(linearLayoutManager);
            this.suggestionsAdapter = new SuggestedOffersAdapter(SuggestedOffersList, featuredArea);
            Context context = this.getActivity();
            LinearLayoutManager viewManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            this.suggestionRecyclerView.setLayoutManager(viewManager);
            DividerItemDecoration divider = new DividerItemDecoration(this.getActivity(), LinearLayoutManager.HORIZONTAL);
            divider.setDrawable(dividerDrawable);
            // An index of -1 appends the decoration after any existing ones.
            this.suggestionRecyclerView.addItemDecoration(divider, -1);
            this.suggestionRecyclerView.setAdapter(this.suggestionsAdapter);
            SuggestedOffersAdapter viewAdapter = this.suggestionsAdapter;
            // The adapter gets this fragment and is refreshed once the list and the view are
            // wired.
            viewAdapter.fragment = this;
            viewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onOfferSelected(final OfferRecord offerRecord, final String s, final List list)
    {
        // Records with extraB "Y" are never opened. Their noteL text is shown in a dialog when it
        // is not blank, and the positive button, with no listener, only dismisses it.
        if (offerRecord.extraB != null && offerRecord.extraB.equals("Y"))
        {
            if (offerRecord.noteL != null && !TextUtils.isEmpty(offerRecord.noteL.trim())) {
                new AlertDialog.Builder(this.getActivity(), 2132018296).setMessage(offerRecord.noteL).setPositiveButton(this.getTranslation("onboard_wifi_error_password_dialog_button"), null).show();
            }
            return;
        }
        // The network must be connected before anything else happens. Otherwise navigateBack runs
        // and a snackbar is shown.
        if (this.connectivityManager.getActiveNetworkInfo() != null && this.connectivityManager.getActiveNetworkInfo().isConnected())
        {
            AnalyticsTracker2.trackEvent(this.getActivity(), "Home", "Home", "Offer Selected", offerRecord.region, this.dataCache);
            this.listingTag = s;
            // Records with tags open the list activity with the current allOffers. Records without
            // tags open as a single offer.
            if (offerRecord.tags != null && !offerRecord.tags.isEmpty())
            {
                OfferDetailsListActivity.launch(this.getActivity(), offerRecord.tags, offerRecord.category, offerRecord.endDate, offerRecord.validUntil, s, "OfferDetailsActivity", null, this.allOffers);
            }
            else
            {
                final String region = offerRecord.region;
                // The record's region is used as the key into offerDetailsMap, so onDataLoaded
                // must have run. Missing or partial details start a fetch instead of opening the
                // offer.
                OfferDetails offerDetails = (OfferDetails) this.offerDetailsMap.get(region);
                if (offerDetails != null && !offerDetails.hasPartialData())
                {
                    this.openOffer(offerDetails, offerRecord, s);
                }
                else
                {
                    // The record is parked before the fetch starts, so whatever consumes the
                    // result can find it.
                    this.pendingLoad = true;
                    this.pendingOffer = offerRecord;
                    NetworkService.startGetOfferDetails(this.context, region);
                    this.refreshHost();
                }
            }
        }
        else
        {
            this.navigateBack();
            DialogFactory.makeSnackbar(this.getActivity(), this.rootLayout).show();
        }
    }

    public final void openOffer(final OfferDetails offerDetails, final OfferRecord offerRecord, final String s)
    {
        // findActive runs before the branches, so offerIndices must be loaded even for web-view
        // offers.
        final RedeemedOffer findActive = this.offerIndices.findActive(offerDetails.getOfferId());
        // A web-view offer with a URL opens in Custom Tabs with the same extras as the gift-card
        // button. An offer with an active redemption opens with its stored offer id and promo
        // code. Any other offer opens by its own id.
        if (offerDetails.isWebViewOffer() && StringUtils.isNotEmpty(offerDetails.getWebViewOfferUrl()))
        {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION"))
            {
                final Bundle extras2 = new Bundle();
                extras2.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(extras2);
            }
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            intent.putExtras(new Bundle());
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            ContextCompat.startActivity(this.getActivity(), intent.setData(Uri.parse(offerDetails.getWebViewOfferUrl())), null);
        }
        else if (findActive != null)
        {
            final Activity activity = this.getActivity();
            final String region = findActive.offerid;
            final String coupon = findActive.promocode;
            // With a null record or a blank channel, the channel becomes "", and the active flag
            // becomes false when the record is null.
            final String channel = (offerRecord != null && StringUtils.isNotEmpty(offerRecord.channel)) ? offerRecord.channel : "";
            OfferDetailsActivity.launch(activity, region, coupon, channel, offerRecord != null && offerRecord.active, true, s, "HomeFragment", null, this.allOffers, 5);
        }
        else
        {
            final Activity activity2 = this.getActivity();
            final String offerId = offerDetails.getOfferId();
            final String channel = (offerRecord != null && StringUtils.isNotEmpty(offerRecord.channel)) ? offerRecord.channel : "";
            OfferDetailsActivity.launchFromScreen(activity2, offerId, channel, offerRecord != null && offerRecord.active, s, "HomeFragment", null, this.allOffers, 5);
        }
    }
}
