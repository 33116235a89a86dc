/*
 * Routes view clicks to one of many screens, chosen by the integer kind given at construction.
 * Each onClick casts the stored target to the type its kind expects, so kind and target must match
 * or the cast throws ClassCastException. Most kinds close the target activity through finish() or
 * onBackPressed(). Others open an offer menu dialog, switch the home tab, navigate from offer
 * details to the screen it came from, log feedback analytics, or start a network service request.
 * The listener keeps no state of its own beyond kind and target, so one instance can serve
 * repeated clicks.
 */
package listeners;

import events.LayoutEvent;

import navigation.HomeTab;

import app.benefits.ui.OfferViewHolder;

import app.ui.base.BaseActivity;

import intents.NetworkServiceIntent;

import android.app.Dialog;

import util.AnalyticsBundles;

import actions.ActionHandler;

import source.ClickSource;

import searchwidgets.NearbySearchCallback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.contest_automation.PhysicalGiftFormActivity;
import ca.dalnevan.mybenefits.bralatec.ContestWinnersActivity;
import ca.dalnevan.mybenefits.bralatec.ContestWinnersDetailActivity;
import ca.dalnevan.mybenefits.gamification.finalstate.GameFinalStateActivity;
import ca.dalnevan.mybenefits.gamification.history.GameHistoryActivity;
import ca.dalnevan.mybenefits.home.AllOffersActivity;
import ca.dalnevan.mybenefits.home.HomeTabActivity;
import ca.dalnevan.mybenefits.models.OfferDetails;
import ca.dalnevan.mybenefits.models.RedeemedOffer;
import ca.dalnevan.mybenefits.mybenefits.BenefitsFragment;
import ca.dalnevan.mybenefits.nearby.NearbyFragment;
import ca.dalnevan.mybenefits.nearby.NearbySearchListener;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsFragment;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsListActivity;
import ca.dalnevan.mybenefits.profile.EditProfileActivity;
import ca.dalnevan.mybenefits.profile.FavouritesActivity;
import ca.dalnevan.mybenefits.profile.ProfileActivity;
import ca.dalnevan.mybenefits.regionalisation.FilterResultsActivity;
import ca.dalnevan.mybenefits.regionalisation.FiltersActivity;
import ca.dalnevan.mybenefits.settings.GiveFeedbackActivity;
import ca.dalnevan.mybenefits.settings.HelpAndFeedbackActivity;
import ca.dalnevan.mybenefits.settings.SettingsActivity;
import ca.dalnevan.mybenefits.settings.SettingsNotificationsActivity;
import ca.dalnevan.mybenefits.settings.VirginInfoActivity;
import ca.dalnevan.mybenefits.settings.WebViewActivity;
import ca.dalnevan.mybenefits.settings.opensourcenotices.OpenSourceNoticesActivity;
import ca.dalnevan.mybenefits.settings.remote.GiveFeedbackService;
import ca.dalnevan.mybenefits.views.DialogInputView;
import ca.dalnevan.mybenefits.views.nearbysearch.NearbySearchView;
import ca.dalnevan.mybenefits.brataDex.PromoCodeFragment;

import com.bumptech.glide.c_2;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.urbanairship.android.layout.ui.ModalActivity;
import com.urbanairship.android.layout.view.f_2;
import com.urbanairship.android.layout.view.g_2;

public final class ToolbarClickListener implements View.OnClickListener {

    /**
     * Selects the onClick branch: 0 to 28 each have a case, and any other value, negative ones
     * included, takes the promo-code default.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on; its runtime type must be what that kind casts to, or
     * onClick throws ClassCastException.
     */
    public final Object target;

