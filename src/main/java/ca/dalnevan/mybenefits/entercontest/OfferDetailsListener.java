/*
 * Callback for the async OfferDetailsMap load that builds the contest form inside
 * EnterContestActivity. It selects the offer named by the intent's "offer-id" extra and records
 * analytics. It then sorts the offer's form fields with MultiComparator, and for each field it
 * keeps it creates a text input, a dropdown (city handled separately) or a checkbox row. Each view
 * is registered in the activity's fieldViews and added to formContainer. It writes straight into
 * the activity's fields and views, and ends by revalidating the submit button.
 */
package ca.dalnevan.mybenefits.entercontest;

import app.widget.OptionSelectionListener;
import app.widget.ParseUtils;

import app.contest.ui.ContestClickHandler;
import app.contest.ui.EditorActionHandler;
import app.contest.ui.MultiComparator;
import app.contest.ui.Venue;
import app.formatters.CityFormatter;
import app.shared.AnalyticsTracker;
import app.shared.DataCallback;

import android.graphics.Color;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.models.FormField;
import ca.dalnevan.mybenefits.models.OfferDetails;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.views.FormFieldInputView;
import ca.dalnevan.mybenefits.views.ListSelectionView;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import util.StringUtils;

public final class OfferDetailsListener implements DataCallback
{

    public final EnterContestActivity activity;

    public OfferDetailsListener(EnterContestActivity activity1)
    {
        activity = activity1;
    }

