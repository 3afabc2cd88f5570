/*
 * Thin static forwarders to the Play services Preconditions and Objects helpers.
 */
package app.checks;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Argument checks shared by the parcelable models.
 */
public final class Checks {
    private Checks() {
    }

    /**
     * Returns value unchanged and throws NullPointerException when it is null.
     */
    public static <T> T checkNotNull(T value) {
        return Preconditions.checkNotNull(value);
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equal(a, b);
    }
}
