package billing.connection

import android.content.Context

/**
 * Reflection helpers for the Play billing classes, which are looked up by name because the app
 * does not link them.
 */
object BillingUtils {
    /**
     * Calls the method named [methodName] of the class [className] on [target] (null for a static
     * method). Gives null when the class or a method with as many parameters is not there.
     */
    @JvmStatic
    fun invokeMethod(context: Context?, className: String, methodName: String, target: Any?, args: Array<Any?>): Any? {
        val loader = context?.classLoader ?: BillingUtils::class.java.classLoader
        val type = try {
            Class.forName(className, true, loader)
        } catch (e: ClassNotFoundException) {
            return null
        }
        val method = type.methods.firstOrNull { it.name == methodName && it.parameterTypes.size == args.size } ?: return null
        return method.invoke(target, *args)
    }
}
