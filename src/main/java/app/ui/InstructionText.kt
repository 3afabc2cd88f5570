package app.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

/**
 * Texto de una indicación; las indicaciones a pie llegan con marcas HTML (<b>norte</b>), que se
 * muestran como estilo.
 */
@Composable
fun InstructionText(instruction: String) {
    Text(AnnotatedString.fromHtml(instruction))
}
