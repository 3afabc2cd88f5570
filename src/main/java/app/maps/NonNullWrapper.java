/*
 * Holds an IObjectWrapper, passing it to Checks.checkNotNull before storing it in the final field.
 */
package app.maps;

import app.checks.Checks;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class NonNullWrapper {
    public final IObjectWrapper wrapper;

    public NonNullWrapper(IObjectWrapper wrapper) {
        Checks.checkNotNull(wrapper);
        this.wrapper = wrapper;
    }
}
