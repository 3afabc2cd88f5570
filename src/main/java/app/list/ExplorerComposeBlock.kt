/*
 * Renders one of several UI pieces chosen by caseId from four untyped values (callback, state,
 * payload and the receiver argument p1), casting each to the types its branch needs. The pieces
 * are line suggestions, a category dropdown menu, badge-wrapped column content, line detail, an
 * address form, a place search modal, place sheet options and a list of string menu items. Click
 * handlers are built inside remember, keyed on the values they capture, so the same handler object
 * is reused across recompositions until one of those keys changes. The secondary constructors only
 * reorder the arguments, and the first one also fixes the branch.
 */
package app.list

import actions.AddressLongPressAction
import app.places.compose.CategoryClickAction
import app.places.compose.DismissAction
import app.places.compose.LabelContent as IconLambdas
import app.places.compose.PlaceSearchModal
import app.home.screen.ChainedFunction1
import com.solnedex.jalvirix.modules.home.views.account.screens.place.PlaceSheetOptions
import app.ui.compose.LabelContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.models.Category
import com.solnedex.jalvirix.core.models.Line
import com.solnedex.jalvirix.modules.home.modals.address.AddressFormContent
import com.solnedex.jalvirix.modules.home.modals.address.AddressFormState
import com.solnedex.jalvirix.modules.home.states.PlaceState
import com.solnedex.jalvirix.modules.home.views.account.screens.place.PlaceActionHandler
import com.solnedex.jalvirix.modules.home.views.account.screens.place.MenuBottomOption
import com.solnedex.jalvirix.modules.home.views.account.screens.place.states.CategoryFormState
import com.solnedex.jalvirix.modules.home.views.account.screens.place.states.PlaceAutocompleteState
import com.solnedex.jalvirix.modules.home.views.main.components.showSuggestionLine
import com.solnedex.jalvirix.modules.home.views.main.components.SuggestionLineState
import com.solnedex.jalvirix.modules.home.views.main.components.SuggestionOption
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState
import kotlinx.coroutines.CoroutineScope
import appstate.AppState
import com.solnedex.jalvirix.LabelBadgeContent

/**
 * Composable content shared by several screens; [caseId] selects which one is rendered.
 */
class ExplorerComposeBlock(
    val callback: Any?,
    val caseId: Int,
    val state: Any?,
    val payload: Any?
) {

    /**
     * Fixes caseId to 3, the branch that casts state to MainState and payload to Line, so these
     * typed arguments always reach a branch that accepts them.
     */
    constructor(state: MainState, payload: Line, callback: Function1<*, *>) : this(callback, 3, state, payload)

    /**
     * Takes caseId last. It is otherwise identical to the primary constructor.
     */
    constructor(state: Any?, callback: Function1<*, *>, payload: Any?, caseId: Int) : this(callback, caseId, state, payload)

    /**
     * p1 is cast to ColumnScope in branches 1, 2, 6 and the last, and to AnimatedVisibilityScope
     * in branches 4 and 5.
     */
    @Composable
    fun invoke(p1: Any?) {
        // Each branch casts p1, state, payload and callback to its own types, so a caseId whose
        // arguments don't match throws ClassCastException on first composition. Any id outside 0
        // to 6 falls to the last branch.
        when (caseId) {
            // Only the callback is cast here. State and payload pass through untyped, so
            // LineSuggestions decides what they must be.
            0 -> LineSuggestions(callback as Function1<*, *>, state, payload)

            1 -> {
                val scope = p1 as ColumnScope
                val category = payload as Category
                val placeState = state as PlaceState
                val function = callback as (Any?) -> Unit
                // The first two items act on the given category and differ only in the integer
                // given to CategoryClickAction (0 and 1). Their handlers are rebuilt when the
                // function, the place state or the category changes.
                DropdownMenuItem(
                    onClick = remember(function, placeState, category) { CategoryClickAction(function, placeState, category, 0) },
                    content = IconLambdas.editLabel
                )
                DropdownMenuItem(
                    onClick = remember(function, placeState, category) { CategoryClickAction(function, placeState, category, 1) },
                    content = IconLambdas.deleteLabel
                )
                // These two handlers take no category, so they are keyed only on the function and
                // the place state.
                DropdownMenuItem(onClick = remember(function, placeState) { DismissAction(function, placeState, 0) }, content = IconLambdas.newPlaceLabel)
                DropdownMenuItem(onClick = remember(function, placeState) { DismissAction(function, placeState, 1) }, content = IconLambdas.deletePlacesLabel)
            }

            2 -> {
                val scope = p1 as ColumnScope
                // The callback slot carries a String here and state carries an AppState. The
                // payload lambda runs with this branch's ColumnScope as receiver, so its content
                // composes inside the caller's column.
                LabelBadgeContent(callback as String, state as AppState) {
                    (payload as @Composable ColumnScope.() -> Unit)(scope)
                }
            }

            3 -> {
                // Only the session of MainState is used.
                val authState = (state as MainState).session
                val line = payload as Line
                val function = callback as (Any?) -> Unit
                // The invoke reference of this action becomes the detail view's onClick.
                // RenderLineDetail uses it for its content and also, wrapped again, for the back
                // handler.
                val closeAction = remember(function) { BooleanCallbackAction(function, 7) }
                LineDetailView.RenderLineDetail(line, closeAction::invoke, authState)
            }

            4 -> {
                val scope = p1 as AnimatedVisibilityScope
                val addressFormState = state as AddressFormState
                val function = callback as (Any?) -> Unit
                // The categories are read from payload's categoryState on every composition. The
                // form is always shown with enabled set to false.
                AddressFormContent(
                    formState = addressFormState,
                    onBack = (remember(function) { BooleanCallbackAction(function, 8) })::invoke,
                    categories = (payload as CategoryFormState).categoryState.getCategories(),
                    enabled = false
                )
            }

            5 -> {
                val scope = p1 as AnimatedVisibilityScope
                val autocompleteState = state as PlaceAutocompleteState
                val function = callback as (Any?) -> Unit
                val onDismiss = payload as (Any?) -> Unit
                // Selection goes through ChainedFunction1, built from both function and onDismiss.
                // Dismissal wraps only onDismiss, so that handler is keyed on onDismiss alone.
                PlaceSearchModal(
                    autocompleteState,
                    remember(function, onDismiss) { ChainedFunction1(function, onDismiss, 3) },
                    (remember(onDismiss) { BooleanCallbackAction(onDismiss, 9) })::invoke
                )
            }

            6 -> {
                val scope = p1 as ColumnScope
                val sheetState = payload as ModalBottomSheetState
                val coroutineScope = state as CoroutineScope
                val list = callback as List<MenuBottomOption>
                // The handler is rebuilt only when the coroutine scope or the sheet state changes.
                PlaceSheetOptions(
                    list,
                    remember(coroutineScope, sheetState) { PlaceActionHandler(0, coroutineScope, sheetState) },
                )
            }

            else -> {
                val scope = p1 as ColumnScope
                // The element type of this cast is not checked at runtime, so a list holding
                // non-String items fails only when an item is used as a String.
                val items = state as ArrayList<String>
                val onSelect = callback as (Any?) -> Unit
                val onClose = payload as (Any?) -> Unit
                // One menu item per string, in list order; an empty list renders nothing. Each
                // handler is keyed on its own item as well as on both callbacks.
                for (item in items) {
                    DropdownMenuItem(
                        onClick = remember(onSelect, onClose, item) { AddressLongPressAction(onSelect, 9, onClose, item) },
                        content = { LabelContent(item, 3).run { Content() } }
                    )
                }
            }
        }
    }
}
