/*
 * Binds a PromoCodeFragment to its inflated layout. The constructor looks up each child view by
 * resource id, casts it to the type of the fragment field and assigns it to that field. It then
 * attaches click listeners to the back, share and gift-card buttons, and checked-change listeners
 * to the three offer-detail radio buttons. Every lookup goes through Butterknife's Utils, so a
 * missing id or a view of the wrong class throws with the field's description string in the
 * message. The fragment must pass its root view after inflation and before it reads any of these
 * fields.
 */
package ca.dalnevan.mybenefits.brataDex;

import android.view.View;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.base.ObservableScrollView;
import ca.dalnevan.mybenefits.views.OfferDetailsButton;

import app.promocode.PromoCodeAction;
import app.promocode.RadioChangeListener;

public class PromoCodeFragment_ViewBinding implements Unbinder {
  /**
   * Every lookup below is required and they run in source order. The first id absent from this
   * hierarchy throws, so no field after it is assigned and no listener after it is attached.
   */
  public PromoCodeFragment_ViewBinding(PromoCodeFragment promoCodeFragment, View view) {
    super();

    // The back button's view is kept in a local because it feeds both the ImageView cast and the
    // click listener. The description names both, so a failed lookup points at each of them.
    View backBtnView =
        Utils.findRequiredView(
            view, R.id.img_offer_details_back, "field 'backBtn' and method 'onBackButtonClicked'");
    promoCodeFragment.backBtn =
        Utils.castView(
            backBtnView,
            R.id.img_offer_details_back,
            "field 'backBtn'",
            ImageView.class);
    // PromoCodeAction receives the fragment and index 0 here. The share and gift-card buttons get
    // the same fragment with indices 1 and 2, so the three click listeners differ only in that
    // index.
    backBtnView.setOnClickListener(new PromoCodeAction(promoCodeFragment, 0));

    // castView checks the found view against the target class before assigning it. If the layout's
    // widget type changes, the failure shows up here with the field name, not later as a
    // ClassCastException in the fragment.
    promoCodeFragment.scrollView =
        Utils.castView(
            Utils.findRequiredView(view, R.id.scrolView, "field 'scrollView'"),
            R.id.scrolView,
            "field 'scrollView'",
            ObservableScrollView.class);
    promoCodeFragment.rootLayout =
        Utils.castView(
            Utils.findRequiredView(view, R.id.root_layout, "field 'rootLayout'"),
            R.id.root_layout,
            "field 'rootLayout'",
            ConstraintLayout.class);
    // The three contest labels and the promo labels that follow are plain TextViews. Only their
    // ids tie them to the layout, so renaming an id in the layout breaks the binding at this
    // point.
    promoCodeFragment.contestIntroLabel =
        Utils.castView(
            Utils.findRequiredView(view, R.id.contest_intro_label, "field 'contestIntroLabel'"),
            R.id.contest_intro_label,
            "field 'contestIntroLabel'",
            TextView.class);
    promoCodeFragment.contestMsgLabel =
        Utils.castView(
            Utils.findRequiredView(view, R.id.contest_msg_label, "field 'contestMsgLabel'"),
            R.id.contest_msg_label,
            "field 'contestMsgLabel'",
            TextView.class);
    promoCodeFragment.contestCityLabel =
        Utils.castView(
            Utils.findRequiredView(view, R.id.contest_city_label, "field 'contestCityLabel'"),
            R.id.contest_city_label,
            "field 'contestCityLabel'",
            TextView.class);
    promoCodeFragment.promoLabel =
        Utils.castView(
            Utils.findRequiredView(view, R.id.promo_label, "field 'promoLabel'"),
            R.id.promo_label,
            "field 'promoLabel'",
            TextView.class);
    promoCodeFragment.promoSubLabel =
        Utils.castView(
            Utils.findRequiredView(view, R.id.promo_sub_label, "field 'promoSubLabel'"),
            R.id.promo_sub_label,
            "field 'promoSubLabel'",
            TextView.class);
    // codeView and the labels around it differ only by id and field name. They are bound one at a
    // time with no shared helper, so each new field needs its own find-and-cast block.
    promoCodeFragment.codeView =
        Utils.castView(
            Utils.findRequiredView(view, R.id.codeView, "field 'codeView'"),
            R.id.codeView,
            "field 'codeView'",
            TextView.class);
    promoCodeFragment.backgroundView =
        Utils.castView(
            Utils.findRequiredView(view, R.id.background, "field 'backgroundView'"),
            R.id.background,
            "field 'backgroundView'",
            ImageView.class);
    promoCodeFragment.titleView =
        Utils.castView(
            Utils.findRequiredView(view, R.id.title, "field 'titleView'"),
            R.id.title,
            "field 'titleView'",
            TextView.class);
    promoCodeFragment.subtitleView =
        Utils.castView(
            Utils.findRequiredView(view, R.id.subtitle, "field 'subtitleView'"),
            R.id.subtitle,
            "field 'subtitleView'",
            TextView.class);
    promoCodeFragment.expiryView =
        Utils.castView(
            Utils.findRequiredView(view, R.id.expiry, "field 'expiryView'"),
            R.id.expiry,
            "field 'expiryView'",
            TextView.class);
    // findButton, emailButton and shareButton are assigned the uncast View, so their layout
    // widgets may be any View subclass. Of these three, only shareButton gets a listener.
    promoCodeFragment.findButton = Utils.findRequiredView(view, R.id.findOStoreButton, "field 'findButton'");
    promoCodeFragment.emailButton = Utils.findRequiredView(view, R.id.emailButton, "field 'emailButton'");
    promoCodeFragment.shareButton =
        Utils.findRequiredView(view, R.id.shareButton, "field 'shareButton' and method 'openShare'");
    // The listener is set through the field that was just assigned, which holds the same View the
    // lookup returned. It uses PromoCodeAction index 1.
    promoCodeFragment.shareButton.setOnClickListener(new PromoCodeAction(promoCodeFragment, 1));
    // The time-details, details and legal sections are each bound as three views in the same
    // order: a LinearLayout container, a TextView header and a WebView body.
    promoCodeFragment.timeDeetsContainer =
        Utils.castView(
            Utils.findRequiredView(view, R.id.time_deets_container, "field 'timeDeetsContainer'"),
            R.id.time_deets_container,
            "field 'timeDeetsContainer'",
            LinearLayout.class);
    promoCodeFragment.timeDeetsHeader =
        Utils.castView(
            Utils.findRequiredView(view, R.id.time_details_header, "field 'timeDeetsHeader'"),
            R.id.time_details_header,
            "field 'timeDeetsHeader'",
            TextView.class);
    promoCodeFragment.timeDeetsWebView =
        Utils.castView(
            Utils.findRequiredView(view, R.id.time_details_webview, "field 'timeDeetsWebView'"),
            R.id.time_details_webview,
            "field 'timeDeetsWebView'",
            WebView.class);
    promoCodeFragment.deetsContainer =
        Utils.castView(
            Utils.findRequiredView(view, R.id.deets_container, "field 'deetsContainer'"),
            R.id.deets_container,
            "field 'deetsContainer'",
            LinearLayout.class);
    promoCodeFragment.deetsHeader =
        Utils.castView(
            Utils.findRequiredView(view, R.id.details_header, "field 'deetsHeader'"),
            R.id.details_header,
            "field 'deetsHeader'",
            TextView.class);
    promoCodeFragment.deetsWebView =
        Utils.castView(
            Utils.findRequiredView(view, R.id.deets_webview, "field 'deetsWebView'"),
            R.id.deets_webview,
            "field 'deetsWebView'",
            WebView.class);
    promoCodeFragment.legalContainer =
        Utils.castView(
            Utils.findRequiredView(view, R.id.legal_container, "field 'legalContainer'"),
            R.id.legal_container,
            "field 'legalContainer'",
            LinearLayout.class);
    promoCodeFragment.legalHeader =
        Utils.castView(
            Utils.findRequiredView(view, R.id.legal_header, "field 'legalHeader'"),
            R.id.legal_header,
            "field 'legalHeader'",
            TextView.class);
    promoCodeFragment.legalWebView =
        Utils.castView(
            Utils.findRequiredView(view, R.id.legal_webview, "field 'legalWebView'"),
            R.id.legal_webview,
            "field 'legalWebView'",
            WebView.class);
    // helpButton, webButton and moreInfoButton are cast to the app's OfferDetailsButton.
    // moreInfoButton is found under the details_button id, so its field name and id do not match.
    promoCodeFragment.helpButton =
        Utils.castView(
            Utils.findRequiredView(view, R.id.help_button, "field 'helpButton'"),
            R.id.help_button,
            "field 'helpButton'",
            OfferDetailsButton.class);
    promoCodeFragment.webButton =
        Utils.castView(
            Utils.findRequiredView(view, R.id.web_button, "field 'webButton'"),
            R.id.web_button,
            "field 'webButton'",
            OfferDetailsButton.class);
    promoCodeFragment.moreInfoButton =
        Utils.castView(
            Utils.findRequiredView(view, R.id.details_button, "field 'moreInfoButton'"),
            R.id.details_button,
            "field 'moreInfoButton'",
            OfferDetailsButton.class);
    promoCodeFragment.imgvPromoCode =
        Utils.castView(
            Utils.findRequiredView(view, R.id.imgvPromo, "field 'imgvPromoCode'"),
            R.id.imgvPromo,
            "field 'imgvPromoCode'",
            ImageView.class);
    // This follows the back button's pattern. The local feeds both the Button cast and the click
    // listener, which uses PromoCodeAction index 2.
    View btnGetGiftCardView =
        Utils.findRequiredView(
            view, R.id.btnGetGiftCard, "field 'btnGetGiftCard' and method 'onClickGetGiftCard'");
    promoCodeFragment.btnGetGiftCard =
        Utils.castView(
            btnGetGiftCardView,
            R.id.btnGetGiftCard,
            "field 'btnGetGiftCard'",
            Button.class);
    btnGetGiftCardView.setOnClickListener(new PromoCodeAction(promoCodeFragment, 2));
    promoCodeFragment.lnrlGiftCard =
        Utils.castView(
            Utils.findRequiredView(view, R.id.lnrlGiftCard, "field 'lnrlGiftCard'"),
            R.id.lnrlGiftCard,
            "field 'lnrlGiftCard'",
            LinearLayout.class);
    promoCodeFragment.txtvGiftCardTitle =
        Utils.castView(
            Utils.findRequiredView(view, R.id.txtvGiftCardTitle, "field 'txtvGiftCardTitle'"),
            R.id.txtvGiftCardTitle,
            "field 'txtvGiftCardTitle'",
            TextView.class);
    promoCodeFragment.webvGiftCardDescription =
        Utils.castView(
            Utils.findRequiredView(view, R.id.webvGiftCardDescription, "field 'webvGiftCardDescription'"),
            R.id.webvGiftCardDescription,
            "field 'webvGiftCardDescription'",
            WebView.class);
    promoCodeFragment.shareButtonsContainer =
        Utils.castView(
            Utils.findRequiredView(view, R.id.share_buttons_container, "field 'shareButtonsContainer'"),
            R.id.share_buttons_container,
            "field 'shareButtonsContainer'",
            ConstraintLayout.class);
    // Each radio button is found, cast to RadioButton and then given a RadioChangeListener with
    // indices 0, 1 and 2 in turn. The later CompoundButton cast runs only after castView has
    // accepted the view as a RadioButton, which is a subclass of CompoundButton.
    View rbtnOverviewView =
        Utils.findRequiredView(
            view, R.id.rbtnOverview, "field 'rbtnOverview' and method 'onRadioButtonCheckChanged'");
    promoCodeFragment.rbtnOverview =
        Utils.castView(
            rbtnOverviewView,
            R.id.rbtnOverview,
            "field 'rbtnOverview'",
            RadioButton.class);
    ((CompoundButton) rbtnOverviewView)
        .setOnCheckedChangeListener(new RadioChangeListener(promoCodeFragment, 0));
    // The how-it-works button gets RadioChangeListener index 1 and the same fragment as the other
    // two buttons.
    View rbtnHowItWorksView =
        Utils.findRequiredView(
            view, R.id.rbtnHowItWorks, "field 'rbtnHowItWorks' and method 'onRadioButtonCheckChanged'");
    promoCodeFragment.rbtnHowItWorks =
        Utils.castView(
            rbtnHowItWorksView,
            R.id.rbtnHowItWorks,
            "field 'rbtnHowItWorks'",
            RadioButton.class);
    ((CompoundButton) rbtnHowItWorksView)
        .setOnCheckedChangeListener(new RadioChangeListener(promoCodeFragment, 1));
    // The suggested button gets RadioChangeListener index 2.
    View rbtnSuggestedView =
        Utils.findRequiredView(
            view, R.id.rbtnSuggested, "field 'rbtnSuggested' and method 'onRadioButtonCheckChanged'");
    promoCodeFragment.rbtnSuggested =
        Utils.castView(
            rbtnSuggestedView,
            R.id.rbtnSuggested,
            "field 'rbtnSuggested'",
            RadioButton.class);
    ((CompoundButton) rbtnSuggestedView)
        .setOnCheckedChangeListener(new RadioChangeListener(promoCodeFragment, 2));
    // No listener is placed on the RadioGroup itself. Check changes reach the fragment only
    // through the three per-button listeners above.
    promoCodeFragment.rbtngOfferDetails =
        Utils.castView(
            Utils.findRequiredView(view, R.id.rbtngOfferDetails, "field 'rbtngOfferDetails'"),
            R.id.rbtngOfferDetails,
            "field 'rbtngOfferDetails'",
            RadioGroup.class);
    promoCodeFragment.suggestedOffersContainer =
        Utils.castView(
            Utils.findRequiredView(view, R.id.suggested_offers_container, "field 'suggestedOffersContainer'"),
            R.id.suggested_offers_container,
            "field 'suggestedOffersContainer'",
            LinearLayout.class);
    promoCodeFragment.suggestionRecyclerView =
        Utils.castView(
            Utils.findRequiredView(view, R.id.suggestionRecyclerView, "field 'suggestionRecyclerView'"),
            R.id.suggestionRecyclerView,
            "field 'suggestionRecyclerView'",
            RecyclerView.class);
    promoCodeFragment.promoButtonContainer =
        Utils.castView(
            Utils.findRequiredView(view, R.id.promo_button_container, "field 'promoButtonContainer'"),
            R.id.promo_button_container,
            "field 'promoButtonContainer'",
            LinearLayout.class);
    promoCodeFragment.frmlGiftCardContainer =
        Utils.castView(
            Utils.findRequiredView(view, R.id.frmlGiftCardContainer, "field 'frmlGiftCardContainer'"),
            R.id.frmlGiftCardContainer,
            "field 'frmlGiftCardContainer'",
            FrameLayout.class);
    // bralaTecLayout is found under the contest_winner_layout id, so here too the field name and
    // id differ.
    promoCodeFragment.bralaTecLayout =
        Utils.castView(
            Utils.findRequiredView(view, R.id.contest_winner_layout, "field 'bralaTecLayout'"),
            R.id.contest_winner_layout,
            "field 'bralaTecLayout'",
            RelativeLayout.class);
    promoCodeFragment.offer_dynamic_text =
        Utils.castView(
            Utils.findRequiredView(view, R.id.offer_dynamic_text, "field 'offer_dynamic_text'"),
            R.id.offer_dynamic_text,
            "field 'offer_dynamic_text'",
            TextView.class);
    // This is the only assignment that is not a view lookup. A drawable is resolved by numeric
    // resource id through the root view's context, and a new lookup is made each time a binding is
    // created.
    promoCodeFragment.dividerDrawable = ContextCompat.getDrawable(view.getContext(), 2131230940);
  }

  @Override
  public void unbind() {

  }
}
