package app.places.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.form.FieldType
import app.form.FormField
import app.form.FormState
import com.solnedex.jalvirix.DefaultAlignedColumn
import com.solnedex.jalvirix.core.models.Category
import com.solnedex.jalvirix.core.tools.dialog.ui.RequestConfirmationDialog
import com.solnedex.jalvirix.core.tools.rememberUri
import com.solnedex.jalvirix.modules.home.views.account.screens.place.states.CategoryFormState
import java.io.File

/**
 * Formulario de categoría de "Mis Lugares" (lo que CategoryDialog.show arma): sin categoría crea
 * una, con ella la edita. El nombre y la foto se recuerdan al abrirlo; atrás lo cierra.
 */
@Composable
fun CategoryEditorDialog(category: Category?, categoryFormState: CategoryFormState, onDismiss: () -> Any?) {
    val (file, setFile) = remember { mutableStateOf<File?>(null) }
    val form = remember { mutableStateOf(FormState(mapOf("name" to FormField(category?.name ?: "", FieldType.TEXT)))) }
    val uri = rememberUri(category?.photo)
    BackHandler(true) { onDismiss() }
    RequestConfirmationDialog(categoryFormState.requestDialogState)
    DefaultAlignedColumn(Modifier.background(Color.White)) {
        CategoryEditorContent(category, { onDismiss() }, form, uri, setFile, categoryFormState, file)
    }
}
