package layouts

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable

/**
 * Pantalla con una hoja inferior modal: sheetContent es lo que muestra la hoja cuando sheetState
 * la abre; content es la pantalla debajo.
 */
@Composable
fun BottomSheetLayout(
    sheetContent: @Composable ColumnScope.() -> Unit,
    sheetState: ModalBottomSheetState,
    content: @Composable () -> Unit
) {
    ModalBottomSheetLayout(sheetContent = sheetContent, sheetState = sheetState, content = content)
}
