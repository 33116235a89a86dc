/*
 * Groups radio buttons under one form field and tracks the single selected value. It registers on
 * its parent and receives init events from each RadioInputModel. When a button reports it was
 * checked with a new value, it stores that value and pushes the selection back through
 * propagateEvent. It then dispatches a form data change.
 */
package app.layout.model;

import app.json.JsonData;
import app.layout.event.FormDataChangeEvent;
import app.layout.event.InputInitEvent;
import app.layout.event.LayoutEvent;
import app.layout.event.ModelInitEvent;
import app.layout.event.SelectionUpdateEvent;
import app.layout.event.ValueCheckedEvent;
import app.layout.property.ViewType;
import util.StringBuilders;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RadioInputContainer extends MessageFilter implements Identifiable {
    public final BaseModel parent;
    public final ArrayList radioButtons;
    public final com.urbanairship.android.layout.reporting.a_2 reportingMetadata;
    /**
     * Null until a button is checked, so a required group starts invalid.
     */
    public JsonData selectedValue;

    public final String identifier;
    public final boolean required;

    public RadioInputContainer(String identifier, BaseModel parent, com.urbanairship.android.layout.reporting.a_2 reportingMetadata, boolean required) {
        super(ViewType.RADIO_INPUT_CONTROLLER, null, null);
        this.selectedValue = null;
        this.radioButtons = new ArrayList();
        this.identifier = identifier;
        this.parent = parent;
        this.reportingMetadata = reportingMetadata;
        this.required = required;
        parent.addListener(this);
    }

    @Override
    public final List getChildren() {
        return Collections.singletonList(this.parent);
    }

    @Override
    public final boolean handleEvent(LayoutEvent event) {
        int eventType = StringBuilders.ordinal(event.type);
        // Init events from radio buttons are collected. Other model types are neither kept nor
        // forwarded.
        if (eventType == 0) {
            BaseModel model = ((ModelInitEvent) event).model;
            if (model.type == ViewType.RADIO_INPUT) {
                ArrayList buttons = this.radioButtons;
                // Only the first button triggers the group's InputInitEvent, so the form sees this
                // group once. Its validity is true when a value is selected or the group is
                // optional.
                if (buttons.isEmpty()) {
                    dispatchEvent(new InputInitEvent(this.identifier, 1, this.selectedValue != null || !this.required));
                }
                buttons.add((RadioInputModel) model);
                return true;
            }
            return false;
        } else if (eventType != 18) {
            return dispatchEvent(event);
        } else {
            ValueCheckedEvent checkedEvent = (ValueCheckedEvent) event;
            boolean checked = checkedEvent.checked;
            // Unchecking, or checking the already selected value, is consumed with no change.
            if (checked && !((JsonData) checkedEvent.value).equals(this.selectedValue)) {
                JsonData value = (JsonData) checkedEvent.value;
                this.selectedValue = value;
                propagateEvent(new SelectionUpdateEvent(20, value, checked));
                com.urbanairship.android.layout.reporting.d_2 formData = new com.urbanairship.android.layout.reporting.d_2(this.identifier, com.urbanairship.android.layout.reporting.g_2.SINGLE_CHOICE, this.selectedValue);
                JsonData selected = this.selectedValue;
                // The selected value came from a value that equals was just called on, so it is
                // non-null and the reported validity is true.
                dispatchEvent(new FormDataChangeEvent(formData, selected != null || !this.required, this.reportingMetadata, JsonData.wrap(selected)));
                return true;
            }
            return true;
        }
    }
}
