/*
 * Turns the binder received on service connection into the billing service interface, using
 * BillingUtils.invokeMethod to call the static asInterface of the named stub class, and stores the
 * result in BillingState.onTransportsLoaded.
 */
package billing.connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.crash.CrashShield
import com.facebook.FacebookSdk

class BillingServiceConnection : ServiceConnection {

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        val context = FacebookSdk.getApplicationContext()
        var inAppBillingService: Any? = null
        // If BillingUtils is shielded or the call throws, null is stored instead, replacing any
        // earlier value.
        if (!CrashShield.isShielded(BillingUtils::class.java)) {
            try {
                inAppBillingService = BillingUtils.invokeMethod(
                    context,
                    "com.android.vending.billing.IInAppBillingService\$Stub",
                    "asInterface",
                    null,
                    arrayOf<Any?>(service)
                )
            } catch (e: Throwable) {
                CrashShield.recordCrash(BillingUtils::class.java, e)
            }
        }
        BillingState.onTransportsLoaded = inAppBillingService
    }

    override fun onServiceDisconnected(name: ComponentName) {
    }
}
