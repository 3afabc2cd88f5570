/*
 * Builds the place-picking body: a search options header, a read-only field showing the chosen
 * site's title, a map and a confirm button. It holds no state of its own. The site, the map state
 * and all three actions come from the constructor.
 */
package com.solnedex.jalvirix.modules.home.modals.place

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.core.tools.OptionsSection
import com.solnedex.jalvirix.core.tools.map.CustomMap
import com.solnedex.jalvirix.core.tools.map.states.CustomMapState
import com.solnedex.jalvirix.modules.home.managers.place.Site
import app.form.BaseTextField

internal class PlaceSearchContent(val onClick: ()->Unit, val site: Site?, val onTitleClick: (Boolean)->Unit, val mapState: CustomMapState,  val onClearSelection: (Site)->Unit)
{ @Composable operator fun invoke(scope: ColumnScope) {
    OptionsSection.renderOptions("Buscar el lugar", true, onClick)
    Column(Modifier.padding(10.dp)) {
        val title = site?.title ?: "Seleccione un lugar"
        // enabled = false makes the field read-only and onValueChange drops any input, so the only
        // interaction is the click, which reports true through onTitleClick.
        BaseTextField(
            title,
            Modifier.clickable(onClick = { onTitleClick(true) }),
            enabled = false,
            onValueChange = {})
        // weight(1f) gives the map all the height left after the header, field and button, and
        // location tracking is off.
        CustomMap(Modifier.weight(1f).padding(vertical = 10.dp), mapState, trackLocation = false)
        // Requires a chosen site. With site null, the tap does nothing.
        Button(onClick = { site?.let { onClearSelection(it) } }, Modifier.padding(vertical = 10.dp)) { Text("Seleccionar") }
    }
}}
