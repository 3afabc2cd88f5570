/*
 * Holds fixed Spanish button labels as composable lambdas with a RowScope receiver. They can be
 * passed directly as a Button's content, or invoked inside one with its scope.
 */
package app.places.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object LabelContent {
    @JvmField
    val editLabel: @Composable RowScope.() -> Unit = { Text(text = "Editar") }
    @JvmField
    val deleteLabel: @Composable RowScope.() -> Unit = { Text(text = "Eliminar") }
    @JvmField
    val newPlaceLabel: @Composable RowScope.() -> Unit = { Text(text = "Nuevo Lugar") }
    @JvmField
    val deletePlacesLabel: @Composable RowScope.() -> Unit = { Text(text = "Eliminar Lugares") }
    @JvmField
    val saveLabel: @Composable RowScope.() -> Unit = { Text(text = "GUARDAR") }
    @JvmField
    val registerLabel: @Composable RowScope.() -> Unit = { Text(text = "Registrarme") }
}
