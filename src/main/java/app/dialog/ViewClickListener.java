/*
 * Runs one of four unrelated actions on a view click, chosen by the kind code, and casts target
 * and payload to whatever that kind expects. Kind 0 shows a non-cancelable alert whose OK button
 * uses DialogButtonListener kind 0. Kind 1 enables biometrics, closes the HomeFragment setup
 * dialog and logs a Firebase event. Kind 2 starts a NearbyFragment search for the payload string,
 * and any other kind copies the payload to the clipboard and shows a toast. If the kind does not
 * match the objects passed in, the click throws ClassCastException.
 */
package app.dialog;

import config.ConfigStore;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import api.request.RequestUtils;

import ca.dalnevan.mybenefits.home.HomeFragment;
import ca.dalnevan.mybenefits.nearby.NearbyFragment;
import ca.dalnevan.mybenefits.nearby.NearbySearchListener;
import ca.dalnevan.mybenefits.views.nearbysearch.NearbySearchView;
import ca.dalnevan.mybenefits.brataDex.PromoCodeFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.branch.referral.validators.IntegrationValidatorDialogRowItem;

import searchwidgets.NearbySearchCallback;
import searchwidgets.OfferListAdapter;
import searchwidgets.SuggestionViewHolder;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * The second argument becomes target and the third becomes payload; callers must pair them
     * with the kind as onClick casts them, for example kind 2 needs a SuggestionViewHolder and a
     * String.
     */
    public ViewClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View v) {
        Context context;
        AlertDialog.Builder builder;
        String str;
        switch (this.kind) {
            case 0:
                IntegrationValidatorDialogRowItem integrationValidatorDialogRowItem = (IntegrationValidatorDialogRowItem) this.target;
                int i = IntegrationValidatorDialogRowItem.i;
                integrationValidatorDialogRowItem.getClass();
                context = (Context) this.payload;
                builder = new AlertDialog.Builder(context);
                builder.setMessage("null\n");
                TextView textView = new TextView(context);
                // LinkMovementMethod makes the anchor in the TextView respond to taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                // Gravity value 1 is Gravity.CENTER_HORIZONTAL, which centres the text.
                textView.setGravity(1);
                textView.setText(Html.fromHtml("<a href=null</a>"));
                builder.setView(textView);
                // Back presses and outside taps do not cancel the dialog; it closes through its OK
                // button, which AlertDialog dismisses after DialogButtonListener kind 0 runs.
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new DialogButtonListener(0));
                builder.create().show();
                return;
            case 1:
                HomeFragment homeFragment = (HomeFragment) this.target;
                // The biometric setting is written before the setup dialog is dismissed and before
                // any analytics call.
                ConfigStore.setBiometricEnabled((Context) this.payload, true);
                homeFragment.setupDialog.dismiss();
                // The Firebase user id is set first, so the agree event logged next is attributed
                // to that user.
                FirebaseAnalytics.getInstance(homeFragment.getActivity()).setUserId(RequestUtils.getUserId(homeFragment.getActivity()));
                str = "and_biometric_setup_terms_acc_agree_btn";
                FirebaseAnalytics.getInstance(homeFragment.getActivity()).logEvent(str, null);
                return;
            case 2:
                OfferListAdapter adapter = ((SuggestionViewHolder) this.target).adapter;
                // If the adapter or the search listener is missing, the click does nothing.
                if (adapter != null) {
                    NearbySearchCallback nearbySearchCallback3 = adapter.itemSelectedListener.view.searchListener;
                    if (nearbySearchCallback3 != null) {
                        // Relies on the registered callback being a NearbySearchListener; any
                        // other implementation throws ClassCastException here.
                        NearbySearchListener nearbySearchListener = (NearbySearchListener) nearbySearchCallback3;
                        int i2 = NearbyFragment.INITIAL_STATE;
                        nearbySearchListener.fragment.hideKeyboard();
                        // The keyboard is hidden and the view state set to 1 before
                        // NearbyFragment.startSearch runs with the payload as its query.
                        nearbySearchListener.fragment.setViewState(1);
                        NearbyFragment.startSearch(nearbySearchListener.fragment, (String) this.payload);
                        return;
                    }
                    return;
                }
                return;
            default:
                PromoCodeFragment promoCodeFragment = (PromoCodeFragment) this.target;
                int i3 = PromoCodeFragment.DEFAULT_MODE;
                ClipboardManager clipboardManager = (ClipboardManager) promoCodeFragment.getActivity().getSystemService("clipboard");
                ClipData newPlainText = ClipData.newPlainText("Copied Text", (String) this.payload);
                // getSystemService can return null; then nothing is copied, but the toast is still
                // shown.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(newPlainText);
                }
                // Duration 0 is Toast.LENGTH_SHORT; the text comes from getLocalizedString, given
                // a resource id and the key general_copied.
                Toast.makeText(promoCodeFragment.getActivity(), promoCodeFragment.getLocalizedString(2131951874, "general_copied"), 0).show();
                return;
        }
    }
}
