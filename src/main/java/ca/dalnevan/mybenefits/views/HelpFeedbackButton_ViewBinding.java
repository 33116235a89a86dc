/*
 * Looks up HelpFeedbackButton's four child views by resource id inside the given root and stores
 * them in its package-private fields, casting each one to its declared type. A view that is
 * missing or of the wrong type raises an error naming the field, so the layout must contain all
 * four ids.
 */
package ca.dalnevan.mybenefits.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class HelpFeedbackButton_ViewBinding implements Unbinder {
  public HelpFeedbackButton_ViewBinding(HelpFeedbackButton helpFeedbackButton, View view) {
    helpFeedbackButton.icon_img_view = (ImageView) Utils.findRequiredViewAsType(view, 2131362283, "field 'icon_img_view'", ImageView.class);
    helpFeedbackButton.textView = (TextView) Utils.castView(Utils.findRequiredView(view, 2131362284, "field 'textView'"), 2131362284, "field 'textView'", TextView.class);
    helpFeedbackButton.view = Utils.findRequiredView(view, 2131362285, "field 'view'");
    helpFeedbackButton.chevron = (ImageView) Utils.castView(Utils.findRequiredView(view, 2131362282, "field 'chevron'"), 2131362282, "field 'chevron'", ImageView.class);
  }

    @Override
    public void unbind() {
    }
}
