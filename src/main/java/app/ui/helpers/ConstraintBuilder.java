/*
 * Builder with two unrelated modes, chosen by constructor. The no-argument form collects color and
 * state-set pairs in two parallel lists for buildColorStateList. The Context form fills a
 * ProfileRepository with connections, margins and sizes, converting values through
 * Analytics.toPixels with that context. Each method casts container and data to the types of one
 * mode, so calling a method of the other mode throws ClassCastException.
 */
package app.ui.helpers;

import app.widget.ProfileRepository;
import app.widget.ProfileSwitchListener;

import app.layout.BlurOptions;

import app.layout.DimensionValue;

import app.util.Analytics;

import util.StringBuilders;

import android.content.Context;
import android.content.res.ColorStateList;

import java.util.ArrayList;

public final class ConstraintBuilder {

    /**
     * Shared empty state set used by addState. In a ColorStateList an empty set matches every
     * state, so entries added after one can never be selected.
     */
    public static final int[] EMPTY_INTS = new int[0];

    // Color list or constraint set, depending on the constructor used.
    public final Object container;

    // State sets or the context, depending on the constructor used.
    public final Object data;

    public ConstraintBuilder() {
        this.container = new ArrayList();
        this.data = new ArrayList();
    }

    /**
     * Both lists grow together, which keeps color i paired with state set i for
     * buildColorStateList.
     */
    public void addState(int color) {
        ((ArrayList) this.container).add(Integer.valueOf(color));
        ((ArrayList) this.data).add(EMPTY_INTS);
    }

    public void addStateSet(int[] stateSet, int color) {
        ((ArrayList) this.container).add(Integer.valueOf(color));
        ((ArrayList) this.data).add(stateSet);
    }

    public void connectSides(int thisId, int startId, int endId, int startMargin, int endMargin) {
        // A start id of 0 joins this view's side 1 to side 1 of id 0, while a real id joins it to
        // side 2 of that view. Example: connectSides(5, 0, 7, 8, 4) links side 1 of 5 to side 1 of
        // 0 with 8 converted, links side 2 of 5 to side 1 of 7 with 4 converted, then links side 1
        // of 7 back to side 2 of 5.
        int startType = startId == 0 ? 1 : 2;
        Context context = (Context) this.data;
        int startPx = (int) Analytics.toPixels(context, startMargin);
        ((ProfileRepository) this.container).connect(thisId, 1, startId, startType, startPx);
        
        int endType = endId == 0 ? 2 : 1;
        int endPx = (int) Analytics.toPixels(context, endMargin);
        ((ProfileRepository) this.container).connect(thisId, 2, endId, endType, endPx);
        
        // Back-links with margin 0 are added only for non-zero neighbor ids, so both views of a
        // pair reference each other.
        if (startId != 0) ((ProfileRepository) this.container).connect(startId, 2, thisId, 1, 0);
        if (endId != 0) ((ProfileRepository) this.container).connect(endId, 1, thisId, 2, 0);
    }

    public ConstraintBuilder(Context context) {
        this.data = context;
        this.container = new ProfileRepository();
    }

    public ColorStateList buildColorStateList() {
        ArrayList list = (ArrayList) this.data;
        // The inner length 1 is never used, because every row is replaced by the stored state set.
        int[][] states = new int[list.size()][1];
        for (int i = 0; i < list.size(); i++) {
            states[i] = (int[]) list.get(i);
        }
        ArrayList colors = (ArrayList) this.container;
        int[] colorArr = new int[colors.size()];
        for (int i = 0; i < colors.size(); i++) {
            colorArr[i] = (Integer) colors.get(i);
        }
        // Index order is kept, so when several state sets match, the earlier entry's color wins.
        return new ColorStateList(states, colorArr);
    }

    /**
     * Joins each of sides 1 to 4 of viewId to the same side of id 0 with no margin.
     */
    public void constrainAllSides(int viewId) {
        ProfileRepository profile = (ProfileRepository) this.container;
        profile.connect(viewId, 1, 0, 1, 0);
        profile.connect(viewId, 2, 0, 2, 0);
        profile.connect(viewId, 3, 0, 3, 0);
        profile.connect(viewId, 4, 0, 4, 0);
    }

    public void applyMargins(BlurOptions margins, int viewId) {
        // A null margins object leaves the repository untouched. Otherwise sides 3, 4, 6 and 7
        // take the converted top, bottom, start and end values.
        if (margins != null) {
            Context context = (Context) this.data;
            ProfileRepository profile = (ProfileRepository) this.container;
            profile.setMargin(viewId, 3, (int) Analytics.toPixels(context, margins.top));
            profile.setMargin(viewId, 4, (int) Analytics.toPixels(context, margins.bottom));
            profile.setMargin(viewId, 6, (int) Analytics.toPixels(context, margins.start));
            profile.setMargin(viewId, 7, (int) Analytics.toPixels(context, margins.end));
        }
    }

    /**
     * Width comes from sizeRules.start and height from sizeRules.end, each cast to DimensionValue.
     * A type index of 0 stores -2. Index 1 stores 0 for a fraction of exactly 1.0, or otherwise
     * sets the percent field. Index 2 stores the converted amount. Any other index leaves that
     * size unchanged.
     */
    public void applyDimensions(ProfileSwitchListener sizeRules, int viewId) {
        DimensionValue width = (DimensionValue) sizeRules.start;
        int widthType = StringBuilders.typeIndex(width.type);
        Context context = (Context) this.data;
        ProfileRepository profile = (ProfileRepository) this.container;
        
        if (widthType == 0) {
            profile.getConstraint(viewId).layout.width = -2;
        } else if (widthType == 1) {
            // A fraction of 1.0 sets width to 0 and leaves widthPercent as it was. A fraction of
            // 0.5 instead sets widthPercent to 0.5 and leaves width alone.
            if (width.fraction() == 1.0f) {
                profile.getConstraint(viewId).layout.width = 0;
            } else {
                profile.getConstraint(viewId).layout.widthPercent = width.fraction();
            }
        } else if (widthType == 2) {
            int px = (int) Analytics.toPixels(context, width.amount());
            profile.getConstraint(viewId).layout.width = px;
        }
        
        DimensionValue height = (DimensionValue) sizeRules.end;
        int heightType = StringBuilders.typeIndex(height.type);
        if (heightType == 0) {
            profile.getConstraint(viewId).layout.height = -2;
        } else if (heightType == 1) {
            if (height.fraction() == 1.0f) {
                profile.getConstraint(viewId).layout.height = 0;
            } else {
                profile.getConstraint(viewId).layout.heightPercent = height.fraction();
            }
        } else if (heightType == 2) {
            int px = (int) Analytics.toPixels(context, height.amount());
            profile.getConstraint(viewId).layout.height = px;
        }
    }
}
