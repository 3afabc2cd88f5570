/*
 * Loads the company list once when the ViewModel is created and publishes it both as Compose state
 * and as LiveData. fetchNearbyRoads asks the repository for the roads near a site and matches them
 * by id against the roads of the loaded companies. Because of that match, nearby roads only show
 * up after loadCompanies has completed.
 */
package com.solnedex.jalvirix.core.managers.mobility

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solnedex.jalvirix.core.models.Company
import com.solnedex.jalvirix.core.models.Road
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.shared.actions.RoadPassengerInfo
import com.solnedex.jalvirix.shared.api.ApiSuccess
import com.solnedex.jalvirix.shared.mobility.MobilityLogic
import kotlinx.coroutines.launch

class MobilityViewModel : ViewModel() {
    val mobilityState = MobilityLogic(
        FirebaseRealtimeDatabase(), emptyList(), emptyList(), emptyList(), RoadPassengerInfo()
    )

    val companyLoader = MobilityRepository()
    val companiesState = mutableStateOf<List<Company>>(listOf())
    val companies = MutableLiveData<List<Company>>()

    val nearbyRoads = mutableStateOf<List<Road>>(listOf())

    init {
        run {
            viewModelScope.launch { loadCompanies() }
        }
    }

    suspend fun fetchNearbyRoads(site: Site) {
        // Until loadCompanies has set companies, this list is empty, so a successful fetch sets
        // nearbyRoads to an empty list.
        val road_list = companies.value.orEmpty().flatMap { company -> company.lines.flatMap { it.roads } }

        val result = mobilityState.repository.fetchNearbyRoads(
            site.lat, site.lng
        )
        // Keep only the known roads that the service reported as nearby
        if (result is ApiSuccess) {
            // A non-success result leaves the previous list in place. The result keeps the
            // service's order, and a reported id that matches no company road is dropped.
            nearbyRoads.value = result.data.mapNotNull { shared_road -> road_list.find { shared_road.id == it.id } }
        }
    }

    suspend fun loadCompanies() {
        val result = companyLoader.companies()
        companies.value = result
        companiesState.value = result
    }
}
