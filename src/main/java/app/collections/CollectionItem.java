/*
 * Wraps an accessibility CollectionItemInfo built from a row and column position and span. The
 * heading flag is always false and the selected flag is passed through unchanged.
 */
package app.collections;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItem
{
    // Fields
    public Object info;

    public CollectionItem(Object info)
    {
        this.info = info;
    }

    public static CollectionItem obtainItem(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean selected)
    {
        return new CollectionItem(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }
}
