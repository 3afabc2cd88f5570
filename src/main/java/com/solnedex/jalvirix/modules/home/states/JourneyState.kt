package com.solnedex.jalvirix.modules.home.states

import android.content.Context
import android.content.Intent

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import app.dialog.AdLoader
import app.navigation.ActionInvoker

import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.managers.mobility.MobilityViewModel
import com.solnedex.jalvirix.core.models.Plan
import com.solnedex.jalvirix.core.models.Setting
import com.solnedex.jalvirix.core.models.User
import com.solnedex.jalvirix.shared.actions.Ad
import com.solnedex.jalvirix.core.models.Post
import com.solnedex.jalvirix.core.services.JourneyTransportService
import com.solnedex.jalvirix.modules.home.components.navigation.NavController

import appstate.AppState

class JourneyState(
    val context: Context,
    val scaffoldState: ScaffoldState,
    val navController: NavController,
    val mobilityViewModel: MobilityViewModel,
    val authState: AuthState,
    val configViewModel: AppState,
) {

    /**
     * The tab index starts at 2, not 0.
     */
    val tabIndex = mutableIntStateOf(2)

    val destination = mutableStateOf<Any?>(null)

    val isTracking = mutableStateOf(false)

    // Set when the address form asks for the address at the current location.
    @JvmField
    val locationRequested = mutableStateOf(false)

    /**
     * The post opened over the map, whose detail the home overlays show; none at first.
     */
    var selectedPost: Post? by mutableStateOf(null)

    val locationHelper = AdLoader(context)

    /**
     * The search request flags are cleared before the service is stopped, so the journey UI no
     * longer reads as requested or taken.
     */
    fun stopJourneyService() {
        authState.searchQuery.let {
            it.requested.value = false
            it.taken.value = false
            it.reset()
        }
        context.stopService(Intent(context, JourneyTransportService::class.java))
    }

    fun selectTab(i: Int) {
        tabIndex.intValue = i
    }

    /**
     * The bottom bar's tabs 2 and 4 (ActionInvoker's kinds 2 and 3 select them).
     */
    fun openNotifications() = ActionInvoker(this, 2).invoke()

    fun openAccount() = ActionInvoker(this, 3).invoke()

    /**
     * After the settings are saved (the setting itself is not read): the journey service stops,
     * then the map tab shows.
     */
    fun onSettingChanged(setting: Setting) {
        stopJourneyService()
        selectTab(2)
    }

    /**
     * Iniciar el viaje del usuario
     */
    fun startJourneyService() {
        // Nothing is started and no error is raised when no journey is selected.
        authState.let {
            val journey = it.searchQuery.getSelectedJourney()
            // The user counts as a passenger when the current search has been requested.
            val isPassenger = it.searchQuery.isRequested()

            if (journey != null) {
                val serviceIntent = Intent(context, JourneyTransportService::class.java).apply {
                    putExtra("param1", it.user.value)
                    putExtra("param2", journey)
                    putExtra("param3", isPassenger)
                }
                context.startService(serviceIntent)
            }
        }
    }

    /**
     * Al volver a la pantalla con un viaje ya tomado, su servicio de seguimiento se inicia de nuevo.
     */
    fun onUserChanged(user: User, isTaken: Boolean) {
        isTracking.value = isTaken
        if (isTaken) startJourneyService()
    }

    /**
     * Guarda la búsqueda en curso (paradas, viajes y estado) en los archivos de la app.
     */
    fun updateProgress() {
        authState.searchQuery.save()
    }

    /**
     * Anuncio de arranque, si la configuración remota lo permite y el plan lo pide para los días
     * del usuario; al terminar, o sin anuncio, sigue con onDone.
     */
    fun showBootAd(user: User, plan: Plan, ads: List<Ad>, onDone: () -> Unit) {
        if (configViewModel.getConfig().adsEnabled && plan.checkBootAd(user.elapsedDays)) {
            locationHelper.load(plan.bootAdConfig, mutableListOf())
            locationHelper.show(onDone)
        } else {
            onDone()
        }
    }
}
