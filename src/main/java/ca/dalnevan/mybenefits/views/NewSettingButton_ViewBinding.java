/*
 * Resolves NewSettingButton's five child views by resource id inside the given root and stores
 * them in its fields, casting the labels, switch and chevron to their declared types. Every lookup
 * is required. A layout missing any of these ids therefore fails at bind time with an error naming
 * the field, even for rows that never show the switch or chevron.
 */
package ca.dalnevan.mybenefits.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class NewSettingButton_ViewBinding implements Unbinder {
  public NewSettingButton_ViewBinding(NewSettingButton newSettingButton, View view) {
    newSettingButton.textView = (TextView) Utils.findRequiredViewAsType(view, 2131362849, "field 'textView'", TextView.class);
    newSettingButton.textView2 = (TextView) Utils.castView(Utils.findRequiredView(view, 2131362850, "field 'textView2'"), 2131362850, "field 'textView2'", TextView.class);
    newSettingButton.view = Utils.findRequiredView(view, 2131362855, "field 'view'");
    newSettingButton.switchView = (SwitchCompat) Utils.castView(Utils.findRequiredView(view, 2131362848, "field 'switchView'"), 2131362848, "field 'switchView'", SwitchCompat.class);
    newSettingButton.chevron = (ImageView) Utils.castView(Utils.findRequiredView(view, 2131362854, "field 'chevron'"), 2131362854, "field 'chevron'", ImageView.class);
  }

    @Override
    public void unbind() {
    }
}
