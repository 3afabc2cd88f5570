/*
 * Shows a place-search modal. It reads the current site list from the autocomplete state and keeps
 * a focus requester and a selected-site holder across recompositions. It passes these, a coroutine
 * scope and the callbacks to the column content. The back gesture is always caught and sent to
 * onDismiss. TitleDetail draws one tappable row with a bold title over its detail.
 */
package com.solnedex.jalvirix.modules.home.modals.place

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.AlignedColumn
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.views.account.screens.place.states.PlaceAutocompleteState

@Composable
@JvmName("PlaceAutocompleteModal")
internal fun PlaceAutocompleteModal(
    state: PlaceAutocompleteState,
    onSiteSelected: (Site) -> Unit = {},
    onDismiss: () -> Unit = {},
    content: @Composable () -> Unit = {}
)
{
    val sites = state.data.value
    val context = LocalSoftwareKeyboardController.current
    // remember keeps one FocusRequester across recompositions, so the one passed to the content is
    // the same one focused in the effect below.
    val callback = remember { FocusRequester(); }
    // Starts as null, so the content gets no selected site at first.
    val (site, updateSite) = remember { mutableStateOf<Site?>(null); }

    val scope = rememberCoroutineScope();
    // Focus the search field and bring up the keyboard once the modal is shown
    LaunchedEffect(Unit) {
        callback.requestFocus();
        context?.show();
    }
    // Enabled unconditionally, so while the modal is composed, back only calls onDismiss and does
    // not fall through to the host.
    BackHandler(true) { onDismiss() };
    AlignedColumn(content = { PlaceAutocompleteColumnContent(callback, sites, scope, state, onDismiss, content, site, onSiteSelected) })
}

/**
 * The weight(1f) column takes all the width left in the row, and the whole padded row is the tap
 * target.
 */
@Composable
internal fun TitleDetail(title: String, detail: String, onClick: ()->Unit) = Row(modifier = Modifier
    .clickable(onClick = { onClick() })
    .padding(horizontal = 10.dp, vertical = 5.dp))
    { Column(Modifier.weight(1f)) { Text(text = title, fontWeight = FontWeight.Bold); Text(text = detail) } }
