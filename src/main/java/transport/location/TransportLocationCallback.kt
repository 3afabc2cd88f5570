package transport.location

import androidx.compose.runtime.d0_2
import com.google.android.gms.location.LocationResult
import com.solnedex.jalvirix.shared.models.Coord
import U2.LocationCallback

class TransportLocationCallback(val service: TransportLocationService) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        val location = locationResult.lastLocation
        val transport = service.transport
        if (location != null && transport != null) {
            val coord = Coord(location.latitude, location.longitude)
            val point =  service.findPoint(coord)
            // With no matching point, seq and roadId fall back to 0.
            val updatedTransport = transport.copy(seq = point?.seq ?: 0, roadId = point?.roadId ?: 0)
            updatedTransport.coord = coord
            // The store is updated before the shared state, so observers never see a position the
            // store lacks.
            service.transportManager.store.update(updatedTransport, updatedTransport.id)
            (service.transportState.state as d0_2<Any?>).value = updatedTransport
        }
    }
}
