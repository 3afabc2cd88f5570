package tracking

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.solnedex.jalvirix.core.managers.auth.AuthViewModel
import com.solnedex.jalvirix.core.managers.mobility.FirebaseRealtimeDatabase
import com.solnedex.jalvirix.core.managers.mobility.MobilityViewModel
import com.solnedex.jalvirix.core.models.Road
import com.solnedex.jalvirix.core.services.RoadTransportService

/**
 * The driver's availability on a road (RouteSelector's switch): while on, RoadTransportService
 * shares the device's position as the road's transport, with the user as param1 and the road as
 * param2.
 */
class RouteSelectorState(
    private val context: Context,
    private val authViewModel: AuthViewModel,
    val mobilityViewModel: MobilityViewModel,
    val database: FirebaseRealtimeDatabase,
) {
    fun start(road: Road) {
        val intent = Intent(context, RoadTransportService::class.java)
            .putExtra("param1", authViewModel.user)
            .putExtra("param2", road)
        ContextCompat.startForegroundService(context, intent)
    }

    fun stop() {
        context.stopService(Intent(context, RoadTransportService::class.java))
    }
}
