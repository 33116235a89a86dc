/*
 * Collects the state of a form's input fields and forwards layout events with form details
 * attached. It registers itself on its parent, and handleEvent receives the parent's events. It
 * records each field's validity, value data and attributes in shared maps, and re-sends events to
 * its own listeners through dispatchEvent. Subclasses supply the form type name and build the
 * validation, data-change and submit events. A non-zero behaviorType stops attach, init and
 * data-change events from being forwarded. With that setting, a type 6 event marks the form
 * submitted instead.
 */
package app.layout.model;

import app.analytics.RequestManagerHolder;
import app.json.JsonFields;
import app.layout.event.FormDataChangeEvent;
import app.layout.event.FormDisplayEvent;
import app.layout.event.FormInitEvent;
import app.layout.event.FormResultEvent;
import app.layout.event.FormScopedEvent;
import app.layout.event.FormValidityEvent;
import app.layout.event.InputInitEvent;
import app.layout.event.LayoutEvent;
import app.layout.event.ModelAttachedEvent;
import app.layout.event.ReportingEvent;
import app.layout.event.WrappedEvent;
import app.layout.info.FormDetails;
import app.layout.property.ViewType;
import app.logging.Logger2;
import util.StringBuilders;

import com.urbanairship.json.JsonException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class FormModel extends MessageFilter implements Identifiable {
    /**
     * Zero lets attach, init and data-change events continue to listeners; any other value stops
     * them here.
     */
    public final int behaviorType;
    /**
     * Set on the first attached form input, so FormDisplayEvent goes out only once.
     */
    public boolean formStarted;
    public final String formType;
    /**
     * Keyed by field id, this holds the latest data for fields whose last change was valid.
     */
    public final HashMap formFields = new HashMap();
    public final HashMap formValues = new HashMap();
    /**
     * Per-field validity keyed by field id; allFieldsValid reads it.
     */
    public final HashMap fieldValidity = new HashMap();
    public boolean submitted = false;
    public final String identifier;
    public final BaseModel parent;

    public FormModel(ViewType viewType, String identifier, String formType, BaseModel parent, int behaviorType) {
        super(viewType, null, null);
        this.formStarted = false;
        this.identifier = identifier;
        this.formType = formType;
        this.parent = parent;
        this.behaviorType = behaviorType;
        // Registers on the parent, so events the parent dispatches arrive at handleEvent here.
        parent.addListener(this);
    }

    /**
     * Returns 0 when "submit" is absent. A value that lower-cases to "submit_event" returns an
     * entry of StringBuilders.values(1), and any other string raises JsonException.
     */
    public static int parseFormBehavior(JsonFields json) throws JsonException {
        String value = json.get("submit").getString();
        int index = 0;
        if (value != null) {
            int[] behaviors = StringBuilders.values(1);
            int length = behaviors.length;
            for (; index < length; index++) {
                int behavior = behaviors[index];
                if (behavior == 0) {
                    throw null;
                }
                if ("submit_event".equals(value.toLowerCase(Locale.ROOT))) {
                    return behavior;
                }
            }
            throw new JsonException("Unknown Form Behavior Type value: ".concat(value));
        }
        return 0;
    }

    public final FormDetails createFormData() {
        String formTypeName = getFormType();
        return new FormDetails(this.identifier, Boolean.valueOf(this.submitted), formTypeName, this.formType);
    }

    /**
     * True when the map is empty. For example, {a: true, b: false} gives false at b.
     */
    public final boolean allFieldsValid() {
        for (Map.Entry entry : (Set<Map.Entry>) this.fieldValidity.entrySet()) {
            if (!((Boolean) entry.getValue()).booleanValue()) {
                return false;
            }
        }
        return true;
    }

    public abstract String getFormType();

    @Override
    public final List getChildren() {
        return Collections.singletonList(this.parent);
    }

    @Override
    public final boolean handleEvent(LayoutEvent event) {
        Logger2.debug("onEvent: %s", event);
        // Branches below on this event type code. Codes not matched explicitly are dispatched
        // unchanged.
        int eventType = StringBuilders.ordinal(event.type);
        int behavior = this.behaviorType;
        if (eventType != 1) {
            // Reporting events are re-sent with a fresh form snapshot, so listeners see the
            // current submitted flag.
            if (eventType == 2 || eventType == 3) {
                return dispatchEvent(((ReportingEvent) event).withFormInfo(createFormData()));
            }
            if (eventType != 6) {
                if (eventType != 11) {
                    if (eventType == 13) {
                        // A data change updates the stored field data, then validity, then
                        // optionally announces the form data.
                        FormDataChangeEvent dataEvent = (FormDataChangeEvent) event;
                        com.urbanairship.android.layout.reporting.h fieldData = (com.urbanairship.android.layout.reporting.h) dataEvent.data;
                        // The field id is read from the event data's k field.
                        String fieldId = fieldData.k;
                        HashMap values = this.formValues;
                        HashMap fields = this.formFields;
                        HashMap attributes = dataEvent.attributes;
                        boolean valid = dataEvent.valid;
                        if (valid) {
                            fields.put(fieldId, fieldData);
                            values.putAll(attributes);
                        } else {
                            // An invalid change drops the field and each of its attribute keys, so
                            // stale values do not survive.
                            fields.remove(fieldId);
                            Iterator it = attributes.keySet().iterator();
                            while (it.hasNext()) {
                                values.remove((com.urbanairship.android.layout.reporting.a_2) it.next());
                            }
                        }
                        // Validity is recorded even when the value was removed, so allFieldsValid
                        // sees the field as invalid.
                        updateFieldValidity(fieldId, valid);
                        if (behavior != 0) {
                            return true;
                        }
                        // The event is always consumed. With behavior 0 a subclass-built data
                        // event goes out first.
                        dispatchEvent(createFormEvent());
                        return true;
                    } else if (eventType != 15) {
                        if (eventType != 23) {
                            if (eventType != 24) {
                                return dispatchEvent(event);
                            }
                            // The wrapped payload is copied with form details, and the result is
                            // sent in a new WrappedEvent.
                            WrappedEvent wrappedEvent = (WrappedEvent) event;
                            return dispatchEvent(new WrappedEvent(wrappedEvent.payload.copyWithFormInfo(createFormData())));
                        }
                        return dispatchEvent(((FormScopedEvent) event).attachFormInfo(createFormData()));
                    } else {
                        // Input init records the field's starting validity.
                        InputInitEvent inputInitEvent = (InputInitEvent) event;
                        updateFieldValidity(inputInitEvent.identifier, inputInitEvent.valid);
                        // Fires only while exactly one field id is recorded. For example, the
                        // first InputInitEvent gives size 1, while a second distinct id gives size
                        // 2 and nothing is sent.
                        if (this.fieldValidity.size() == 1) {
                            if (behavior != 0) {
                                return true;
                            }
                            dispatchEvent(createValidationEvent());
                            return true;
                        }
                    }
                } else {
                    // Form init records validity. With behavior 0 it is forwarded, and the result
                    // depends on whether a listener handled it.
                    FormInitEvent formInitEvent = (FormInitEvent) event;
                    boolean valid = formInitEvent.valid;
                    updateFieldValidity(formInitEvent.identifier, valid);
                    if (behavior != 0) {
                        return true;
                    }
                    if (!dispatchEvent(event)) {
                        return false;
                    }
                }
                return true;
            } else if (behavior != 0) {
                this.submitted = true;
                dispatchEvent(createFormEnabledEvent());
                return true;
            } else {
                return dispatchEvent(((ReportingEvent) event).withFormInfo(createFormData()));
            }
        } else {
            ViewType attachedType = ((ModelAttachedEvent) event).model.type;
            // Only model types in FORM_INPUT_TYPES start the form. The display event carries one
            // snapshot of the form data.
            if (ViewType.FORM_INPUT_TYPES.contains(attachedType) && !this.formStarted) {
                this.formStarted = true;
                FormDetails formData = createFormData();
                dispatchEvent(new FormDisplayEvent(formData, new RequestManagerHolder(formData, null, 10, false)));
            }
            if (behavior != 0) {
                return true;
            }
            return dispatchEvent(event);
        }
    }

    public abstract FormInitEvent createValidationEvent();

    public abstract FormDataChangeEvent createFormEvent();

    public abstract FormResultEvent createFormEnabledEvent();

    /**
     * Every update recomputes overall validity and passes a FormValidityEvent to propagateEvent.
     */
    public final void updateFieldValidity(String fieldId, boolean valid) {
        this.fieldValidity.put(fieldId, Boolean.valueOf(valid));
        propagateEvent(new FormValidityEvent(allFieldsValid()));
    }
}
