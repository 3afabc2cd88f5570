/*
 * Acts as a reflective listener for billing callbacks: in purchase mode it copies setup-finished
 * and disconnected callbacks into the shared connected flag of InAppPurchaseBillingClientWrapper,
 * and in any other mode it does nothing.
 */
package billing.connection

import app.crash.CrashShield
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper

class BillingProxyHandler(
    val mode: Int
) : InvocationHandler {

    /**
     * Every path returns null, so callers of the proxied interface get no value back.
     */
    override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
        when (mode) {
            PURCHASE_MODE -> {
                if (CrashShield.isShielded(this)) {
                    return null
                }
                try {
                    val methodName = method.name
                    // Method names are compared case-sensitively, and any other callback method
                    // leaves the flag unchanged.
                    if ("onBillingSetupFinished".equals(methodName, ignoreCase = false)) {
                        InAppPurchaseBillingClientWrapper.isServiceConnected.set(true)
                    } else if (methodName.equals(
                            "onBillingServiceDisconnected",
                            false
                        )
                    ) {
                        InAppPurchaseBillingClientWrapper.isServiceConnected.set(false)
                    }
                } catch (e: Throwable) {
                    // Errors from the flag update are recorded with CrashShield instead of being
                    // thrown back through the proxy.
                    CrashShield.recordCrash(this, e)
                }
            }

            else -> {
                if (CrashShield.isShielded(this)) {
                    return null
                }
            }
        }
        return null
    }

    companion object {
        private const val PURCHASE_MODE = 0
    }
}
