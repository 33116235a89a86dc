/*
 * A single on/off input tied to a form field. It remembers its last checked state as a nullable
 * Boolean, and it reports its starting validity and each change to the form. A required toggle
 * counts as valid only while its stored state is TRUE.
 */
package app.layout.model;

import app.json.JsonData;
import app.layout.event.FormDataChangeEvent;
import app.layout.event.InputInitEvent;
import app.layout.event.LayoutEvent;
import app.layout.property.ModelEnvironment;
import app.layout.property.ViewType;
import app.layout.style.Border;

import java.util.Objects;

public final class ToggleModel extends CheckableModel implements Identifiable {
    /**
     * Null until setChecked runs, and null is treated as unchecked.
     */
    public Boolean checked;
    public final JsonData attributes;
    public final String identifier;
    public final com.urbanairship.android.layout.reporting.a_2 reportingMetadata;
    public final boolean required;

    public ToggleModel(String identifier, LayoutEvent event, com.urbanairship.android.layout.reporting.a_2 reportingMetadata, JsonData attributes, String label, boolean required, ModelEnvironment environment, Border border) {
        super(ViewType.TOGGLE, event, label, environment, border);
        this.checked = null;
        this.reportingMetadata = reportingMetadata;
        this.attributes = attributes;
        this.identifier = identifier;
        this.required = required;
    }

    @Override
    public final LayoutEvent createViewModel() {
        boolean valid;
        ViewType containerType = ViewType.CONTAINER;
        String id = this.identifier;
        // Invalid only when required and not stored as TRUE. For example, with required true and
        // checked null, valid is false.
        if (!Objects.equals(this.checked, Boolean.TRUE) && this.required) {
            valid = false;
            return new InputInitEvent(id, 4, valid);
        }
        valid = true;
        return new InputInitEvent(id, 4, valid);
    }

    @Override
    public final LayoutEvent createUpdateEvent(boolean isChecked) {
        // Validity comes from the stored checked field, while the new state travels in the event
        // data.
        return new FormDataChangeEvent(new com.urbanairship.android.layout.reporting.d_2(this.identifier, com.urbanairship.android.layout.reporting.g_2.TOGGLE, Boolean.valueOf(isChecked)), Objects.equals(this.checked, Boolean.TRUE) || !this.required, this.reportingMetadata, this.attributes);
    }

    @Override
    public final void setChecked(boolean isChecked) {
        // Stored before the superclass call, so any update event built during that call reads the
        // new state.
        this.checked = Boolean.valueOf(isChecked);
        super.setChecked(isChecked);
    }
}
