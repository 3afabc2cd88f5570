/*
 * Mutable box with one public Cursor field, null until assigned.
 */
package app.alarm;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;
}
