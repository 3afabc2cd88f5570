/*
 * Draws a section heading row: a bold title that fills the width, with optional trailing content
 * at the end.
 */
@file:JvmName("TitledSectionCard")

package com.solnedex.jalvirix.core.tools

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Título de una sección, en negrita, con un contenido opcional al final de la fila.
 */
@Composable
fun TitledSection(title: String, trailing: (@Composable () -> Unit)?) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the title whatever width the trailing content leaves, which keeps that
        // content against the row's end.
        Text(title, Modifier.weight(1f), fontWeight = FontWeight.Bold)
        trailing?.invoke()
    }
}

/**
 * Overload for a heading with nothing at its end.
 */
@Composable
fun TitledSection(title: String) = TitledSection(title, null)
