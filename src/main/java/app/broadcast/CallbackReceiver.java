/*
 * Holds static state shared by all subclasses: a SparseArray of receivers and an id counter
 * starting at 1.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.util.SparseArray;

public abstract class CallbackReceiver extends BroadcastReceiver {
    public static final SparseArray receivers;

    public static int nextId;

    static {
        nextId = 1;
        receivers = new SparseArray<>();
    }
}
