package com.solnedex.jalvirix.modules.home.modals.transport_report

import androidx.compose.runtime.Composable

/**
 * Las opciones de aforo bajo un transporte de la lista: tocar una lo reporta con esa capacidad,
 * mantenerla pulsada abre el registro del transporte (código de unidad y nota) con ella elegida.
 */
@Composable
fun RoadItemActions(roadItem: RoadItem, onAcknowledge: (RoadItem, Int) -> Unit, onSelect: (RoadItem, Int) -> Unit) {
    RoadRequestItem(roadItem.road, onClick = { onAcknowledge(roadItem, it.id) }, onLongClick = { onSelect(roadItem, it.id) })
}