    @Override
    public final void onDataLoaded(Object obj)
    {
        OfferDetailsMap offerDetailsMap = (OfferDetailsMap) obj;
        // An unknown id, or an offer without required form fields, skips all of the following, so
        // the form stays empty and the button stays disabled.
        activity.offerDetails = (OfferDetails) offerDetailsMap.get(activity.getIntent().getStringExtra("offer-id"));
        if (activity.offerDetails != null && activity.offerDetails.getRequiredFormFields() != null) {
            AnalyticsTracker.updateBenefitContext(activity.offerDetails.getAnalyticsBenefitName(), activity.offerDetails.getAnalyticsBenefitCategory(), activity.offerDetails.getAnalyticsBenefitSubCategory(), activity.getIntent().getStringExtra("featured-area"));
            AnalyticsTracker.trackPageView("entering contest");
            // Assigned before any view is built, because updateSubmitButton iterates formFields
            // and the new views' callbacks trigger it.
            activity.formFields = activity.offerDetails.getRequiredFormFields();
            // The ignore list is one translated string, lowercased and split on '|'. For example
            // "email|phone" gives [email, phone]. split takes a regex, hence the escaped pipe, and
            // keys are compared lowercased.
            List formFieldsToIgnore = Arrays.asList(activity.textFormatter.getTranslation("form_field_ignore_list").toLowerCase(Locale.ROOT).split("\\|"));
            // Entries are copied to a LinkedList, sorted, and reinserted into a LinkedHashMap, so
            // iteration follows the sorted order, which becomes the on-screen order of the fields.
            LinkedHashMap formFieldsSortedMap = new LinkedHashMap();
            List formFieldsEntryList = new LinkedList(activity.formFields.entrySet());
            Collections.sort(formFieldsEntryList, new MultiComparator(0));
            for (Object entryObj : formFieldsEntryList) {
                Map.Entry entry = (Map.Entry) entryObj;
                formFieldsSortedMap.put(entry.getKey(), (Comparable) entry.getValue());
            }
            for (String key : (Set<String>) formFieldsSortedMap.keySet()) {
                // A field is shown only when it is not on the ignore list, it has non-empty copy
                // under its lowercased key or is a dropdown, its FormField is non-null, and it has
                // no view yet. The last test keeps a repeated load from adding a second view for
                // the same key.
                if (formFieldsToIgnore != null && !formFieldsToIgnore.contains(key.toLowerCase(Locale.ROOT)) && (StringUtils.isNotEmpty(activity.offerDetails.getFieldCopy(key.toLowerCase())) || ((FormField) formFieldsSortedMap.get(key)).getType() == FormField.FieldType.DROPDOWN) && formFieldsSortedMap.get(key) != null && !activity.fieldViews.containsKey(key)) {
                    String fieldHint;
                    String copy;
                    // Dropdowns take their label from the dropdown title and other types from the
                    // field copy, both looked up by the lowercased key; the placeholder is looked
                    // up by the key as given.
                    if (((FormField) formFieldsSortedMap.get(key)).getType() == FormField.FieldType.DROPDOWN) {
                        copy = activity.offerDetails.getDropDopTitle(key.toLowerCase());
                    } else {
                        copy = activity.offerDetails.getFieldCopy(key.toLowerCase());
                    }
                    fieldHint = activity.offerDetails.getFieldPlaceholder(key);
                    ViewGroup view = null;
                    Objects.toString(((FormField) formFieldsSortedMap.get(key)).getType());
                    FormField formField = (FormField) formFieldsSortedMap.get(key);
                    switch (formField.getType()) {
                        case TEXTFIELD:
                            // The key is both the view's tag and its fieldViews key, and the
                            // activity is registered as its input listener.
                            FormFieldInputView formFieldInputView = new FormFieldInputView(activity, key, formField);
                            view = formFieldInputView;
                            formFieldInputView.setTag(key);
                            formFieldInputView.setOnInputListener(activity);
                            formFieldInputView.setLabelText(copy);
                            formFieldInputView.setEditHintText(fieldHint);
                            formFieldInputView.setOnEditorActionListener(new EditorActionHandler(view, 0));
                            if (formField.isRequired()) {
                                formFieldInputView.markRequired();
                            }
                            // The same padding is used by every field type, so the fields line up
                            // in the container.
                            view.setPadding(24, 0, 0, activity.formFieldBottomPadding);
                            activity.fieldViews.put(key, view);
                            break;
                        case DROPDOWN:
                            // The city dropdown is built from the offer's venues with a
                            // CityFormatter instead of dropdown strings. It is kept in cityView so
                            // onPostResume can show the selected venue.
                            if (key.equalsIgnoreCase("city")) {
                                List venueNames = activity.offerDetails.getVenues();
                                Object[] charSequenceArray = new CharSequence[venueNames.size()];
                                int i = 0;
                                while (i < charSequenceArray.length) {
                                    charSequenceArray[i] = ((Venue) venueNames.get(i)).name;
                                    i++;
                                }
                                // The city label comes from a translation with a resource
                                // fallback, not from the field copy.
                                ListSelectionView listSelectionView = activity.createFormField((FormField) formFieldsSortedMap.get(key), venueNames, key, activity.textFormatter.getTranslationOrResource(R.string.benefit_contest_city_label, "benefit_contest_city_label"), fieldHint, new CityFormatter(activity, 3));
                                view = listSelectionView;
                                listSelectionView.setOnClickListener(new ContestClickHandler(activity, 1));
                                activity.cityView = listSelectionView;
                                activity.fieldViews.put(key, view);
                                break;
                            }
                            // Other dropdowns list the offer's dropdown strings for this key, with
                            // an OptionSelectionListener tied to the key.
                            ListSelectionView listSelectionView2 = activity.createFormField((FormField) formFieldsSortedMap.get(key), activity.offerDetails.getDropDownStrings(key), key, copy, fieldHint, new OptionSelectionListener(activity, key, 8, false));
                            view = listSelectionView2;
                            activity.fieldViews.put(key, view);
                            break;
                        case CHECKBOX:
                            // The container is passed only for layout params (attach false); the
                            // row is added by addView below.
                            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_virgin_checkbox, activity.formContainer, false);
                            CheckBox checkbox = (CheckBox) linearLayout.findViewById(R.id.checkbox_with_text_checkbox);
                            TextView textField = (TextView) linearLayout.findViewById(R.id.checkbox_with_text_label);
                            if (((FormField) formFieldsSortedMap.get(key)).isRequired()) {
                                // For required fields the copy is combined with a black "* " font
                                // tag before it is rendered as HTML.
                                copy = ParseUtils.concat3("<font color='black'>* </font>", copy, "</div>");
                            }
                            textField.setText(Html.fromHtml(copy), TextView.BufferType.SPANNABLE);
                            textField.setLinkTextColor(Color.parseColor("#4E4AE4"));
                            // LinkMovementMethod makes links in the HTML copy clickable.
                            textField.setMovementMethod(LinkMovementMethod.getInstance());
                            checkbox.setOnCheckedChangeListener(activity);
                            checkbox.setTag(key);
                            linearLayout.setPadding(24, 0, 0, activity.formFieldBottomPadding);
                            com.bumptech.glide.c_2.s(activity, checkbox, 7, null);
                            // fieldViews gets the CheckBox rather than the row, because
                            // updateSubmitButton tests for CheckBox instances; the row is what
                            // goes into the container.
                            activity.fieldViews.put(key, checkbox);
                            view = linearLayout;
                            break;
                        default:
                            break;
                    }
                    // Field types other than these three leave view null, so nothing is added.
                    if (view != null) {
                        activity.formContainer.addView(view);
                    }
                }
            }
            // Runs once every field exists; if no field is required, validForm stays true and the
            // button is enabled.
            activity.updateSubmitButton();
        }
    }

    /**
     * Does nothing, so the form stays empty and the button stays disabled.
     */
    @Override
    public final void onDataMissing() {
    }
}
