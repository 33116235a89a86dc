/*
 * Reads a motion-style attribute set from XML into plain fields. ATTR_MAP turns each styleable
 * index into a case number. readAttributes visits only the attributes present and reads each one
 * with its field's current value as the default, so fields that the XML does not mention keep
 * their earlier values.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import motion.EasingCurves;

public final class LayoutAttributes {

    /**
     * Maps styleable attribute indices to the cases handled in readAttributes
     */
    public static final SparseIntArray ATTR_MAP;

    static {
        ATTR_MAP = new SparseIntArray();
        // Indices not listed here get 0 from SparseIntArray.get and fall through to the default
        // case.
        ATTR_MAP.append(3, 1);
        ATTR_MAP.append(5, 2);
        ATTR_MAP.append(9, 3);
        ATTR_MAP.append(2, 4);
        ATTR_MAP.append(1, 5);
        ATTR_MAP.append(0, 6);
        ATTR_MAP.append(4, 7);
        ATTR_MAP.append(8, 8);
        ATTR_MAP.append(7, 9);
        ATTR_MAP.append(6, 10);
    }

    public int resourceId;
    public int anchorId;
    public int baselineId;
    public int mode;
    public int size;
    public float angle, pivot;
    public String tag;
    public float radius;

    public final void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ImageLoader.MOTION_ATTRS);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            switch (ATTR_MAP.get(index)) {
                case 1:
                    this.radius = obtainStyledAttributes.getFloat(index, this.radius);
                    break;
                case 2:
                    this.mode = obtainStyledAttributes.getInt(index, this.mode);
                    break;
                case 3:
                    // A value of type 3 is read as a string; otherwise its integer indexes
                    // EasingCurves.NAMES, and an index beyond that array throws
                    // ArrayIndexOutOfBoundsException.
                    if (obtainStyledAttributes.peekValue(index).type == 3) {
                        obtainStyledAttributes.getString(index);
                        break;
                    } else {
                        String curveName = EasingCurves.NAMES[obtainStyledAttributes.getInteger(index, 0)];
                        break;
                    }
                case 4:
                    obtainStyledAttributes.getInt(index, 0);
                    break;
                case 5:
                    this.anchorId = AttributeLookup.lookupId(obtainStyledAttributes, index, this.anchorId);
                    break;
                case 6:
                    this.baselineId = obtainStyledAttributes.getInteger(index, this.baselineId);
                    break;
                case 7:
                    this.angle = obtainStyledAttributes.getFloat(index, this.angle);
                    break;
                case 8:
                    this.size = obtainStyledAttributes.getInteger(index, this.size);
                    break;
                case 9:
                    this.pivot = obtainStyledAttributes.getFloat(index, this.pivot);
                    break;
                case 10:
                    // A type 1 value is read directly as a resource id. A type 3 string is kept in
                    // tag and is also resolved as a resource id when it contains a slash after its
                    // first character, e.g. "@id/start" has its slash at position 3 and so sets
                    // resourceId, while "start" sets only tag.
                    int type = obtainStyledAttributes.peekValue(index).type;
                    if (type == 1) {
                        this.resourceId = obtainStyledAttributes.getResourceId(index, -1);
                        break;
                    } else if (type == 3) {
                        this.tag = obtainStyledAttributes.getString(index);

                        if (this.tag.indexOf("/") > 0) {
                            this.resourceId = obtainStyledAttributes.getResourceId(index, -1);
                            break;
                        } else {
                            break;
                        }
                    } else {
                        obtainStyledAttributes.getInteger(index, this.resourceId);
                        break;
                    }
                default:
                    break;
            }
        }
        obtainStyledAttributes.recycle();
    }
}
