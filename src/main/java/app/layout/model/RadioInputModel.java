/*
 * A single radio button holding the value it stands for. It announces itself with a
 * ModelInitEvent, and it reports checks as a ValueCheckedEvent carrying that value. It shows
 * itself checked only when a selection update names an equal value.
 */
package app.layout.model;

import app.json.JsonData;
import app.layout.event.LayoutEvent;
import app.layout.event.ModelInitEvent;
import app.layout.event.SelectionUpdateEvent;
import app.layout.event.ValueCheckedEvent;
import app.layout.property.ModelEnvironment;
import app.layout.property.ViewType;
import app.layout.style.Border;
import app.layout.view.CheckableViewListener;
import util.StringBuilders;

public final class RadioInputModel extends CheckableModel {
    public final JsonData value;

    public RadioInputModel(LayoutEvent event, Border border, ModelEnvironment environment, String label, JsonData value) {
        super(ViewType.RADIO_INPUT, event, label, environment, border);
        this.value = value;
    }

    /**
     * Carries this button's value, so the container can tell which choice was made.
     */
    @Override
    public final LayoutEvent createUpdateEvent(boolean checked) {
        return new ValueCheckedEvent(19, this.value, checked);
    }

    @Override
    public final LayoutEvent createViewModel() {
        return new ModelInitEvent(this);
    }

    @Override
    public final boolean handleEvent(LayoutEvent event) {
        // Checks the view only when the selected value equals this button's value, and unchecks it
        // otherwise. Every path returns false, so the update is never consumed and other buttons
        // see it too.
        if (StringBuilders.ordinal(event.type) == 19) {
            boolean equals = this.value.equals(((SelectionUpdateEvent) event).value);
            CheckableViewListener listener = this.viewListener;
            if (listener != null) {
                listener.updateChecked(equals);
                return false;
            }
            return false;
        }
        return false;
    }
}
