/*
 * Lays out a padded column of map endpoint controls: a row with a SwapVert button beside the entry
 * for map state 0, then the entry for map state 1, and, for guest users only, a Person account
 * button aligned to the end. Each entry gets the caller's onFromSelected and onToSelected
 * callbacks bound to its own slot number, and index picks which entry is flagged: 0 flags the
 * first, 1 the second, and any other value flags neither. Click handlers are remembered against
 * their inputs, so recomposing with the same inputs reuses the same handler object.
 */
@file:JvmName("EndpointSelectorKt")

package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.modules.home.views.account.AccountScreenAction
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState
import theme.ColorTint

@Composable
fun EndpointSelector(state: MainState, index: Int = 0, onFromSelected: (Int) -> Unit = {}, onToSelected: (Int) -> Unit = {}) {
    val coroutineScope = rememberCoroutineScope()
    
    // Map.getValue throws NoSuchElementException for a missing key, so mapStates must hold both
    // keys 0 and 1 or this composable fails during composition.
    val handler_0 = state.mapStates.getValue(0)
    val handler_1 = state.mapStates.getValue(1)
    // True for signed-in non-guest users, and it hides the account button below.
    val activeSession = !state.session.user.value.isGuest
    
    // Tint of the account button icon, taken from an app color resource
    val color = ColorTint.fromResource(2131034222)
    
    Column(
        modifier = Modifier.padding(5.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        Row {
            FloatingActionButton(
                onClick = remember(handler_0, handler_1, coroutineScope, state) { MapEntryAction(handler_0, handler_1, coroutineScope, state, 0) } as () -> Unit,
                modifier = Modifier.height(48.dp),
                backgroundColor = Color.White
            ) {
                Icon(imageVector = Icons.Default.SwapVert, contentDescription = null)
            }
            Spacer(modifier = Modifier.width(5.dp))
            SiteEntry(handler_0, "¿De dónde vas a salir?", index == 0, Color.Blue, { onFromSelected(0) }, { onToSelected(0) })
        }
        // For example, index = 1 gives isTo = true here, and the first entry above got false from
        // index == 0.
        val isTo = index == 1
        SiteEntry(handler_1, "¿A dónde deseas ir?", isTo, Color.Red, { onFromSelected(1) }, { onToSelected(1) })
        // The account button is shown only while the session user is a guest.
        if (!activeSession) {
            Row(modifier = Modifier.align(Alignment.End)) {
                FloatingActionButton(
                    onClick = remember(state) { AccountScreenAction(state, 1) } as () -> Unit,
                    backgroundColor = Color.White
                ) {
                    Icon(imageVector = Icons.Default.Person, contentDescription = null, tint = color)
                }
            }
        }
    }
}
