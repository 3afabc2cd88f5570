/*
 * Base foreground service that receives location updates for a transport; subclasses supply
 * findPoint, which the callback uses to place each fix. onCreate builds the manager, the location
 * client and the callback. Only with both location permissions granted does it start updates on
 * the main looper, post timeoutTask and enter the foreground; otherwise it shows a toast and stops
 * itself. onDestroy zeroes roadId and from on the shared state value, removes the updates and
 * cancels timeoutTask.
 */
package transport.location

import android.Manifest
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.share.JourneyRepository
import app.tasks3.TaskRunner
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.o_2
import com.solnedex.jalvirix.core.managers.transport.Transport
import com.solnedex.jalvirix.core.models.Point
import com.solnedex.jalvirix.core.services.BackgroundService
import com.solnedex.jalvirix.shared.base.Message
import com.solnedex.jalvirix.shared.models.Coord
import session.AppSession
import q4.TransportManager
import java.util.Date

abstract class TransportLocationService: Service(), BackgroundService {

    lateinit var transportManager: TransportManager
    /**
     * Shared with every instance through JourneyRepository.instance, so state written here
     * outlives a single service.
     */
    val transportState: JourneyRepository
    lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    var locationCallback: TransportLocationCallback? = null
    /**
     * Read by the callback on each update; it stays null until something sets it, and while it is
     * null, updates are ignored.
     */
    var transport: Transport? = null
    var lastUpdateTime = 0L
    var timeoutTask: o_2? = null

    /**
     * Runs at construction, before onCreate, and creates the shared repository only on first use.
     */
    init {
        if (JourneyRepository.instance == null) {
            JourneyRepository.instance = JourneyRepository(6)
        }
        transportState = JourneyRepository.instance!!
    }

    /**
     * Binding returns null, so the service can only be started, not bound.
     */
    override fun onBind(intent: Intent?) = null

    override fun onCreate() {
        super.onCreate()
        transportManager = TransportManager()
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        // Requests balanced-power fixes about every 5000 ms, and never faster than every 2500 ms.
        val locationRequest = LocationRequest.Builder(
            Priority.PRIORITY_BALANCED_POWER_ACCURACY,
            5000L
        ).apply {
            setMinUpdateIntervalMillis(2500L)
        }.build()

        // The callback is created before the permission check, so onDestroy finds it set even when
        // the service stopped itself.
        locationCallback =  TransportLocationCallback(this)
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val finalLocationCallback = locationCallback
            lastUpdateTime = Date().time
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, finalLocationCallback!!, Looper.getMainLooper())
            val session = AppSession.getInstance()
            val handler = session.handler as Handler
            timeoutTask = o_2(session, 20, TaskRunner(this, 12, finalLocationCallback, locationRequest), false)
            // A zero delay runs the task as soon as the handler's queue reaches it; onDestroy
            // removes it from the same handler.
            handler.postDelayed(timeoutTask!!, 0L)

            val message = Message(title = "Transport updates")
            emptyMap<Any?, Any?>()
            val builder = NotificationCompat.Builder(this, "transport_service").apply {
                setOngoing(true)
                setContentTitle(message.title)
                setCategory(NotificationCompat.CATEGORY_SERVICE)
            }
            val notification = builder.build()
            startForeground(1, notification)
        } else {
            Toast.makeText(applicationContext, "Failed to create service!", Toast.LENGTH_SHORT).show()
            stopSelf()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ((transportState.state as MutableState<Any?>).value as com.solnedex.jalvirix.shared.mobility.Transport).roadId = 0
        ((transportState.state as MutableState<Any?>).value as com.solnedex.jalvirix.shared.mobility.Transport).from = 0
        // Updates are removed with the same callback that was passed to requestLocationUpdates,
        // and then the field is cleared.
        fusedLocationProviderClient.removeLocationUpdates(locationCallback!!)
        locationCallback = null

        if (timeoutTask != null) {
            val handler = AppSession.getInstance().handler as Handler
            handler.removeCallbacks(timeoutTask!!)
        }
    }

    /**
     * A null result means no point matched, and the callback then stores 0 for from and roadId.
     */
    abstract fun findPoint(coord: Coord): Point?
}
