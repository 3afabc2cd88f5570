/*
 * Holds the state of a journey search as Compose state and persists it through a storage object
 * under six string keys. The constructor restores a saved search, save writes the current values,
 * and reset writes cleared values so that the next construction starts empty. Stops are set
 * through setStop, and readiness is derived from both stops being present, so readers of isReady
 * see it update whenever either stop changes. onSiteChanged drops a stop only while the search is
 * neither taken nor requested.
 */
package app.journey.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.share.JourneyRepository
import com.solnedex.jalvirix.core.models.Journey
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.shared.StorageManager

class SearchViewModel(
    private val storage: StorageManager
): ViewModel() {

    private val repository: JourneyRepository = JourneyRepository.getInstance()

    val taken: MutableState<Boolean> = mutableStateOf(false)
    val requested: MutableState<Boolean> = mutableStateOf(false)
    val journeys: MutableState<List<Journey>> = mutableStateOf(mutableListOf())
    private val selectedJourney: MutableState<Journey?> = mutableStateOf(null)
    val source: MutableState<Site?> = mutableStateOf(null)
    val target: MutableState<Site?> = mutableStateOf(null)

    /**
     * Compose recomputes this whenever source or target changes; it is true only when both are
     * set, so a set source with a null target gives false.
     */
    private val ready: State<Boolean> = derivedStateOf {
        return@derivedStateOf (source.value != null && target.value != null)
    }

    init {
        // A saved search is restored only when all six keys hold values and it was taken or
        // requested; with requested true, taken false and everything else present it restores,
        // while both flags false or any missing key keeps the defaults.
        val tmp1 = storage.loadValue("taken") as Boolean?
        val tmp2 = storage.loadValue("requested") as Boolean?
        val tmp3 = storage.loadValue("journeys") as List<Journey>?
        val tmp4 = storage.loadValue("selected_journey") as Journey?
        val tmp5 = storage.loadValue("source") as Site?
        val tmp6 = storage.loadValue("target") as Site?
        if(
            tmp1 != null &&
            tmp2 != null &&
            tmp4 != null &&
            tmp3 != null &&
            tmp5 != null &&
            tmp6 != null &&
            (tmp1 || tmp2)
        ) {
            requested.value = tmp2
            taken.value = tmp1
            selectedJourney.value = tmp4
            journeys.value = tmp3
            setStop(0, tmp5)
            setStop(1, tmp6)
        }
    }

    fun reset() {
        this.taken.value = false
        this.requested.value = false
        // Only the two flags change in memory here; journeys, the selected journey and both stops
        // keep their current values until set again, while storage gets false or null under every
        // key init reads.
        storage.saveValue(false, "taken")
        storage.saveValue(null, "selected_journey")
        storage.saveValue(null, "journeys")
        storage.saveValue(null, "source")
        storage.saveValue(null, "target")
        storage.saveValue(false, "requested")
    }

    fun isReady(): Boolean = ready.value

    fun isRequested(): Boolean = requested.value

    fun getSelectedJourney(): Journey? = selectedJourney.value

    fun isTaken(): Boolean = (taken.value)

    fun save() {
        // Writes the same six keys init reads, so a later init restores them only if both stops
        // and the selected journey are non-null and a flag is true.
        storage.saveValue(isTaken(), "taken")
        storage.saveValue(getSelectedJourney(), "selected_journey")
        storage.saveValue(journeys.value, "journeys")
        storage.saveValue(source.value, "source")
        storage.saveValue(target.value, "target")
        storage.saveValue(isRequested(), "requested")
    }

    fun setStop(index: Int, source: Site?) {
        // Any index other than 0 selects target, so 1, and also 2 or -1, all set the destination.
        if(index == 0) {
            this.source.value = source
        } else {
            this.target.value = source
        }
    }


    fun setSelectedJourney(journey: Journey?) {
        selectedJourney.value = journey
    }

    fun setJourneys(journeys: List<Journey>) {
        this.journeys.value = journeys
    }

    /**
     * Un extremo elegido en el mapa (0 origen, 1 destino) deja la búsqueda guardada sin esa parada,
     * así la búsqueda deja de estar lista y se vuelve a buscar con los extremos del mapa. Con el
     * viaje tomado o pedido las paradas se quedan: son las de la búsqueda guardada.
     */
    fun onSiteChanged(index: Int, site: Site?) {
        // The index follows setStop: 0 clears source and any other value clears target.
        if (!isTaken() && !isRequested()) setStop(index, null)
    }
}
