/*
 * Binds MarketingConsentActivity's views from the root view after the base binding has run. It
 * looks up the web view, the language label and the two buttons by id, casts each one to its field
 * type, and attaches click listeners to accept and decline. Butter Knife's required lookups throw
 * when an id is absent from the layout.
 */
package ca.dalnevan.mybenefits.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.usersetup.BaseUserSetupActivity_ViewBinding;
import ca.dalnevan.mybenefits.views.ScrollingWebView;

import widgets.ActivityClickListener;

import butterknife.internal.Utils;

public class MarketingConsentActivity_ViewBinding extends BaseUserSetupActivity_ViewBinding {

    public MarketingConsentActivity_ViewBinding(final MarketingConsentActivity activity, View view) {
        // The parent binding runs first, so the base screen's fields are set before this screen's
        // fields.
        super(activity, view);

        activity.webView = Utils.findRequiredViewAsType(view, R.id.marketing_consent_web_view, "field 'webView'", ScrollingWebView.class);
        activity.textViewOptinLanguage = Utils.castView(Utils.findRequiredView(view, R.id.textview_optin_language, "field 'textViewOptinLanguage'"), R.id.textview_optin_language, "field 'textViewOptinLanguage'", TextView.class);

        // The description text pairs this view with the onAccept method and is used in lookup
        // error messages.
        View acceptView = Utils.findRequiredView(view, R.id.accept_button, "field 'acceptButton' and method 'onAccept'");
        activity.acceptButton = Utils.castView(acceptView, R.id.accept_button, "field 'acceptButton'", Button.class);
        // Accept gets index 0 and decline gets index 1. These indexes tell the two buttons apart
        // within the shared listener type.
        acceptView.setOnClickListener(new ActivityClickListener(activity, 0));

        View declineView = Utils.findRequiredView(view, R.id.decline_button, "field 'declineButton' and method 'onDecline'");
        activity.declineButton = Utils.castView(declineView, R.id.decline_button, "field 'declineButton'", Button.class);
        declineView.setOnClickListener(new ActivityClickListener(activity, 1));

    }

}
