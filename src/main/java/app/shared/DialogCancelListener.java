/*
 * Cancel handler whose kind picks the action. Kinds 0 and 1 set the Firebase user id and log a
 * cancel event for a HomeFragment target. Any other kind cancels the dialog and finishes a
 * RateAppActivity target. The target must match its kind, or the cast throws ClassCastException.
 */
package app.shared;

import android.content.DialogInterface;

import ca.dalnevan.mybenefits.home.HomeFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.urbanairship.actions.RateAppActivity;

import api.request.RequestUtils;

public final class DialogCancelListener implements DialogInterface.OnCancelListener{

    public final int kind;
    public final Object target;

    public DialogCancelListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                HomeFragment fragment = (HomeFragment) target;
                // Kind 0 reads the fragment's context, while kind 1 below reads its activity.
                FirebaseAnalytics.getInstance(fragment.getContext()).setUserId(RequestUtils.getUserId(fragment.getContext()));
                FirebaseAnalytics.getInstance(fragment.getContext()).logEvent("android_biometric_setup_dialog_cancelled", null);
                return;
            case 1:
                HomeFragment fragment2 = (HomeFragment) target;
                FirebaseAnalytics.getInstance(fragment2.getActivity()).setUserId(RequestUtils.getUserId(fragment2.getActivity()));
                FirebaseAnalytics.getInstance(fragment2.getActivity()).logEvent("and_biometric_setup_cancelled_on_terms_a", null);
                return;
            default:
                dialogInterface.cancel();
                ((RateAppActivity)target).finish();
        }

    }

}
