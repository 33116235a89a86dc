/*
 * Wires OfferDetailsFragment's fields to the views in its layout and attaches the click and check
 * listeners. The redemption and share buttons both get an OfferPromoShareAction, told apart by
 * index 0 and 1. The overview, how-it-works and suggested radio buttons share OfferRadioListener
 * with indices 0, 1 and 2. Each lookup throws with the quoted field description if the id is
 * missing or the view has another type. The divider drawable is loaded from resources instead of
 * looked up in the layout.
 */
package ca.dalnevan.mybenefits.offerdetails;

import androidx.core.content.ContextCompat;

import android.view.View;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.base.ObservableScrollView;
import ca.dalnevan.mybenefits.views.OfferDetailsButton;
import ca.dalnevan.mybenefits.views.VirginRedemptionButton;

import app.offers.ui.OfferRadioListener;
import app.offers.ui.OfferPromoShareAction;

import butterknife.internal.Utils;

public class OfferDetailsFragment_ViewBinding implements Unbinder {
    public OfferDetailsFragment_ViewBinding(OfferDetailsFragment fragment, View v) {
        fragment.backButton = (ImageView) Utils.findRequiredViewAsType(v, 2131361916, "field 'backButton'", ImageView.class);
        // The description names both the field and the openPromoCode method, so an error for a
        // missing view points at both; the activity's onActivityResult also reaches openPromoCode
        // on the same fragment.
        View v2 = Utils.findRequiredView(v, 2131363100, "field 'redemptionButton' and method 'openPromoCode'");
        fragment.redemptionButton = (VirginRedemptionButton) Utils.castView(v2, 2131363100, "field 'redemptionButton'", VirginRedemptionButton.class);
        // Index 0 is what separates this listener from the share button's, which uses 1 with the
        // same class.
        v2.setOnClickListener(new OfferPromoShareAction(fragment, 0));
        fragment.containerRdemptionButton = (LinearLayout) Utils.castView(Utils.findRequiredView(v, 2131362034, "field 'containerRdemptionButton'"), 2131362034, "field 'containerRdemptionButton'", LinearLayout.class);
        fragment.extraSpaces = (Space) Utils.castView(Utils.findRequiredView(v, 2131362196, "field 'extraSpaces'"), 2131362196, "field 'extraSpaces'", Space.class);
        fragment.scrollView = (ObservableScrollView) Utils.castView(Utils.findRequiredView(v, 2131362614, "field 'scrollView'"), 2131362614, "field 'scrollView'", ObservableScrollView.class);
        fragment.backgroundView = (ImageView) Utils.castView(Utils.findRequiredView(v, 2131362592, "field 'backgroundView'"), 2131362592, "field 'backgroundView'", ImageView.class);
        fragment.foregroundView = (ImageView) Utils.castView(Utils.findRequiredView(v, 2131362605, "field 'foregroundView'"), 2131362605, "field 'foregroundView'", ImageView.class);
        fragment.titleView = (TextView) Utils.castView(Utils.findRequiredView(v, 2131362619, "field 'titleView'"), 2131362619, "field 'titleView'", TextView.class);
        fragment.subtitleView = (TextView) Utils.castView(Utils.findRequiredView(v, 2131362615, "field 'subtitleView'"), 2131362615, "field 'subtitleView'", TextView.class);
        fragment.expiryView = (TextView) Utils.castView(Utils.findRequiredView(v, 2131362604, "field 'expiryView'"), 2131362604, "field 'expiryView'", TextView.class);
        // Kept as a plain View with no cast, so any view type with this id is accepted.
        fragment.findButton = Utils.findRequiredView(v, 2131362593, "field 'findButton'");
        // Same pattern as the redemption button: the view is looked up once, stored in the field
        // and given the listener with index 1, which is tied to openShare.
        View view2 = Utils.findRequiredView(v, 2131362596, "field 'shareButton' and method 'openShare'");
        fragment.shareButton = view2;
        view2.setOnClickListener(new OfferPromoShareAction(fragment, 1));
        fragment.timeDeetsContainer = (LinearLayout) Utils.castView(Utils.findRequiredView(v, 2131362616, "field 'timeDeetsContainer'"), 2131362616, "field 'timeDeetsContainer'", LinearLayout.class);
        fragment.timeDeetsHeader = (TextView) Utils.castView(Utils.findRequiredView(v, 2131362617, "field 'timeDeetsHeader'"), 2131362617, "field 'timeDeetsHeader'", TextView.class);
        fragment.timeDeetsWebView = (WebView) Utils.castView(Utils.findRequiredView(v, 2131362618, "field 'timeDeetsWebView'"), 2131362618, "field 'timeDeetsWebView'", WebView.class);
        fragment.deetsContainer = (LinearLayout) Utils.castView(Utils.findRequiredView(v, 2131362600, "field 'deetsContainer'"), 2131362600, "field 'deetsContainer'", LinearLayout.class);
        fragment.deetsHeader = (TextView) Utils.castView(Utils.findRequiredView(v, 2131362601, "field 'deetsHeader'"), 2131362601, "field 'deetsHeader'", TextView.class);
        fragment.rootLayout = (ConstraintLayout) Utils.castView(Utils.findRequiredView(v, 2131362802, "field 'rootLayout'"), 2131362802, "field 'rootLayout'", ConstraintLayout.class);
        fragment.offerDetailsContainer = (LinearLayout) Utils.castView(Utils.findRequiredView(v, 2131362598, "field 'offerDetailsContainer'"), 2131362598, "field 'offerDetailsContainer'", LinearLayout.class);
        fragment.suggestedOffersContainer = (LinearLayout) Utils.castView(Utils.findRequiredView(v, 2131362929, "field 'suggestedOffersContainer'"), 2131362929, "field 'suggestedOffersContainer'", LinearLayout.class);
        fragment.suggestionRecyclerView = (RecyclerView) Utils.castView(Utils.findRequiredView(v, 2131362930, "field 'suggestionRecyclerView'"), 2131362930, "field 'suggestionRecyclerView'", RecyclerView.class);
        fragment.deetsWebView = (WebView) Utils.castView(Utils.findRequiredView(v, 2131362603, "field 'deetsWebView'"), 2131362603, "field 'deetsWebView'", WebView.class);
        fragment.legalContainer = (LinearLayout) Utils.castView(Utils.findRequiredView(v, 2131362611, "field 'legalContainer'"), 2131362611, "field 'legalContainer'", LinearLayout.class);
        fragment.legalHeader = (TextView) Utils.castView(Utils.findRequiredView(v, 2131362612, "field 'legalHeader'"), 2131362612, "field 'legalHeader'", TextView.class);
        fragment.alreadyRedeemedTv = (TextView) Utils.castView(Utils.findRequiredView(v, 2131362591, "field 'alreadyRedeemedTv'"), 2131362591, "field 'alreadyRedeemedTv'", TextView.class);
        fragment.alreadyDummyTv = (TextView) Utils.castView(Utils.findRequiredView(v, 2131362590, "field 'alreadyDummyTv'"), 2131362590, "field 'alreadyDummyTv'", TextView.class);
        fragment.legalWebView = (WebView) Utils.castView(Utils.findRequiredView(v, 2131362602, "field 'legalWebView'"), 2131362602, "field 'legalWebView'", WebView.class);
        fragment.helpButton = (OfferDetailsButton) Utils.castView(Utils.findRequiredView(v, 2131362594, "field 'helpButton'"), 2131362594, "field 'helpButton'", OfferDetailsButton.class);
        fragment.webButton = (OfferDetailsButton) Utils.castView(Utils.findRequiredView(v, 2131362597, "field 'webButton'"), 2131362597, "field 'webButton'", OfferDetailsButton.class);
        // RadioButton is a CompoundButton, so the cast below only exposes
        // setOnCheckedChangeListener; the index 0 tells OfferRadioListener which of the three
        // buttons changed.
        View v3 = Utils.findRequiredView(v, 2131362765, "field 'rbtnOverview' and method 'onRadioButtonCheckChanged'");
        fragment.rbtnOverview = (RadioButton) Utils.castView(v3, 2131362765, "field 'rbtnOverview'", RadioButton.class);
        ((CompoundButton) v3).setOnCheckedChangeListener(new OfferRadioListener(fragment, 0));
        // Second tab of the same group; it uses index 1 with the shared listener class.
        View v4 = Utils.findRequiredView(v, 2131362764, "field 'rbtnHowItWorks' and method 'onRadioButtonCheckChanged'");
        fragment.rbtnHowItWorks = (RadioButton) Utils.castView(v4, 2131362764, "field 'rbtnHowItWorks'", RadioButton.class);
        ((CompoundButton) v4).setOnCheckedChangeListener(new OfferRadioListener(fragment, 1));
        // Third tab; index 2 completes the 0 to 2 set that OfferRadioListener receives.
        View v5 = Utils.findRequiredView(v, 2131362766, "field 'rbtnSuggested' and method 'onRadioButtonCheckChanged'");
        fragment.rbtnSuggested = (RadioButton) Utils.castView(v5, 2131362766, "field 'rbtnSuggested'", RadioButton.class);
        ((CompoundButton) v5).setOnCheckedChangeListener(new OfferRadioListener(fragment, 2));
        // The group itself gets no listener; changes are reported through the three buttons' own
        // check listeners.
        fragment.rbtngOfferDetails = (RadioGroup) Utils.castView(Utils.findRequiredView(v, 2131362767, "field 'rbtngOfferDetails'"), 2131362767, "field 'rbtngOfferDetails'", RadioGroup.class);
        fragment.shareButtonsContainer = (ConstraintLayout) Utils.castView(Utils.findRequiredView(v, 2131362868, "field 'shareButtonsContainer'"), 2131362868, "field 'shareButtonsContainer'", ConstraintLayout.class);
        fragment.bralaTecLayout = (RelativeLayout) Utils.castView(Utils.findRequiredView(v, 2131362040, "field 'bralaTecLayout'"), 2131362040, "field 'bralaTecLayout'", RelativeLayout.class);
        fragment.congratulationsText = (TextView) Utils.castView(Utils.findRequiredView(v, 2131362028, "field 'congratulationsText'"), 2131362028, "field 'congratulationsText'", TextView.class);
        // Loaded through ContextCompat from the view's context, not by view lookup, so it is not
        // part of the missing-view checks.
        fragment.dividerDrawable = ContextCompat.getDrawable(v.getContext(), 2131230940);
    }

    /**
     * Empty, so the fragment's fields and listeners are not cleared when unbind is called.
     */
    @Override
    public void unbind() {
    }
}
