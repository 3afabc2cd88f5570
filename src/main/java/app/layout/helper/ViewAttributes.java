/*
 * Holds four layout values read from XML attributes. loadAttributes overwrites each value only
 * when its attribute is present and otherwise keeps the current field value as the default.
 */
package app.layout.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class ViewAttributes {
    public float amount;
    public int motionMode;
    public int alignment;
    public float offset;

    public final void loadAttributes(final Context context, final AttributeSet set) {
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, LayoutStyleables.VIEW_ATTRIBUTES);
        // Only attributes actually set are visited, and any index other than 0, 1, 3 or 4 is
        // ignored.
        for (int indexCount = obtainStyledAttributes.getIndexCount(), i = 0; i < indexCount; ++i) {
            final int index = obtainStyledAttributes.getIndex(i);
            if (index == 1) {
                this.amount = obtainStyledAttributes.getFloat(index, this.amount);
            }
            else if (index == 0) {
                // the stored attribute value is an index into the lookup table
                this.motionMode = ValueLookup.VALUES[obtainStyledAttributes.getInt(index, this.motionMode)];
            }
            else if (index == 4) {
                this.alignment = obtainStyledAttributes.getInt(index, this.alignment);
            }
            else if (index == 3) {
                this.offset = obtainStyledAttributes.getFloat(index, this.offset);
            }
        }
        // The TypedArray is recycled once every value has been read, and it is not used after
        // this.
        obtainStyledAttributes.recycle();
    }
}
