/*
 * Screen for entering a contest offer. onResume starts one async load of OfferDetailsMap through
 * the DataCache, and OfferDetailsListener then builds the field views into formContainer and
 * records them in fieldViews by field name. Input callbacks, checkbox changes and venue display
 * update fieldValues and re-run updateSubmitButton, which enables the button only when every
 * required checkbox and input is valid. Pressing the button sends offerDetails and fieldValues to
 * NetworkService. RedemptionEventHandler, registered on the EventBus from onResume to onPause,
 * handles the result.
 */
package ca.dalnevan.mybenefits.entercontest;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.shared.AnalyticsTracker2;
import app.shared.AppComponent;
import app.shared.DataCache;
import app.ui.base.BaseActivity;
import app.contest.ui.ContestClickHandler;
import app.contest.ui.Venue;
import app.widgets.CitySuggestionCallback;
import app.widgets.CitySuggestionFormatter;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.models.FormField;
import ca.dalnevan.mybenefits.models.OfferDetails;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.views.DataInputView;
import ca.dalnevan.mybenefits.views.FormFieldInputView;
import ca.dalnevan.mybenefits.views.ListSelectionView;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.events.EventBus;
import util.StringUtils;

public class EnterContestActivity extends BaseActivity
    implements CompoundButton.OnCheckedChangeListener, CitySuggestionCallback

