@file:JvmName("PostDetailSection")

package com.solnedex.jalvirix.modules.home.views.post.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.DefaultAlignedColumn
import com.solnedex.jalvirix.core.models.Post
import com.solnedex.jalvirix.modules.home.views.post.states.PostDetailState
import kotlin.math.roundToInt

/**
 * Reads the selected file first so this screen recomposes when the selection changes, then draws
 * the grid and, only when a file is selected, its detail.
 */
@Composable
fun PostDetailContent(
    post: Post,
    postDetailState: PostDetailState,
    onBack: () -> Unit
) {
    val selectedFile = postDetailState.selectedFile.value

    // Altura fija de cada elemento de la grilla
    val gridItemHeight = 180 // Ajusta según el tamaño que quieras para cada cuadro
    // Asumimos que cada fila contiene hasta 2 elementos:
    val rows = (post.files.size / 2f).roundToInt()
    // With 180 per row and two files per row, 5 files give 2.5, rounded up to 3 rows and 540; 1
    // file gives 180; none gives 0.
    val totalHeight = gridItemHeight * rows

    // Estado de scroll reutilizable
    val scrollState = rememberScrollState()

    // Capturar el botón "Atrás" del sistema
    BackHandler(enabled = true) {
        // Always enabled, so the system back calls onBack while this is composed, even with a file
        // selected.
        onBack()
    }

    DefaultAlignedColumn (
        modifier = Modifier.padding(4.dp).verticalScroll(scrollState)
    ) {
        Column { PostFilesContent(post, postDetailState, totalHeight) }
    }

    // Solo mostramos el detalle si hay un archivo seleccionado
    selectedFile?.let {
        PostDetail(it, postDetailState)
    }
}
