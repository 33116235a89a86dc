/*
 * Fills CheckingNumberView's four fields from the views under the given root when ButterKnife.bind
 * runs; unbind leaves them set.
 */
package ca.dalnevan.mybenefits.views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ca.dalnevan.mybenefits.R;

public class CheckingNumberView_ViewBinding implements Unbinder {
  public CheckingNumberView_ViewBinding(CheckingNumberView checkingNumberView, View view) {
    // Every lookup is required, so a missing id or a view of the wrong class throws with the
    // quoted field name in the message, and the layout must hold all four.
    checkingNumberView.progressBar = (VirginLoadingView) Utils.findRequiredViewAsType(view, R.id.progress, "field 'progressBar'", VirginLoadingView.class);
    checkingNumberView.retryBtn = Utils.findRequiredView(view, R.id.btn_retry, "field 'retryBtn'");
    checkingNumberView.textView = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.text_view, "field 'textView'"), R.id.text_view, "field 'textView'", TextView.class);
    checkingNumberView.parent = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id.parent, "field 'parent'"), R.id.parent, "field 'parent'", RelativeLayout.class);
  }

    @Override
    public void unbind() {
    }
}
