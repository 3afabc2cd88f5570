/*
 * Shows a line's detail screen plus two overlays, each toggled by local boolean state.
 * RenderLineDetail gives the flag setters to TransportDetailContent so that content can open a
 * company action sheet or a line suggestions modal. The system back button is routed to onClick.
 */
package app.list

import app.company.CompanyActionSheetKt
import app.ui.compose.CallbackAction
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.solnedex.jalvirix.AnimatedVisibilityBlock
import com.solnedex.jalvirix.DefaultAlignedColumn
import com.solnedex.jalvirix.R
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.models.Line
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.colorResource

object LineDetailView {

    @Composable
    fun RenderLineDetail(line: Line, onClick: () -> Unit, authState: AuthState) {
        val surfaceColor = colorResource(R.color.white)
        val scrollState = rememberScrollState()
        // Both flags start false, so neither overlay shows on first composition. remember keeps
        // them across recompositions but not after this composable leaves composition.
        val trackingStatusState = remember { mutableStateOf(false) }
        val showSeeNextLine = trackingStatusState.value
        val trackingStatus = { value: Boolean -> trackingStatusState.value = value }

        val showAddressModalState = remember { mutableStateOf(false) }
        val showAddressModal = showAddressModalState.value
        val showAddressModalCallback = { value: Boolean -> showAddressModalState.value = value }

        // The handler is always enabled, so every back press calls onClick while this view is
        // composed.
        BackHandler(true, (remember(onClick) { CallbackAction(onClick, 4) })::invoke)

        DefaultAlignedColumn(
            content = TransportDetailContent(onClick, scrollState, line, surfaceColor, trackingStatus, showAddressModalCallback)
        )
        // line.company!! throws if the company is null when this content composes. The sheet's
        // close path sets the tracking flag through BooleanCallbackAction.
        AnimatedVisibilityBlock(showSeeNextLine) { CompanyActionSheetKt.CompanyActionSheet(line.company!!, remember(trackingStatus) { BooleanCallbackAction(trackingStatus, 2) }, currentComposer, 0) }
        // The modal flag's setter is passed as the callback, which LineSuggestions wraps in its close
        // action.
        AnimatedVisibilityBlock(showAddressModal) { LineSuggestions(showAddressModalCallback, authState, line) }
    }

}
