/*
 * Base fragment that forwards permission checks and requests to the fragment API and reads strings
 * through the app component. It passes loading calls to its host activity, which must be a
 * BaseActivity or the casts throw ClassCastException.
 */
package app.shared;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import app.ui.base.BaseActivity;

import permissions.PermissionHost;

import ca.dalnevan.mybenefits.VirginApplication;

public abstract class BaseFragment extends Fragment implements PermissionHost
{
    public AppCompatDialog progressDialog;
    public AppCompatDialog setupDialog;
    public boolean resumeFlag;

    public Context context;

    public void onFlagsChanged(final boolean[] flags) {
    }

    public void onSessionReady() {
    }

    /**
     * Asks the host BaseActivity to dismiss its loading display; nothing else happens here.
     */
    public final void navigateBack() {
        ((BaseActivity) getActivity()).dismissLoading();
    }

    @Override
    public final boolean hasPermission(final String s) {
        // 0 is PackageManager.PERMISSION_GRANTED, so this is true only for a granted permission.
        return ContextCompat.checkSelfPermission(getActivity(), s) == 0;
    }

    @Override
    public final void requestAppPermissions(final String[] array, final int n) {
        this.requestPermissions(array, n);
    }

    @Override
    public final boolean shouldShowRationale(final String s) {
        return this.shouldShowRequestPermissionRationale(s);
    }

    public final String getLocalizedString(int resourceId, String key) {
        return VirginApplication.component.getSettings().getTranslationOrResource(resourceId, key);
    }

    public final String getTranslation(String key) {
        return VirginApplication.component.getSettings().getTranslation(key);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Copied again on every resume, so resumeFlag holds the activity's latest
        // biometricAvailable value after returning to the fragment.
        resumeFlag = ((BaseActivity)getActivity()).biometricAvailable;
        ((BaseActivity)getActivity()).getClass();
        ((BaseActivity)getActivity()).getClass();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // context stays null until this runs, so reads made before the view is created see null.
        context = (Context) VirginApplication.getComponent(getActivity()).appConfig.get();
    }

    public final void refreshHost() {
        ((BaseActivity)getActivity()).showLoadingIfNeeded();
    }
}
