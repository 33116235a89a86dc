/*
 * Extends the base setup binding, so super binds the base screen's views first. After that, the
 * title, web view, agree button and step indicators are looked up and cast into the activity's
 * fields. The close view is looked up only for its click and gets no field.
 */
package ca.dalnevan.mybenefits.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.onboarding.OnboardingIndicators;
import ca.dalnevan.mybenefits.usersetup.BaseUserSetupActivity_ViewBinding;
import ca.dalnevan.mybenefits.views.ScrollingWebView;

import app.contest.ui.ActivityClickListener;

public class TncActivity_ViewBinding extends BaseUserSetupActivity_ViewBinding {
    public TncActivity_ViewBinding(TncActivity target, View source) {
        super(target, source);

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.webView = Utils.castView(Utils.findRequiredView(source, R.id.tncWebView, "field 'webView'"), R.id.tncWebView, "field 'webView'", ScrollingWebView.class);
        target.agreeButton = Utils.castView(Utils.findRequiredView(source, R.id.agreeButton, "field 'agreeButton'"), R.id.agreeButton, "field 'agreeButton'", Button.class);
        target.indicators = Utils.castView(Utils.findRequiredView(source, R.id.indicators, "field 'indicators'"), R.id.indicators, "field 'indicators'", OnboardingIndicators.class);

        View view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
        // The description names onCloseClick as the method for this click, which is routed through
        // ActivityClickListener with code 8.
        view.setOnClickListener(new ActivityClickListener(target, 8));
    }
}