{

    public static final int DEFAULT_SCREEN = 0;
    @BindView(R.id.formContainer)
    LinearLayout formContainer;
    @BindDimen(R.dimen.report_a_problem_bottom_padding)
    int formFieldBottomPadding;
    @BindView(R.id.get_a_shot)
    Button getShotButton;
    @BindView(R.id.toolbar_default)
    VirginToolbarExtended toolbar;
    /**
     * Field name to the view that holds its state. For checkbox fields this is the CheckBox itself
     * rather than its row; otherwise it is the input or selection view. Filled by
     * OfferDetailsListener.
     */
    public final HashMap fieldViews = new HashMap();
    /**
     * Field name to submitted value: input text from onAccept, "Y"/"N" from checkboxes, and "city"
     * from the selected venue when the button is pressed.
     */
    public final HashMap fieldValues = new HashMap();
    public DataCache offerDetailsEvents;
    public EventBus eventBus;
    public RedemptionEventHandler redemptionHandler;
    /**
     * Not assigned in this class; onPostResume and onRedeemClicked read only its name, and only
     * when it is non-null.
     */
    public Venue selectedVenue = null;
    public OfferDetails offerDetails;
    public ListSelectionView cityView;
    /**
     * Guards onResume so the offer data is loaded only once, even across repeated pause and resume
     * cycles.
     */
    public boolean offerListenerRegistered = false;
    public int previousScreen;
    /**
     * Null until OfferDetailsListener assigns it, and updateSubmitButton iterates it, so
     * validation may only run after the data has loaded.
     */
    public Map formFields;

    /**
     * ANDs in the state of each required field: a CheckBox must be checked, and a DataInputView
     * must pass isValid on its current text. Required fields with another view type, or with no
     * entry in fieldViews, do not block submission. Example: one required unchecked checkbox makes
     * validForm false, so the button is disabled.
     */
    public final void updateSubmitButton()
    {
        boolean validForm = true;
        for(Object obj: formFields.keySet())
        {
            String fieldName = (String) obj;
            FormField formField = (FormField) formFields.get(fieldName);
            View formFieldView = (View) fieldViews.get(fieldName);
            if(formField.isRequired())
            {
                if(formFieldView instanceof CheckBox)
                    validForm = ((CheckBox) formFieldView).isChecked() && validForm;
                else
                if(formFieldView instanceof DataInputView)
                {
                    DataInputView inputFieldView = (DataInputView) formFieldView;
                    validForm = inputFieldView.isValid(inputFieldView.getText()) && validForm;
                }
            }
        }

        if(validForm)
        {
            getShotButton.setEnabled(true);
            getShotButton.setFocusable(true);
            getShotButton.setClickable(true);
            return;
        } else
        {
            disableSubmitButton();
            return;
        }
    }

    /**
     * Builds the selection view for a dropdown field. The caller adds it to formContainer and
     * fieldViews.
     */
    public final ListSelectionView createFormField(FormField formField, List labels, String fieldName, String fieldCopy, String fieldPlaceholder, CitySuggestionFormatter citySuggestionFormatter)
    {
        ListSelectionView listSelectionView = new ListSelectionView(this, fieldCopy, labels, citySuggestionFormatter);
        listSelectionView.setEditHintText(fieldPlaceholder);
        // The tag is the field name, so a view can be mapped back to its key in fieldValues.
        listSelectionView.setTag(fieldName);
        if(formField.isRequired())
        {
            listSelectionView.markRequired();
        }
        // Left padding is 24 raw pixels and bottom padding comes from the bound dimension,
        // matching the other field types.
        listSelectionView.setPadding(24, 0, 0, formFieldBottomPadding);
        return listSelectionView;
    }

    public final void disableSubmitButton()
    {
        getShotButton.setEnabled(false);
        getShotButton.setFocusable(false);
        getShotButton.setClickable(false);
    }

    /**
     * Copies the current text of every FormFieldInputView in fieldViews into fieldValues, skipping
     * other view types, then revalidates the form.
     */
    @Override
    public final void onAccept()
    {
        Objects.toString(fieldViews.keySet());
        for(Object obj : fieldViews.keySet())
        {
            String fieldName = (String) obj;
            View view = (View) fieldViews.get(fieldName);
            if(view instanceof FormFieldInputView)
            {
                FormFieldInputView formFieldInputView = (FormFieldInputView) view;
                fieldValues.put(fieldName, formFieldInputView.getText());
            }
        }
        updateSubmitButton();
    }

    @Override
    public final void onReject()
    {
        updateSubmitButton();
    }

    /**
     * The checkbox tag is the field name set when the form is built, so checked stores "Y" under
     * that key and unchecked stores "N".
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isSelected)
    {
        fieldValues.put((String) compoundButton.getTag(), ((boolean) (isSelected ? true : false))
                     ? "Y" : "N");
        updateSubmitButton();
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        setup(bundle);
        // The content view must be set before ButterKnife.bind so the bound views exist.
        setContentView(R.layout.activity_enter_contest);
        ButterKnife.bind(this);
        AppComponent com = VirginApplication.getComponent(this);
        offerDetailsEvents = (DataCache) com.dataCache.get();
        // The EventBus is obtained by casting the component's preferences provider, so that
        // provider must return an EventBus.
        eventBus = (EventBus) com.preferences.get();
        redemptionHandler = new RedemptionEventHandler(this);
        // Screen to return to, defaulting to DEFAULT_SCREEN (0); it is passed on after a
        // successful redemption.
        previousScreen = getIntent().getIntExtra("previous-screen", DEFAULT_SCREEN);
        toolbar.setTitle(StringUtils.toDisplayText(textFormatter.getTranslationOrResource(R.string.contest_details_entering_contest, "contest_details_entering_contest")));
        toolbar.updateButtonVisibility(false, true);
        toolbar.showBackButton();
        toolbar.setBackButtonOnClickListener(new ContestClickHandler(this, 0));
        getShotButton.setText(StringUtils.toDisplayText(textFormatter.getTranslationOrResource(R.string.offer_details_contest_cta, "offer_details_contest_cta")));
        // The button starts disabled and is enabled only once the form has loaded and passes
        // validation.
        disableSubmitButton();
    }

    @Override
    public final void onPause()
    {
        handlePause();
        // Pairs with the register call in onResume, so redemption results are handled only between
        // resume and pause.
        eventBus.unregister(redemptionHandler);
    }

    @Override
    public final void onPostResume()
    {
        super.onPostResume();
        // Shows the selected venue's name in the city field and revalidates. Nothing happens if
        // there is no city field, no venue, or an empty name.
        if(cityView != null && selectedVenue != null)
            if(StringUtils.isNotEmpty(selectedVenue.name))
            {
                cityView.setText(selectedVenue.name);
                updateSubmitButton();
                return;
            }
    }

    @OnClick
    public void onRedeemClicked()
    {
        // The analytics label is "<offerId>: <title>", for example "42: Summer draw", so
        // offerDetails must already be loaded.
        AnalyticsTracker2.trackEvent(this, "Contest Details", "Enter Contest", "Get A Shot", (new StringBuilder()).append(offerDetails.getOfferId()).append(": ").append(offerDetails.getTitle()).toString(), offerDetailsEvents);
        if(selectedVenue != null && StringUtils.isNotEmpty(selectedVenue.name))
            fieldValues.put("city", selectedVenue.name);
        // Disabled before sending so the request can't be submitted twice; RedemptionEventHandler
        // re-enables it on failure.
        disableSubmitButton();
        Objects.toString(fieldValues);
        showLoadingIfNeeded();
        NetworkService.startRedeemOffer(this, offerDetails, fieldValues);
    }

    @Override
    public final void onResume()
    {
        handleResume();
        // Only the first resume starts the load. The bus is registered on every resume.
        if(!offerListenerRegistered)
        {
            OfferDetailsListener offersDetalListener = new OfferDetailsListener(this);
            offerDetailsEvents.loadAsync(OfferDetailsMap.class, offersDetalListener);
            offerListenerRegistered = true;
        }
        eventBus.register(redemptionHandler);
    }

}
