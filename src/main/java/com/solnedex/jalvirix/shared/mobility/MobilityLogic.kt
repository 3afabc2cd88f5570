package com.solnedex.jalvirix.shared.mobility

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import com.solnedex.jalvirix.core.managers.mobility.FirebaseRealtimeDatabase
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.shared.actions.RoadPassengerInfo
import com.solnedex.jalvirix.shared.actions.TransportReport
import com.solnedex.jalvirix.shared.actions.TransportRequest
import com.solnedex.jalvirix.shared.events.AvailableRequest
import com.solnedex.jalvirix.shared.models.Coord
import com.solnedex.jalvirix.shared.models.Road
import kotlinx.datetime.Clock

class MobilityLogic(
    database: FirebaseRealtimeDatabase,
    transportReports: List<TransportReport>,
    transportRequests: List<TransportRequest>,
    availableRequests: List<AvailableRequest>,
    roadPassengerInfo: RoadPassengerInfo
) {
    val repository = MobilityRepository(database)
    val transportRecordsLoaded = mutableStateOf(emptyList<TransportRecord>())
    val pendingUsers = mutableStateOf(emptyMap<Int, Transport>())

    private val loading = mutableStateOf(false)

    val transportReports = mutableStateOf(transportReports)
    val transportRequests = mutableStateOf(transportRequests)
    val roadPassengerInfo = mutableStateOf(roadPassengerInfo)
    val availableRequests = mutableStateOf(availableRequests)
    val transportRecords = mutableStateOf(emptyList<TransportRecord>())
    /**
     * Recomputed only when availableRequests.value is reassigned. True for any request, even one
     * whose users list is empty.
     */
    val hasAvailableUsers: State<Boolean> = derivedStateOf { this.availableRequests.value.size > 0 }
    val hasRequests: State<Boolean> = derivedStateOf { this.transportRequests.value.size > 0 }

    /**
     * Replaces transportRecords wholesale, so records added by addRecord before this call are kept
     * only if the query returns them. Leaves database.currentQuery set on the database the repository
     * shares.
     */
    suspend fun fetchTransportRecords(userId: Int) {
        val database = repository.database
        database.currentQuery = database.reference.child("road_transports/records")
        // Ne garde que les enregistrements dont l'enfant "userId" vaut userId
        val userIdValue = userId.toDouble()
        val byUserId = database.currentQuery.orderByChild("userId")
        database.currentQuery = byUserId
            .equalTo(userIdValue)
        transportRecords.value = database.getAll(TransportRecord::class)
    }

    fun findReport(roadId: Int): TransportReport?{
        // Reports whose userIds is empty never match. The first match in list order wins.
        return transportReports.value.firstOrNull { it.roadId == roadId && it.userIds.isNotEmpty() }
    }

    fun isLoading() = loading.value

    fun hasAvailableUser(roadId: Int, userId: Int, capacity: Int): Boolean {
        // True when another user on roadId asks for no more places than capacity. With capacity 3,
        // another user asking 2 gives true; when only userId is listed, it gives false.
        return  availableRequests.value.any { info -> info.roadId == roadId && info.users.any { (otherUserId, places) -> (otherUserId != userId && places <= capacity) } }
    }

    fun hasRequestOnRoad(roadId: Int): Boolean {
        return transportRequests.value.any { req -> req.roadId == roadId  }
    }

    fun addRecord(
        road: Road ,
        userId: Int,
        site: Site,
        capacity: Int,
        unitCode: String,
        note: String,
    ) {
        // The timestamp is in epoch seconds, not milliseconds.
        val record = TransportRecord(road.id, userId, site, capacity, unitCode, note, Clock.System.now().epochSeconds)
        // Keys come from the property names, so renaming a TransportRecord property renames the
        // stored key. They must match the names in TransportRecordSerializer and the path read by
        // fetchTransportRecords.
        repository.database.push(mapOf(
            TransportRecord::roadId.name to record.roadId,
            TransportRecord::userId.name to record.userId,
            TransportRecord::coord.name to record.coord,
            TransportRecord::capacity.name to record.capacity,
            TransportRecord::unitCode.name to record.unitCode,
            TransportRecord::note.name to record.note,
            TransportRecord::timestamp.name to record.timestamp
        ), "road_transports/records")
        // The local list grows right after the push call, without re-reading the records.
        transportRecords.value += record
    }

    /**
     * Publishes the user's wait for a road at start: one request per user, replaced by the next.
     */
    fun requestTransportOrder(start: Coord, roadId: Int, userId: Int) {
        val request = TransportRequest(start, roadId, userId, Clock.System.now().epochSeconds)
        repository.database.setValueAt(request, "road_transports/requests/$userId")
    }

}
