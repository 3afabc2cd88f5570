/*
 * A CreationExtras that holds nothing: get returns null for every key, and EMPTY is a shared
 * instance.
 */
package app.extras;

import androidx.lifecycle.viewmodel.CreationExtras.Key;

public final class EmptyCreationExtras extends CreationExtras {

    public static final EmptyCreationExtras EMPTY = new EmptyCreationExtras();

    @Override
    public final Object get(Key key) {
        return null;
    }
}
