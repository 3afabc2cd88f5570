/*
 * Holds the serializable texts for the transport report screen, each defaulting to Spanish copy
 * that decoding falls back to when a field is absent.
 */
package com.solnedex.jalvirix.shared.setup

import kotlinx.serialization.Serializable

@Serializable
data class TransportReportSetup(
    val title: String = "Reportando transportes",
    val information: String = "La comunidad te necesita, por favor reporta los transportes que veas pasar desde el lado de tu ubicación actual:",
    val searchPlaceholder: String = "Buscar empresa...",
    val unitCodeLabel: String = "Código Unidad",
    val noteLabel: String = "Nota",
    val capacityRoadQuestion: String = "¿Qué tan lleno viene?",
    val capacityRoadRequestLabel: String = "CONSULTADO",
    val roadAcknowledgementLabel: String = "¡Gracias! Tu reporte ayudará a quienes usen la línea #LINE#."
){
    // Fills the #LINE# placeholder with the given line name
    fun roadAcknowledgementLabel(line: String) : String{
        // String.replace swaps every occurrence, so line "12" gives "...usen la línea 12."; a
        // label without the placeholder comes back unchanged.
        return roadAcknowledgementLabel.replace("#LINE#",line)
    }
}
