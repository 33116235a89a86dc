/*
 * Click handler for the biometric setup flow on HomeFragment, where kind picks the action. Kind 0
 * closes the progress dialog and opens the setup dialog, which cannot be cancelled. It wires that
 * dialog's agree button and decline area, the decline area to a kind-1 listener of this class. Any
 * other kind dismisses the setup dialog, and both paths set the Firebase user id before logging an
 * event.
 */
package app.shared;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.dialog.ViewClickListener;
import app.listeners.BiometricDialogShowListener;
import androidx.appcompat.app.AppCompatDialog;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.home.HomeFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import api.request.RequestUtils;

public final class BiometricSetupClickListener implements View.OnClickListener{

    public final int kind;
    public final HomeFragment fragment;

    public BiometricSetupClickListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                HomeFragment fragment = this.fragment;
                // progressDialog must already exist; a null one throws here before the setup
                // dialog is built.
                fragment.progressDialog.dismiss();
                Context context = fragment.getContext();
                fragment.setupDialog = new AppCompatDialog(context, 2132017529);
                fragment.setupDialog.setContentView(2131558524);
                fragment.setupDialog.setCanceledOnTouchOutside(false);
                // With setCancelable(false) and setCanceledOnTouchOutside(false), neither back nor
                // an outside tap cancels, so this listener fires only on a direct cancel() call.
                fragment.setupDialog.setOnCancelListener(new DialogCancelListener(fragment, 1));
                fragment.setupDialog.setCancelable(false);
                fragment.progressDialog.getClass();
                fragment.setupDialog.setOnShowListener(new BiometricDialogShowListener(1));
                Button button = fragment.setupDialog.findViewById(R.id.biometric_setup_BTN_agree);
                LinearLayout linearLayout = fragment.setupDialog.findViewById(R.id.biometric_setup_BTN_decline);
                // If the layout lacks either view, findViewById returns null and that view simply
                // gets no listener.
                if (button != null) {
                    button.setOnClickListener(new ViewClickListener(1, fragment, context));
                }
                if (linearLayout != null) {
                    // The decline area reuses this class with kind 1, whose default branch
                    // dismisses the setupDialog created here.
                    linearLayout.setOnClickListener(new BiometricSetupClickListener(fragment, 1));
                }
                fragment.setupDialog.show();

                FirebaseAnalytics.getInstance(fragment.getContext()).setUserId(RequestUtils.getUserId(fragment.getContext()));
                FirebaseAnalytics.getInstance(fragment.getContext()).logEvent("and_biometric_setup_finger_face_rec_btn", null);
                return;
            default:
                HomeFragment fragment2 = this.fragment;
                // setupDialog is created only in the kind 0 branch, so this path relies on that
                // branch having run first on the same fragment.
                fragment2.setupDialog.dismiss();

                FirebaseAnalytics.getInstance(fragment2.getActivity()).setUserId(RequestUtils.getUserId(fragment2.getActivity()));
                FirebaseAnalytics.getInstance(fragment2.getActivity()).logEvent("and_biometric_setup_terms_a_disagree_btn", null);
        }
    }

}
