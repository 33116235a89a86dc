/*
 * A ConstraintLayout helper view that can pass its own visibility and elevation on to the views it
 * references by id. parseAttributes sets two flags from layout XML. onAttachedToWindow applies
 * them once to each referenced sibling. Later setVisibility or setElevation calls re-run
 * updateLayout on the parent. Subclasses supply applyConstraints.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import widgets.HelperWidget;

public abstract class ConstraintHelperView extends OfferListAdapter {
    public boolean useVisibility;
    public boolean useElevation;

    public ConstraintHelperView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void attachToLayout(ConstraintLayout constraintLayout) {
        updateLayout(constraintLayout);
    }

    @Override
    public void parseAttributes(AttributeSet attributeSet) {
        super.parseAttributes(attributeSet);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, ImageLoader.HELPER_ATTRS);
            int indexCount = obtainStyledAttributes.getIndexCount();
            // Only attributes present in the XML are visited; a null attribute set leaves both
            // flags false.
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                // Attribute indices that request passing visibility or elevation on to referenced views
                if (index == 6) {
                    this.useVisibility = true;
                } else if (index == 22) {
                    this.useElevation = true;
                }
            }
            obtainStyledAttributes.recycle();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useVisibility || this.useElevation) {
            ViewParent parent = getParent();
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout constraintLayout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                // ids and count come from the superclass; an id with no matching child in the
                // parent layout is skipped.
                for (int i = 0; i < this.count; i++) {
                    int id = this.ids[i];
                    View viewById = constraintLayout.getViewById(id);
                    if (viewById != null) {
                        if (this.useVisibility) {
                            viewById.setVisibility(visibility);
                        }
                        // Elevation is added to each view's existing translationZ rather than
                        // replacing it, e.g. a view at translationZ 2 with helper elevation 4 ends
                        // at 6; zero or negative elevation adds nothing.
                        if (this.useElevation && elevation > 0.0f) {
                            viewById.setTranslationZ(viewById.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    public abstract void applyConstraints(HelperWidget widget, int i, int i2);

    @Override
    public void setElevation(float f) {
        super.setElevation(f);
        ViewParent parent = getParent();
        // Outside a ConstraintLayout the new value is set on this view but nothing is refreshed.
        if (parent != null && (parent instanceof ConstraintLayout)) {
            updateLayout((ConstraintLayout) parent);
        }
    }

    @Override
    public void setVisibility(int i) {
        super.setVisibility(i);
        ViewParent parent = getParent();
        if (parent != null && (parent instanceof ConstraintLayout)) {
            updateLayout((ConstraintLayout) parent);
        }
    }
}
