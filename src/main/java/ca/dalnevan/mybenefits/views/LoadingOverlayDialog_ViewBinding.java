/*
 * Finds the overlay's background view by resource id in the inflated root and assigns it to
 * backgroundView, raising an error that names the field if it is absent.
 */
package ca.dalnevan.mybenefits.views;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class LoadingOverlayDialog_ViewBinding implements Unbinder {
  public LoadingOverlayDialog_ViewBinding(LoadingOverlayDialog loadingOverlayDialog, View view) {
    loadingOverlayDialog.backgroundView = Utils.findRequiredView(view, 2131362416, "field 'backgroundView'");
  }

    @Override
    public void unbind() {
    }
}
