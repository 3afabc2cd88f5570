/*
 * Shows a line's correction sheet with six fixed suggestion options and routes its close to the
 * caller's callback. The option list is held in remembered state, so the sheet works on the same
 * instance across recompositions.
 */
package app.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.models.Line
import com.solnedex.jalvirix.modules.home.views.main.components.showSuggestionLine
import com.solnedex.jalvirix.modules.home.views.main.components.SuggestionLineState
import com.solnedex.jalvirix.modules.home.views.main.components.SuggestionOption

/**
 * A line's correction sheet (new fares, route, times, schedule, new line, other), ExplorerComposeBlock's
 * case 0: callback closes it, state is the AuthState and payload the Line.
 */
@Composable
fun LineSuggestions(callback: Function1<*, *>, state: Any?, payload: Any?) {
    // The callback is cast without a check, so a callback of another shape fails only when the
    // sheet invokes it.
    val function = callback as (Any?) -> Unit
    // With no key, the options are built on the first composition only, and later recompositions
    // keep the same list and any edits made to it.
    val suggestionState = remember {
        mutableStateOf(
            SuggestionLineState(
                mutableListOf(
                    SuggestionOption("las tarifas han cambiado y ahora son:", 2, "Actualizar tarifas"),
                    SuggestionOption("la ruta mostrada ha cambiado.", 3, "Error en la ruta"),
                    SuggestionOption("el tiempo estimado para esta ruta deber\u00eda ser: ", 3, "Tiempo estimado incorrecto"),
                    SuggestionOption("el horario de atenci\u00f3n de la ruta es: ", 1, "Horario del transporte no real"),
                    SuggestionOption("existe una nueva ruta con la letra: ", 3, "Nueva ruta"),
                    SuggestionOption("", 8, "Otros")
                )
            )
        )
    }
    // The close action is recreated only when the callback instance changes, so the sheet does not
    // get a new close handler on every recomposition.
    val closeAction = remember(function) { BooleanCallbackAction(function, 3) }
    // State must be an AuthState and payload a Line, or these casts throw.
    showSuggestionLine(suggestionState, closeAction::invoke, state as AuthState, payload as Line)
}
