package ca.dalnevan.mybenefits.offerdetails;

import F.h;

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
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.base.ObservableScrollView;
import ca.dalnevan.mybenefits.views.OfferDetailsButton;
import ca.dalnevan.mybenefits.views.VirginRedemptionButton;

import listeners.FragmentCheckedListener;
import listeners.FragmentClickListener;

import i1.b_2;

/**
 * Binds every fragment view and wires the click and check handlers; all ids must be in the
 * inflated layout or binding throws for the named field.
 */
public class OfferDetailsFragment_ViewBinding implements Unbinder {
    public OfferDetailsFragment_ViewBinding(OfferDetailsFragment fragment, View v) {
        fragment.backButton = (ImageView) b_2.c(v, 2131361916, "field 'backButton'", ImageView.class);
        View v2 = b_2.b(v, 2131363100, "field 'redemptionButton' and method 'openPromoCode'");
        fragment.redemptionButton = (VirginRedemptionButton) b_2.a(v2, 2131363100, "field 'redemptionButton'", VirginRedemptionButton.class);
        // Index 0 routes clicks to openPromoCode, matching the method named in the lookup.
        v2.setOnClickListener(new FragmentClickListener(fragment, 0));
        fragment.containerRdemptionButton = (LinearLayout) b_2.a(b_2.b(v, 2131362034, "field 'containerRdemptionButton'"), 2131362034, "field 'containerRdemptionButton'", LinearLayout.class);
        fragment.extraSpaces = (Space) b_2.a(b_2.b(v, 2131362196, "field 'extraSpaces'"), 2131362196, "field 'extraSpaces'", Space.class);
        fragment.scrollView = (ObservableScrollView) b_2.a(b_2.b(v, 2131362614, "field 'scrollView'"), 2131362614, "field 'scrollView'", ObservableScrollView.class);
        fragment.backgroundView = (ImageView) b_2.a(b_2.b(v, 2131362592, "field 'backgroundView'"), 2131362592, "field 'backgroundView'", ImageView.class);
        fragment.foregroundView = (ImageView) b_2.a(b_2.b(v, 2131362605, "field 'foregroundView'"), 2131362605, "field 'foregroundView'", ImageView.class);
        fragment.titleView = (TextView) b_2.a(b_2.b(v, 2131362619, "field 'titleView'"), 2131362619, "field 'titleView'", TextView.class);
        fragment.subtitleView = (TextView) b_2.a(b_2.b(v, 2131362615, "field 'subtitleView'"), 2131362615, "field 'subtitleView'", TextView.class);
        fragment.expiryView = (TextView) b_2.a(b_2.b(v, 2131362604, "field 'expiryView'"), 2131362604, "field 'expiryView'", TextView.class);
        // Kept as a plain View, so no cast is done and any view type is accepted.
        fragment.findButton = b_2.b(v, 2131362593, "field 'findButton'");
        View view2 = b_2.b(v, 2131362596, "field 'shareButton' and method 'openShare'");
        fragment.shareButton = view2;
        // Index 1 routes clicks to openShare.
        view2.setOnClickListener(new FragmentClickListener(fragment, 1));
        fragment.timeDeetsContainer = (LinearLayout) b_2.a(b_2.b(v, 2131362616, "field 'timeDeetsContainer'"), 2131362616, "field 'timeDeetsContainer'", LinearLayout.class);
        fragment.timeDeetsHeader = (TextView) b_2.a(b_2.b(v, 2131362617, "field 'timeDeetsHeader'"), 2131362617, "field 'timeDeetsHeader'", TextView.class);
        fragment.timeDeetsWebView = (WebView) b_2.a(b_2.b(v, 2131362618, "field 'timeDeetsWebView'"), 2131362618, "field 'timeDeetsWebView'", WebView.class);
        fragment.deetsContainer = (LinearLayout) b_2.a(b_2.b(v, 2131362600, "field 'deetsContainer'"), 2131362600, "field 'deetsContainer'", LinearLayout.class);
        fragment.deetsHeader = (TextView) b_2.a(b_2.b(v, 2131362601, "field 'deetsHeader'"), 2131362601, "field 'deetsHeader'", TextView.class);
        fragment.rootLayout = (ConstraintLayout) b_2.a(b_2.b(v, 2131362802, "field 'rootLayout'"), 2131362802, "field 'rootLayout'", ConstraintLayout.class);
        fragment.offerDetailsContainer = (LinearLayout) b_2.a(b_2.b(v, 2131362598, "field 'offerDetailsContainer'"), 2131362598, "field 'offerDetailsContainer'", LinearLayout.class);
        fragment.suggestedOffersContainer = (LinearLayout) b_2.a(b_2.b(v, 2131362929, "field 'suggestedOffersContainer'"), 2131362929, "field 'suggestedOffersContainer'", LinearLayout.class);
        fragment.suggestionRecyclerView = (RecyclerView) b_2.a(b_2.b(v, 2131362930, "field 'suggestionRecyclerView'"), 2131362930, "field 'suggestionRecyclerView'", RecyclerView.class);
        fragment.deetsWebView = (WebView) b_2.a(b_2.b(v, 2131362603, "field 'deetsWebView'"), 2131362603, "field 'deetsWebView'", WebView.class);
        fragment.legalContainer = (LinearLayout) b_2.a(b_2.b(v, 2131362611, "field 'legalContainer'"), 2131362611, "field 'legalContainer'", LinearLayout.class);
        fragment.legalHeader = (TextView) b_2.a(b_2.b(v, 2131362612, "field 'legalHeader'"), 2131362612, "field 'legalHeader'", TextView.class);
        fragment.alreadyRedeemedTv = (TextView) b_2.a(b_2.b(v, 2131362591, "field 'alreadyRedeemedTv'"), 2131362591, "field 'alreadyRedeemedTv'", TextView.class);
        fragment.alreadyDummyTv = (TextView) b_2.a(b_2.b(v, 2131362590, "field 'alreadyDummyTv'"), 2131362590, "field 'alreadyDummyTv'", TextView.class);
        fragment.legalWebView = (WebView) b_2.a(b_2.b(v, 2131362602, "field 'legalWebView'"), 2131362602, "field 'legalWebView'", WebView.class);
        fragment.helpButton = (OfferDetailsButton) b_2.a(b_2.b(v, 2131362594, "field 'helpButton'"), 2131362594, "field 'helpButton'", OfferDetailsButton.class);
        fragment.webButton = (OfferDetailsButton) b_2.a(b_2.b(v, 2131362597, "field 'webButton'"), 2131362597, "field 'webButton'", OfferDetailsButton.class);
        View v3 = b_2.b(v, 2131362765, "field 'rbtnOverview' and method 'onRadioButtonCheckChanged'");
        fragment.rbtnOverview = (RadioButton) b_2.a(v3, 2131362765, "field 'rbtnOverview'", RadioButton.class);
        ((CompoundButton) v3).setOnCheckedChangeListener(new FragmentCheckedListener(fragment, 0));
        View v4 = b_2.b(v, 2131362764, "field 'rbtnHowItWorks' and method 'onRadioButtonCheckChanged'");
        fragment.rbtnHowItWorks = (RadioButton) b_2.a(v4, 2131362764, "field 'rbtnHowItWorks'", RadioButton.class);
        ((CompoundButton) v4).setOnCheckedChangeListener(new FragmentCheckedListener(fragment, 1));
        View v5 = b_2.b(v, 2131362766, "field 'rbtnSuggested' and method 'onRadioButtonCheckChanged'");
        fragment.rbtnSuggested = (RadioButton) b_2.a(v5, 2131362766, "field 'rbtnSuggested'", RadioButton.class);
        ((CompoundButton) v5).setOnCheckedChangeListener(new FragmentCheckedListener(fragment, 2));
        fragment.rbtngOfferDetails = (RadioGroup) b_2.a(b_2.b(v, 2131362767, "field 'rbtngOfferDetails'"), 2131362767, "field 'rbtngOfferDetails'", RadioGroup.class);
        fragment.shareButtonsContainer = (ConstraintLayout) b_2.a(b_2.b(v, 2131362868, "field 'shareButtonsContainer'"), 2131362868, "field 'shareButtonsContainer'", ConstraintLayout.class);
        fragment.bralaTecLayout = (RelativeLayout) b_2.a(b_2.b(v, 2131362040, "field 'bralaTecLayout'"), 2131362040, "field 'bralaTecLayout'", RelativeLayout.class);
        fragment.congratulationsText = (TextView) b_2.a(b_2.b(v, 2131362028, "field 'congratulationsText'"), 2131362028, "field 'congratulationsText'", TextView.class);
        // The drawable comes from the view's context, so it follows that context's theme.
        fragment.dividerDrawable = h.getDrawable(v.getContext(), 2131230940);
    }
}
