/*
 * Holds the Compose state for the route explorer screen and runs its route search, journey
 * selection and drawing. Picking a site at map end 0 or 1 goes through selectSite and updateRoutes
 * into searchRoutes. searchRoutes keeps only the journeys that link to the loaded companies and
 * makes the first one current through setCurrentJourney. drawJourney then rebuilds stepList from
 * that journey's stages. Walking stages without steps and non-walking stages are handed to
 * background work, and reset clears the map ends, the pending calls and the search state.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states

import app.delegate.TaggedDelegate

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.models.Company
import com.solnedex.jalvirix.core.models.Journey
import com.solnedex.jalvirix.core.models.Route
import com.solnedex.jalvirix.core.models.Step
import com.solnedex.jalvirix.core.models.api.ApiError
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.modals.route_suggestion.RouteSuggestionState
import com.solnedex.jalvirix.modules.home.states.HomeAdsState
import com.solnedex.jalvirix.modules.home.states.JourneyState
import com.solnedex.jalvirix.modules.home.views.main.MainData
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.MobilityCallbacks
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.SelectedSiteHandler

import app.journey.state.SearchViewModel
import com.solnedex.jalvirix.modules.home.components.SearchStatusOverlay
import app.toast.ToastHelper
import app.core.CallbackHandler
import app.directions.DirectionsFetcher

import session.AppSession

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.slf4j.helpers.f_2

import retrofit2.Call

/**
 * mapStates must hold keys 0 and 1 (getValue throws otherwise). companyState must hold a list
 * before any journey is stored or searched, because its value is read with !!.
 */