    public ToolbarClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The close event is sent through the activity before finish(), while the activity
                // is still alive.
                ModalActivity modalActivity = (ModalActivity) this.target;
                modalActivity.n(new LayoutEvent(4, modalActivity.n.a(), null));
                modalActivity.finish();
                return;
            // Cases 1, 2, 3, 11 to 15, 17, 18, 20, 23, 27 and 28 only close the target activity
            // with finish().
            case 1:
                GameFinalStateActivity gameFinalStateActivity = (GameFinalStateActivity) this.target;
                int finalStateFlag = GameFinalStateActivity.DEFAULT_FLAG;
                gameFinalStateActivity.finish();
                return;
            case 2:
                GameHistoryActivity gameHistoryActivity = (GameHistoryActivity) this.target;
                int historyState = GameHistoryActivity.INITIAL_STATE;
                gameHistoryActivity.finish();
                return;
            case 3:
                AllOffersActivity allOffersActivity = (AllOffersActivity) this.target;
                int allOffersIndex = AllOffersActivity.DEFAULT_INDEX;
                allOffersActivity.finish();
                return;
            case 4:
                OfferViewHolder offerViewHolder = (OfferViewHolder) this.target;
                RedeemedOffer redeemedOffer = offerViewHolder.offer;
                boolean active = offerViewHolder.active;
                // An offer counts as regular only when its details exist and are not a contest;
                // null details or a contest leave row visibility untouched below.
                OfferDetails details = redeemedOffer.getDetails();
                boolean isRegularOffer = (details == null || details.isContest()) ? false : true;
                final Context context = view.getContext();
                // A new dialog is built on every click and stored in the holder, replacing any
                // earlier one, so the holder's row fields refer to the latest dialog's views.
                offerViewHolder.menuDialog = new Dialog(context, R.style.TransparentDialogTheme);
                offerViewHolder.menuDialog.setContentView(R.layout.dialog_preference_options);
                offerViewHolder.topRow = (LinearLayout) offerViewHolder.menuDialog.findViewById(R.id.oBackgroundTop);
                offerViewHolder.actionRow = (LinearLayout) offerViewHolder.menuDialog.findViewById(R.id.oBackgroundActionButton);
                offerViewHolder.middleRow = (LinearLayout) offerViewHolder.menuDialog.findViewById(R.id.oBackgroundMiddleButton);
                offerViewHolder.bottomRow = (LinearLayout) offerViewHolder.menuDialog.findViewById(R.id.oBackgroundBottomButton);
                // The top, bottom and action rows each get the same c_2.s call with 3; only the
                // bottom row is given text, read from the unfavourite string resource.
                c_2.s(offerViewHolder.topRow.getContext(), offerViewHolder.topRow, 3, null);
                LinearLayout linearLayout = offerViewHolder.bottomRow;
                c_2.s(linearLayout.getContext(), offerViewHolder.bottomRow, 3, linearLayout.getContext().getString(R.string.offerdetails_unfavourite));
                c_2.s(offerViewHolder.actionRow.getContext(), offerViewHolder.actionRow, 3, null);
                // For a regular offer, active shows the top row and hides the action row, and
                // inactive does the reverse; e.g. details present, not a contest, active false
                // gives the action row VISIBLE and the top row GONE.
                if (isRegularOffer) {
                    if (active) {
                        offerViewHolder.topRow.setVisibility(View.VISIBLE);
                        offerViewHolder.actionRow.setVisibility(View.GONE);
                    } else {
                        offerViewHolder.actionRow.setVisibility(View.VISIBLE);
                        offerViewHolder.topRow.setVisibility(View.GONE);
                    }
                }
                // All four rows report clicks to the holder itself, which must be a
                // View.OnClickListener; the listeners are set before the dialog is shown.
                offerViewHolder.topRow.setOnClickListener(offerViewHolder);
                offerViewHolder.actionRow.setOnClickListener(offerViewHolder);
                offerViewHolder.middleRow.setOnClickListener(offerViewHolder);
                offerViewHolder.bottomRow.setOnClickListener(offerViewHolder);
                // show() comes last, after the content, row lookups, visibility and listeners are
                // all in place.
                offerViewHolder.menuDialog.show();
                return;
            case 5:
                // The fragment must be hosted in HomeTabActivity or the cast fails; the click
                // switches the bottom navigation to the home tab's item.
                BenefitsFragment benefitsFragment = (BenefitsFragment) this.target;
                int benefitsTab = BenefitsFragment.DEFAULT_TAB;
                ((HomeTabActivity) benefitsFragment.getActivity()).bottomNavigationView.setSelectedItemId(HomeTab.HOME.itemId);
                return;
            case 6:
                NearbyFragment nearbyFragment = (NearbyFragment) this.target;
                int nearbyState = NearbyFragment.INITIAL_STATE;
                // Case 6 closes the nearby search through the fragment rather than finishing its
                // activity.
                nearbyFragment.closeSearch();
                return;
            case 7:
                // MaterialDatePicker's header toggle (the library wires that click itself; no
                // caller here passes this kind). Its selection getter is the public call in reach.
                ((MaterialDatePicker) this.target).getSelection();
                throw null;
            case 8:
                ((f_2) this.target).l.i();
                return;
            case 9:
                ((g_2) this.target).Q.i();
                return;
            case 10:
                // The screen this fragment was opened from decides where closing goes: 1 home, 3
                // nearby, 4 all offers, 6 offer list, 7 filter results. These start a screen and leave
                // the current activity running; any other value, as 5 (promo codes, still below),
                // only finishes it.
                OfferDetailsFragment offerDetailsFragment = (OfferDetailsFragment) this.target;
                int origin = offerDetailsFragment.previousScreen;
                // The fragment must still be attached when clicked, since getActivity() is
                // dereferenced for startActivity and finish. The intents for origins 4, 6 and 7
                // carry no extras, only the target activity class.
                if (origin == 1) {
                    HomeTabActivity.startHome(offerDetailsFragment.getActivity());
                } else if (origin == 3) {
                    Activity activity = offerDetailsFragment.getActivity();
                    LatLng latLng = null;
                    try {
                        // The coordinate text is split on the comma and each part parsed as a
                        // double, and Double.parseDouble trims the space after the comma. If
                        // parsing fails, latLng stays null and openNearby receives null.
                        String[] split = "55.585901, -105.750596".split(",");
                        latLng = new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
                    } catch (Exception unused) {
                    }
                    HomeTabActivity.openNearby(activity, null, null, null, null, null, false, latLng);
                } else if (origin == 4) {
                    Activity activity = offerDetailsFragment.getActivity();
                    // The AllOffersActivity started here is the screen that case 3 closes.
                    Intent intent = new Intent(activity, AllOffersActivity.class);
                    offerDetailsFragment.getActivity().startActivity(intent);
                } else if (origin == 6) {
                    Activity activity = offerDetailsFragment.getActivity();
                    Intent intent = new Intent(activity, OfferDetailsListActivity.class);
                    offerDetailsFragment.getActivity().startActivity(intent);
                } else if (origin != 7) {
                    offerDetailsFragment.getActivity().finish();
                } else {
                    Activity activity = offerDetailsFragment.getActivity();
                    // Likewise, FilterResultsActivity is the screen that case 14 closes.
                    Intent intent = new Intent(activity, FilterResultsActivity.class);
                    offerDetailsFragment.getActivity().startActivity(intent);
                }
                return;
            case 11:
                EditProfileActivity editProfileActivity = (EditProfileActivity) this.target;
                int profileSelection = EditProfileActivity.defaultSelection;
                editProfileActivity.finish();
                return;
            case 12:
                FavouritesActivity favouritesActivity = (FavouritesActivity) this.target;
                int favouritesValue = FavouritesActivity.DEFAULT_VALUE;
                favouritesActivity.finish();
                return;
            case 13:
                ProfileActivity profileActivity = (ProfileActivity) this.target;
                int profileType = ProfileActivity.DEFAULT_TYPE;
                profileActivity.finish();
                return;
            case 14:
                FilterResultsActivity filterResultsActivity = (FilterResultsActivity) this.target;
                int filterResultsIndex = FilterResultsActivity.DEFAULT_INDEX;
                filterResultsActivity.finish();
                return;
            case 15:
                FiltersActivity filtersActivity = (FiltersActivity) this.target;
                int filtersIndex = FiltersActivity.DEFAULT_INDEX;
                filtersActivity.finish();
                return;
            case 16:
                GiveFeedbackActivity giveFeedbackActivity = (GiveFeedbackActivity) this.target;
                // When homeFlow is set, the feedback service is started first, with an empty
                // string, null, false and 4 as arguments. The analytics event is logged either
                // way, before finish().
                if (giveFeedbackActivity.homeFlow) {
                    GiveFeedbackService.startFeedbackService(giveFeedbackActivity, "", null, false, 4);
                }
                // The event give_feedback_close_button_click carries one key, clicked_on, set to
                // give_feedback_back_button.
                Bundle bundle = AnalyticsBundles.bundleOf("clicked_on", "give_feedback_back_button");
                giveFeedbackActivity.firebaseAnalytics.logEvent("give_feedback_close_button_click", bundle);
                giveFeedbackActivity.finish();
                return;
            case 17:
                HelpAndFeedbackActivity helpAndFeedbackActivity = (HelpAndFeedbackActivity) this.target;
                int helpValue = HelpAndFeedbackActivity.DEFAULT_CODE;
                helpAndFeedbackActivity.finish();
                return;
            case 18:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                int settingsValue = SettingsActivity.DEFAULT_VALUE;
                settingsActivity.finish();
                return;
            case 19:
                SettingsNotificationsActivity settingsNotificationsActivity = (SettingsNotificationsActivity) this.target;
                int notificationsValue = SettingsNotificationsActivity.DEFAULT_REQUEST_CODE;
                // Cases 19, 21 and 22 go through onBackPressed() instead of finish(), so any back
                // handling those activities define applies.
                settingsNotificationsActivity.onBackPressed();
                return;
            case 20:
                VirginInfoActivity virginInfoActivity = (VirginInfoActivity) this.target;
                int infoValue = VirginInfoActivity.DEFAULT_REQUEST_CODE;
                virginInfoActivity.finish();
                return;
            case 21:
                WebViewActivity webViewActivity = (WebViewActivity) this.target;
                int webViewValue = WebViewActivity.DEFAULT_REQUEST_CODE;
                webViewActivity.onBackPressed();
                return;
            case 22:
                OpenSourceNoticesActivity openSourceNoticesActivity = (OpenSourceNoticesActivity) this.target;
                int noticesValue = OpenSourceNoticesActivity.DEFAULT_VALUE;
                openSourceNoticesActivity.onBackPressed();
                return;
            case 23:
                PhysicalGiftFormActivity physicalGiftFormActivity = (PhysicalGiftFormActivity) this.target;
                int giftFlag = PhysicalGiftFormActivity.NO_FLAG;
                physicalGiftFormActivity.finish();
                return;
            // Case 24 forwards the click to the input view's own click handler.
            case 24:
                ((DialogInputView) this.target).onViewClick();
                return;
            case 25:
                // A search view with no listener set ignores the click. Otherwise the listener is
                // cast to NearbySearchListener, whose fragment is asked to use the current
                // location.
                NearbySearchCallback searchListener = ((NearbySearchView) this.target).searchListener;
                if (searchListener != null) {
                    ((NearbySearchListener) searchListener).fragment.useCurrentLocation();
                    return;
                }
                return;
            // Case 26 is what the ActionHandler constructor builds, and it always passes 1 to
            // onAction.
            case 26:
                ((ActionHandler) this.target).onAction(1);
                return;
            case 27:
                ContestWinnersActivity contestWinnersActivity = (ContestWinnersActivity) this.target;
                int winnersFlags = ContestWinnersActivity.DEFAULT_FLAGS;
                contestWinnersActivity.finish();
                return;
            case 28:
                ContestWinnersDetailActivity contestWinnersDetailActivity = (ContestWinnersDetailActivity) this.target;
                int winnerDetailFlags = ContestWinnersDetailActivity.DEFAULT_FLAGS;
                contestWinnersDetailActivity.finish();
                return;
            default:
                // Reached by every kind without its own case; the target must be a
                // PromoCodeFragment inside a BaseActivity, or a cast throws. Loading is requested
                // before the email request is handed to the service.
                int promoMode = PromoCodeFragment.DEFAULT_MODE;
                PromoCodeFragment promoCodeFragment = (PromoCodeFragment) this.target;
                ((BaseActivity) promoCodeFragment.getActivity()).showLoadingIfNeeded();
                Context activityContext = promoCodeFragment.getActivity();
                String bprmId = promoCodeFragment.bprmId;
                int cores = NetworkService.AVAILABLE_CORES;
                // The request is described only by extras: task-type set to EMAIL_OFFER and
                // Params.BprmId set to the fragment's bprmId, passed as is even when null.
                // startService returns without waiting for the work.
                Intent intent = new NetworkServiceIntent(activityContext);
                intent.putExtra("task-type", "EMAIL_OFFER");
                intent.putExtra("Params.BprmId", bprmId);
                activityContext.startService(intent);
                return;
        }
    }

    /**
     * Builds a kind-26 listener around the handler, so each click calls handler.onAction(1).
     */
    public ToolbarClickListener(ActionHandler handler, ClickSource source) {
        this.kind = 26;
        this.target = handler;
    }
}
