package q4

import com.solnedex.jalvirix.core.managers.mobility.FirebaseRealtimeDatabase

/**
 * Holds the shared transport store: each user's transport under its id in "transports".
 */
class TransportManager {
    val store = FirebaseRealtimeDatabase("transports")
}
