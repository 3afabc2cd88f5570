package app.share

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.solnedex.jalvirix.shared.mobility.Transport

/**
 * Journey state shared by the whole process. Kind 6 holds the user's own transport, which the
 * transport service writes on every location update.
 */
class JourneyRepository(val kind: Int) {

    val state: MutableState<Any?> = mutableStateOf(if (kind == 6) Transport() else null)

    companion object {
        @JvmField
        var instance: JourneyRepository? = null

        fun getInstance(): JourneyRepository = instance ?: JourneyRepository(6).also { instance = it }
    }
}
