/*
 * Abstract base for layout models: each holds a view type, environment and optional border, and
 * relays layout events to its registered listeners. A parent usually registers a child model on
 * itself through addListener. dispatchEvent then offers each event to those listeners in order and
 * stops at the first one that handles it.
 */
package app.layout.model;

import app.json.JsonFields;
import app.layout.event.EventListener;
import app.layout.event.LayoutEvent;
import app.layout.property.ModelEnvironment;
import app.layout.property.ViewType;
import app.layout.style.Border;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseModel implements EventListener {
    public final Border border;
    public final ModelEnvironment environment;
    /**
     * A copy-on-write list, so dispatchEvent iterates a snapshot and a listener added during
     * dispatch neither throws nor sees the current event.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final ViewType type;

    public BaseModel(ViewType viewType, ModelEnvironment environment, Border border) {
        this.type = viewType;
        this.environment = environment;
        this.border = border;
    }

    /**
     * Returns null when the "border" map has no entries, so callers must accept a model without a
     * border.
     */
    public static Border parseBorder(JsonFields json) {
        JsonFields borderJson = json.get("border").optMap();
        if (borderJson.entries.isEmpty()) {
            return null;
        }
        return Border.fromJson(borderJson);
    }

    public final void addListener(EventListener listener) {
        this.listeners.add(listener);
    }

    /**
     * Stops at the first listener returning true and reports true; with no listeners, or none
     * handling the event, it returns false.
     */
    public final boolean dispatchEvent(LayoutEvent event) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            if (((EventListener) it.next()).handleEvent(event)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean handleEvent(LayoutEvent event) {
        return false;
    }

    /**
     * By default this feeds the event back through this model's own handleEvent.
     */
    public boolean propagateEvent(LayoutEvent event) {
        return handleEvent(event);
    }
}
