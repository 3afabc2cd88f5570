/*
 * Process-wide holder that creates one j_2 on the first request and returns that same one
 * afterwards.
 */
package app.support;

import android.content.Context;

import androidx.webkit.internal.j_2;

public final class InstanceHolder {
    public static final InstanceHolder INSTANCE;
    public j_2 helper;

    static {
        InstanceHolder instance = new InstanceHolder();
        instance.helper = null;
        INSTANCE = instance;
    }

    // Lazily creates one shared helper, preferring the application context
    public static j_2 getHelper(Context context) {
        InstanceHolder holder = INSTANCE;
        // Locking on INSTANCE makes concurrent first calls create only one helper. The context
        // from the first call is kept, and later contexts are ignored.
        synchronized (holder) {
            if (holder.helper == null) {
                Context appContext;
                // A null application context falls back to the given context.
                if (context.getApplicationContext() != null) {
                    appContext = context.getApplicationContext();
                } else {
                    appContext = context;
                }

                holder.helper = new j_2(appContext, 3);
            }

            j_2 helper = holder.helper;
            return helper;
        }
    }
}
