package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.ui

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.models.Address
import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState
import com.solnedex.jalvirix.modules.home.managers.place.Site

/**
 * The star of a chosen site: it saves the site as a favourite place (guests are asked to sign in
 * first). Nothing shows while no site is chosen.
 */
@Composable
fun SiteEntryActions(
    site: Site?,
    auth: AuthState,
    address: Address?,
    onConfirm: () -> Unit,
    dialogState: RequestDialogState,
) {
    if (site != null) {
        IconButton(onClick = { MapEntryAction(auth, address, onConfirm, dialogState, 1).invoke() }) {
            AddressStarIcon(address).invoke(currentComposer, 0)
        }
    }
}
