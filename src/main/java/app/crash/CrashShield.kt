package app.crash

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * Keeps an object that has crashed once from running again: callers ask [isShielded] before
 * running and hand any throwable to [recordCrash]. Backed by the Facebook SDK's crash shield.
 */
object CrashShield {
    @JvmStatic
    fun isShielded(target: Any): Boolean = CrashShieldHandler.isObjectCrashing(target)

    @JvmStatic
    fun recordCrash(target: Any, e: Throwable) = CrashShieldHandler.handleThrowable(e, target)
}
