package ca.dalnevan.mybenefits.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.usersetup.BaseUserSetupActivity_ViewBinding;
import ca.dalnevan.mybenefits.views.ScrollingWebView;

import widgets.ActivityClickListener;

import binding.ViewBindingUtils;

/**
 * Wires the marketing consent views and routes the accept and decline clicks to the activity.
 */
public class MarketingConsentActivity_ViewBinding extends BaseUserSetupActivity_ViewBinding {

    public MarketingConsentActivity_ViewBinding(final MarketingConsentActivity activity, View view) {
        super(activity, view);

        // Required lookups fail at bind time if the layout lacks the id, instead of leaving a null
        // field.
        activity.webView = ViewBindingUtils.findRequiredViewAsType(view, R.id.marketing_consent_web_view, "field 'webView'", ScrollingWebView.class);
        activity.textViewOptinLanguage = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.textview_optin_language, "field 'textViewOptinLanguage'"), R.id.textview_optin_language, "field 'textViewOptinLanguage'", TextView.class);

        View acceptView = ViewBindingUtils.findRequiredView(view, R.id.accept_button, "field 'acceptButton' and method 'onAccept'");
        activity.acceptButton = ViewBindingUtils.castView(acceptView, R.id.accept_button, "field 'acceptButton'", Button.class);
        // The index passed to ActivityClickListener picks the handler: 0 for accept, 1 for
        // decline; swapping them swaps the decisions.
        acceptView.setOnClickListener(new ActivityClickListener(activity, 0));

        View declineView = ViewBindingUtils.findRequiredView(view, R.id.decline_button, "field 'declineButton' and method 'onDecline'");
        activity.declineButton = ViewBindingUtils.castView(declineView, R.id.decline_button, "field 'declineButton'", Button.class);
        declineView.setOnClickListener(new ActivityClickListener(activity, 1));

    }

}
