package app.extras;

import androidx.lifecycle.viewmodel.CreationExtras$Key;

public final class EmptyCreationExtras extends K0.b_2 {

    /**
     * Shared singleton that holds no state, so one instance serves every caller.
     */
    public static final EmptyCreationExtras EMPTY = new EmptyCreationExtras();

    @Override
    public final Object a(CreationExtras$Key key) {
        return null;
    }
}
