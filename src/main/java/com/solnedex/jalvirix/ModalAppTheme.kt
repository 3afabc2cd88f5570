package com.solnedex.jalvirix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Tema de los modales: el tema de la app sobre una columna blanca a todo lo ancho.
 */
@Composable
fun ModalAppTheme(content: @Composable ColumnScope.() -> Unit) {
    AlignedColumn(Modifier.fillMaxWidth().background(Color.White), content = content)
}
