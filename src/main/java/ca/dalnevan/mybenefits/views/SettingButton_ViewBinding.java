/*
 * Binds the four child views of the settings row by resource id. A required view that is missing
 * or has the wrong type fails with the named field in the message.
 */
package ca.dalnevan.mybenefits.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class SettingButton_ViewBinding implements Unbinder {
    public SettingButton_ViewBinding(SettingButton target, View view) {
        target.textView = (TextView) Utils.findRequiredViewAsType(view, 2131362849, "field 'textView'", TextView.class);
        target.view = Utils.findRequiredView(view, 2131362855, "field 'view'");
        // castView checks the found view against the expected class before the cast.
        target.switchView = (SwitchCompat) Utils.castView(Utils.findRequiredView(view,
                2131362848, "field 'switchView'"), 2131362848, "" +
                "field 'switchView'", SwitchCompat.class);
        target.chevron = (ImageView) Utils.castView(Utils.findRequiredView(view, 2131362854, "field 'chevron'"), 2131362854, "field 'chevron'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
