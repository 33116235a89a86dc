/*
 * Wraps one child model in a scrolling layout with a direction code. It registers itself on that
 * child.
 */
package app.layout.model;

import app.layout.property.ModelEnvironment;
import app.layout.property.ViewType;
import app.layout.style.Border;

import java.util.Collections;
import java.util.List;

public final class ScrollLayoutModel extends MessageFilter {
    public final BaseModel child;
    public final int scrollDirection;

    public ScrollLayoutModel(BaseModel child, int scrollDirection, ModelEnvironment environment, Border border) {
        super(ViewType.SCROLL_LAYOUT, environment, border);
        this.child = child;
        this.scrollDirection = scrollDirection;
        // Registration makes the child's dispatched events reach this model.
        child.addListener(this);
    }

    @Override
    public final List getChildren() {
        return Collections.singletonList(this.child);
    }
}
