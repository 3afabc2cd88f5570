/*
 * Builds the detail body as a ColumnScope lambda that the caller runs inside its own column: a
 * header with back, then a scrolling column of line and company facts ending in two buttons. The
 * scroll state comes from the caller, so the scroll position lives outside this lambda. The
 * buttons only report true through the two show callbacks, leaving the modals' visibility to the
 * caller.
 */
package app.list

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solnedex.jalvirix.core.models.Line
import com.solnedex.jalvirix.core.tools.OptionsSection

/**
 * Body of the line detail: vehicle and letter, schedule, frequency, the company's tariffs and
 * details. [showCompany] opens the company modal, [showSuggestion] the "Cuéntanos" options.
 */
fun TransportDetailContent(
    onBack: () -> Unit,
    scroll: ScrollState,
    line: Line,
    surfaceColor: Color,
    showCompany: (Boolean) -> Unit,
    showSuggestion: (Boolean) -> Unit
): @Composable ColumnScope.() -> Unit = {
    OptionsSection.renderOptions(title = "DETALLE DE LA LÍNEA", onBack = onBack)
    // The company is set on the line when the companies are loaded, before a detail can open.
    val company = line.company
    Column(
        Modifier
            .fillMaxWidth()
            .background(surfaceColor)
            .verticalScroll(scroll)
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(line.nameTransport(), fontSize = 18.sp, fontWeight = FontWeight.Bold)
        // A null summary draws no text at all rather than an empty line.
        line.summary?.let { Text(it) }
        DetailRow("Horario:", line.getSchedule())
        DetailRow("Frecuencia:", "Cada ${line.getFrequencyText()}")
        Text("Tarifas:", fontWeight = FontWeight.Bold)
        // One row per tariff; an empty list leaves the bold heading with nothing under it.
        company.tariffs.forEach { DetailRow(it.description, it.getPriceText()) }
        Text("Empresa:", fontWeight = FontWeight.Bold)
        Text(company.name)
        // Address and phone rows are left out, not blanked, when their value is null.
        company.address?.let { DetailRow("Dirección:", it) }
        company.phone?.let { DetailRow("Teléfono:", it) }
        // Shows the rounded average followed by the raw scores value in parentheses.
        DetailRow("Puntuación:", "${company.getRoundAvgScore()} (${company.scores})")
        Row {
            // Both buttons only ever pass true; passing false to close is up to the caller.
            TextButton(onClick = { showCompany(true) }) { Text("Ver empresa") }
            TextButton(onClick = { showSuggestion(true) }) { Text("Cuéntanos") }
        }
    }
}

/**
 * Bold label and plain value side by side with a 6 dp gap; private, so only this body uses it.
 */
@Composable
private fun DetailRow(label: String, value: String) {
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(label, fontWeight = FontWeight.Bold)
        Text(value)
    }
}
