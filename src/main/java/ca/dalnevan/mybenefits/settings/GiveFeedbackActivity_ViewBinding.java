/*
 * Connects GiveFeedbackActivity's fields to views in the inflated layout by id, using
 * ButterKnife's required-view lookups, which throw when a view is absent or has the wrong type. It
 * also gives three views click listeners, each a GiveFeedbackClickAction on the activity with an
 * index. Index 0 is the later text, 1 is the send button and 2 is the consent container, matching
 * the handler names in the lookup descriptions.
 */
package ca.dalnevan.mybenefits.settings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.GiveFeedbackClickAction;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.Utils;

public class GiveFeedbackActivity_ViewBinding implements Unbinder {
    /**
     * The source view must already hold the inflated layout; onCreate calls ButterKnife.bind only
     * after setContentView.
     */
    public GiveFeedbackActivity_ViewBinding(GiveFeedbackActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", VirginToolbarExtended.class);
        target.phoneNumberInputView = Utils.castView(Utils.findRequiredView(source, R.id.phoneNumberInputView, "field 'phoneNumberInputView'"), R.id.phoneNumberInputView, "field 'phoneNumberInputView'", TextInputLayout.class);
        target.editText = Utils.castView(Utils.findRequiredView(source, R.id.editText, "field 'editText'"), R.id.editText, "field 'editText'", EditText.class);
        target.charTextView = Utils.castView(Utils.findRequiredView(source, R.id.charTextView, "field 'charTextView'"), R.id.charTextView, "field 'charTextView'", TextView.class);
        // The view that is found once is both stored in the field and given the listener, so the
        // click handler sits on exactly the view the activity holds.
        View view = Utils.findRequiredView(source, R.id.laterTextView, "field 'laterTextView' and method 'onClickLaterTextView'");
        target.laterTextView = Utils.castView(view, R.id.laterTextView, "field 'laterTextView'", TextView.class);
        view.setOnClickListener(new GiveFeedbackClickAction(target, 0));
        view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClickSendFeedbackBtn'");
        target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
        view.setOnClickListener(new GiveFeedbackClickAction(target, 1));
        target.contactedImageView = Utils.castView(Utils.findRequiredView(source, R.id.contactedImageView, "field 'contactedImageView'"), R.id.contactedImageView, "field 'contactedImageView'", ImageView.class);
        // The listener is set on the container rather than on contactedImageView, so a tap
        // anywhere in the row toggles consent.
        view = Utils.findRequiredView(source, R.id.lnrlConditionContainer, "field 'lnrlConditionContainer' and method 'onClickContactedCheckBox'");
        target.lnrlConditionContainer = Utils.castView(view, R.id.lnrlConditionContainer, "field 'lnrlConditionContainer'", LinearLayout.class);
        view.setOnClickListener(new GiveFeedbackClickAction(target, 2));
    }

    @Override
    public void unbind() {
    }
}
