/*
 * Shows a loading overlay as a DialogFragment whose layout is inflated and bound in onCreateView.
 * The fragment dismisses itself in onPause, so moving the screen to the background takes the
 * overlay down. The public showing flag is cleared on every dismissal.
 */
package ca.dalnevan.mybenefits.views;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

public class LoadingOverlayDialog extends DialogFragment {
    @BindView(2131362416)
    View backgroundView;

    public LoadingOverlayDialog() {
    }

    public LoadingOverlayDialog(int i) {
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        showing = false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // getDialog() can be null when the fragment has no dialog, so the window animation is
        // applied only when one exists.
        if (getDialog() != null)
            getDialog().getWindow().setWindowAnimations(2132017482);
    }

    @Override
    public final void onPause() {
        super.onPause();
        dismiss();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(2131558530, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    public boolean showing;
}
