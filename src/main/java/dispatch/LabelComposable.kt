package dispatch

import androidx.compose.foundation.background
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.sp

/**
 * Etiquetas de texto de los indicadores; el texto llega con marcas HTML ("Aforo: <b>MEDIO</b>").
 */
object LabelComposable {
    /** Muestra el texto con sus marcas como estilo, sobre el fondo dado si hay uno. */
    @Composable
    fun render(text: String, background: Color?) {
        Text(
            text = AnnotatedString.fromHtml(text),
            modifier = if (background != null) Modifier.background(background) else Modifier,
            fontSize = 12.sp,
        )
    }

    /** Etiqueta de texto simple. */
    @JvmStatic
    @Composable
    fun Label(text: String, modifier: Modifier) {
        Text(text, modifier)
    }
}