class MainState(
    initialData: MainData,
    val session: AuthState,
    val homeState: JourneyState,
    val companyState: State<List<Company>?>,
    val mapStates: Map<Int, SelectedSiteHandler>,
    val interstitialAdState: HomeAdsState,
    val toastState: ToastHelper,
    val routeSuggestionState: RouteSuggestionState,
    val callbackHandler: CallbackHandler,
    val onSiteSelected: MobilityCallbacks,
) {
    /**
     * This is the same object as session.searchQuery, so writes made through either name reach one
     * search state.
     */
    val journeyState: SearchViewModel = session.searchQuery
    val screenState: MutableState<MainData> = mutableStateOf(initialData)
    val stepList: MutableState<List<Step>> = mutableStateOf(emptyList())
    val loading: MutableState<Boolean> = mutableStateOf(false)
    val overlay = SearchStatusOverlay(this)
    /** Flipped between 0 and 1 on each site picked from the map, so readers see every pick. */
    val selectionToggle: MutableIntState = mutableIntStateOf(0)
    val searchCount: MutableIntState = mutableIntStateOf(0)
    /**
     * reset cancels every call in this list before swapping in a new empty list.
     */
    var pendingCalls: ArrayList<Call<*>> = ArrayList()

    /**
     * Both map ends are cleared first and the search counters, step list, destination and selected
     * journey after them. The loading flag also drops, so updateRoutes can start a new search
     * right away.
     */
    fun reset() {
        mapStates.getValue(0).select(null)
        mapStates.getValue(1).select(null)

        searchCount.intValue = 0
        pendingCalls.forEach { it.cancel() }
        pendingCalls = ArrayList()
        setStepList(emptyList())
        homeState.destination.value = null
        journeyState.setSelectedJourney(null)
        loading.value = false
        // copy keeps the other MainData fields and only drops the status text.
        screenState.value = screenState.value.copy(searchStatus = null)
    }

    /**
     * The list is emptied before the null check, so a null journey leaves nothing drawn. A first
     * pass draws every step that has a route, and a second pass appends walking steps. For
     * example, with a walk that already has steps followed by a bus stage, the bus route is drawn
     * first, the walk steps are appended after it, and the bus stage is passed to prepareStage on
     * the executor.
     */
    suspend fun drawJourney(journey: Journey?) {
        setStepList(emptyList())
        journey ?: return
        for (stage in journey.stages) {
            for (step in stage.steps) {
                if (step.route != null) {
                    drawMyRoad(step.route!!)
                }
            }
        }

        for (stage in journey.stages) {
            if (stage.isWalking) {
                if (stage.steps.isNotEmpty()) {
                    setStepList(stepList.value + stage.steps)
                } else {
                    // Descargue la ruta del destino
                    val fetcher = DirectionsFetcher.instance!!
                    // A walking stage without steps is appended only when the async fetch calls
                    // back. Stages fetched this way can therefore land in the list in completion
                    // order rather than stage order.
                    AppSession.getInstance().runAsync({ fetcher.fetchWalkingSteps(stage) }) {
                        setStepList(stepList.value + stage.steps)
                    }
                }
            } else {
                // Esperando el bus
                val delegate = TaggedDelegate.fallbackInstance!!
                AppSession.getInstance().executor.execute { delegate.prepareStage(stage) }
            }
        }
    }


    /**
     * If the route's step already has coordinates, it is appended as it is. Otherwise the road's
     * points are loaded, and each selected-journey stage whose first step is on the same roadId
     * gets a single step spanning the first to the last point. Any exception here, including
     * first() on an empty point list, is printed and not rethrown.
     */
    suspend fun drawMyRoad(route: Route) {
        try {
            val road = route.road

            // Draw Route Line for Step
            if (route.step.coords.isNotEmpty()) {
                setStepList(stepList.value + route.step)
            } else {
                val points = f_2.m().points(road.id, route.start, route.finish)
                val journey = journeyState.getSelectedJourney()

                if (journey != null) {
                    // Dibuje el path para avisarle al usuario que tome el bus
                    for (stage in journey.stages) {

                        // This runs for each stage before the empty-steps check, so the road gets
                        // the points whenever a journey is selected.
                        road.points = points.toMutableList()

                        // A stage with no steps (a walk with no path) has no road to match.
                        if (stage.steps.isEmpty()) continue
                        val step = stage.steps.first()
                        if (step.route?.roadId == route.roadId) {

                            val instruction = "Tomando ${road.line.vehicle.name} - Letra ${road.line.letter}"

                            val step = Step(points.first(), points.last(), instruction).apply {
                                this.coords.addAll(points)
                                this.stage = stage
                            }

                            stage.steps = mutableListOf(step)
                            setStepList(stepList.value + stage.steps)
                        }
                    }
                }

                // This stores the same journey object again, now with its replaced stage steps.
                // When no journey was selected it stores null.
                journeyState.setSelectedJourney(journey)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null journey clears both the selection and the drawn steps. A non-null journey is stored
     * and linked to the companies. Any road without points is loaded before the journey is
     * selected and drawn.
     */
    suspend fun setCurrentJourney(journey: Journey?) {
        if (journey == null) {
            journeyState.setSelectedJourney(null)
            setStepList(emptyList())
        } else {
            val result = f_2.m().store(journey)
            result.link(companyState.value!!)
            for (stage in result.stages) {
                for (step in stage.steps) {
                    step.route?.let { route ->
                        val road = route.road
                        if (road.points.isEmpty()) {
                            homeState.mobilityViewModel.companyLoader.points(road)
                        }
                    }
                }
            }

            journeyState.setSelectedJourney(result)
            drawJourney(result)
        }
    }


    fun selectScreen(tab: Int) {
        // The unread posts count is cleared before the tab is switched.
        session.updateUser(session.user.value.copy(unreadPosts = 0))
        homeState.selectTab(tab)
    }

    /**
     * The interstitial ad is launched on the main dispatcher and not awaited, so the search goes
     * on at once. loadAttempts is increased after the ad check, so the check sees the count from
     * before this search.
     */
    suspend fun searchRoutes(from: Site, to: Site) {
        if (homeState.configViewModel.getConfig().adsEnabled && session.subscription().plan.checkSearchAd(session.loadAttempts)) {
            CoroutineScope(Dispatchers.Main).launch {
                interstitialAdState.show()
            }
        }
        loading.value = true
        screenState.value = screenState.value.copy(searchStatus = "Buscando rutas...")
        setCurrentJourney(null)
        session.searchQuery.setJourneys(ArrayList())
        session.loadAttempts += 1


        // Search Routes
        val maxResults = session.subscription().hintsLastSearch
        // An address id is sent only for an end that has an address. Otherwise null is passed.
        val fromIdAddress = if (from.hasAddress()) from.address!!.id else null
        val toIdAddress = if (to.hasAddress()) to.address!!.id else null
        val journeysResponse = f_2.m().searchJourneys(from.lat, from.lng, from.title, fromIdAddress, to.lat, to.lng, to.title, toIdAddress, maxResults)
        // On failure the status shows the API error message, or the fallback text when no error
        // can be parsed. The current journey is then cleared and loading ends.
        if (!journeysResponse.isSuccessful) {
            val error = ApiError.convertErrors(journeysResponse.errorBody())
            screenState.value = screenState.value.copy(searchStatus = (if (error == null) "No obtuvimos resultados :(" else error.message))
            setCurrentJourney(null)
            loading.value = false
            return
        }
        val journeys = journeysResponse.body()!!
        session.subscription().resetLastSearch()

        // searchNumber grows only after a successful response, so failed searches do not count.
        screenState.value = screenState.value.copy(searchNumber = screenState.value.searchNumber + 1)

        // Find Routes
        val routeJourneys = mutableListOf<Journey>()
        // Only journeys whose link against the loaded companies returns true are kept.
        for (journey in journeys) {
            if (journey.link(companyState.value!!)) {
                routeJourneys.add(journey)
            }
        }

        if (routeJourneys.isEmpty()) {
            screenState.value = screenState.value.copy(searchStatus = "No se encontró una ruta. :(")
            toastState.showToast("Podrías intentar modificando tus ajustes.")
            setCurrentJourney(null)

        } else {
            val journey = routeJourneys.first()
            setCurrentJourney(journey)
        }

        // This runs even when the list is empty. It replaces the empty list that was set at the
        // start of the search.
        journeyState.setJourneys(routeJourneys)
        onSiteSelected(from)

        loading.value = false
    }

    suspend fun searchFromSlug(slug: String) {
        val inviteResult = f_2.m().invite(slug)
        val site = inviteResult.toSite()
        selectSite(1, site)
    }

    /**
     * The invite's url is shared as plain text through the callback handler.
     */
    suspend fun sendInvite(site: Site) {
       val invite = f_2.m().createInvite(site.title, site.lat, site.lng)
       callbackHandler.shareText(invite.url)
    }

    fun setStepList(stepList: List<Step>) {
        this.stepList.value = stepList
    }

    /**
     * maxAttempts is checked before it is increased, so the ad check sees the count of results
     * shown so far.
     */
    fun onNextResult() {
        if (homeState.configViewModel.getConfig().adsEnabled && session.subscription().plan.checkNextResultAd(session.maxAttempts)) {
            CoroutineScope(Dispatchers.Main).launch {
                interstitialAdState.showNextResultAd()
            }
        }
        session.maxAttempts++
    }

    /**
     * Without a ready journey state, a search starts only when both map ends have sites and no
     * search is loading. With one, the selected journey is simply redrawn.
     */
    suspend fun updateRoutes() {
        val from = mapStates.getValue(0).siteState.getSite()
        val to = mapStates.getValue(1).siteState.getSite()

        if (!journeyState.isReady()) {

            if (from != null && to != null && !loading.value) {
                searchRoutes(from, to)
            }
        } else {

            drawJourney(journeyState.getSelectedJourney())
        }
    }


    /** Al volver a la pantalla, el próximo sitio elegido en el mapa vuelve a ser el origen. */
    fun disableClickMaps() {
        selectionToggle.intValue = 0
    }

    val isLoading: Boolean
        get() = loading.value
    val getScreenState: MainData
        get() = screenState.value



    /** Keeps the map's ends as the search's stops, so the search saved with them comes back on return. */
    fun keepStops() = (0..1).forEach { journeyState.setStop(it, mapStates.getValue(it).siteState.getSite()) }

    /**
     * A null site is ignored. Otherwise the address use count goes up, the site is placed on the
     * given map end and routes are refreshed. searchFromSlug always uses end 1.
     */
    suspend fun selectSite(tab: Int, site: Site?) {
        site ?: return
        site.address?.increaseUse()
        mapStates.getValue(tab).select(site)
        updateRoutes()
    }
}
