package reflection

import java.lang.reflect.Method

/**
 * Reflective handles to [Throwable]'s suppressed-exception methods, or null where they are missing.
 */
object ThrowableReflection {
    /**
     * Matched by name only; null when Throwable has no public method named getSuppressed.
     */
    @JvmField
    val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }

    /**
     * Only the overload taking exactly one Throwable parameter qualifies; otherwise this stays
     * null.
     */
    @JvmField
    val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { method ->
        method.name == "addSuppressed"
                && method.parameterTypes.singleOrNull() == Throwable::class.java
    }
}
