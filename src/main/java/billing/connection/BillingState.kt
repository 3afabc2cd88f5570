package billing.connection

/**
 * The billing service object of the last connection, or null when none is bound.
 */
object BillingState {
    @JvmStatic
    @Volatile
    var onTransportsLoaded: Any? = null
}
