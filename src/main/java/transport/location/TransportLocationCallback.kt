/*
 * Handles each location update for the owning service. It matches the newest fix to a point
 * through findPoint and copies the current transport with that point's seq and roadId, using 0
 * when no point matches. It then sets the coordinate, saves the copy in the manager's store under
 * its id and publishes it to the shared state. Updates with no location, or that arrive before a
 * transport is set, are ignored.
 */
package transport.location

import androidx.compose.runtime.MutableState
import com.google.android.gms.location.LocationResult
import com.solnedex.jalvirix.shared.models.Coord
import com.google.android.gms.location.LocationCallback

class TransportLocationCallback(val service: TransportLocationService) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        val location = locationResult.lastLocation
        val transport = service.transport
        if (location != null && transport != null) {
            val coord = Coord(location.latitude, location.longitude)
            val point =  service.findPoint(coord)
            val updatedTransport = transport.copy(from = point?.seq ?: 0, roadId = point?.roadId ?: 0)
            updatedTransport.coord = coord
            service.transportManager.store.setValueAt(updatedTransport, updatedTransport.id)
            (service.transportState.state as MutableState<Any?>).value = updatedTransport
        }
    }
}
