/*
 * Lays out the body of the place-search dialog: a text field bound to data.query, a centered
 * column of site rows, a text button that dismisses, and finally the dialog's own dismiss content.
 * Typing launches updateQueryOnSearch in the given scope, so the state receives each new query.
 * Tapping a row runs a SiteActionCallback that eventually hands a Site to setSite.
 */
package com.solnedex.jalvirix.modules.home.modals.place

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import com.solnedex.jalvirix.core.tools.dialog.ui.DialogCloseButton
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.views.account.screens.place.states.PlaceAutocompleteState
import app.form.BaseTextField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ColumnScope.PlaceAutocompleteColumnContent(
    focusRequester: FocusRequester,
    data: PlaceAutocompleteData,
    scope: CoroutineScope,
    state: PlaceAutocompleteState,
    dismiss: () -> Unit,
    dialogDismiss: @Composable () -> Unit,
    selectedSite: Site?,
    setSite: (Site) -> Unit
) {
    // The change handler is remembered per scope and state, so recompositions reuse one lambda;
    // each keystroke still launches its own coroutine.
    BaseTextField(
        data.query,
        Modifier.focusRequester(focusRequester),
        isError = false,
        readOnly = false,
        enabled = true,
        { PlaceModalComposables.labelLambda.invoke(currentComposer, 0) },
        remember(scope, state) {
            { query: String -> scope.launch { updateQueryOnSearch(state, query) } }
        },
        { ClearQueryIcon(scope, state) },
        { DialogCloseButton(dismiss) }
    )
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // The current-location row exists only for a non-null selectedSite and uses mode 0, which
        // gives the site to setSite directly with no fetch.
        if (selectedSite != null) {
            TitleDetail("Mi ubicación actual", selectedSite.detail, remember(setSite, selectedSite) {
                SiteActionCallback(0, setSite, selectedSite)
            })
        }
        // Hint rows follow in list order; with an empty hintSites list, only the current-location
        // row, if any, is shown.
        data.hintSites.forEach { site ->
            TitleDetail(site.title, site.detail, remember(site, setSite) {
                // Hint rows use mode 1, so a tapped site goes through PlacesHolder.fetchPlace
                // first.
                SiteActionCallback(site, setSite)
            })
        }
    }
    // The button's label comes from PlaceModalComposables.modalLambda.
    TextButton(onClick = dismiss, content = { PlaceModalComposables.modalLambda.invoke(this, currentComposer, 0) })
    dialogDismiss()
}
