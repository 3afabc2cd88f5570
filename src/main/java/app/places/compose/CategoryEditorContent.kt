/*
 * Builds the form for creating or editing a category. The header title depends on whether a
 * category is passed in. A validated name field sits above an image picker, and a picked image is
 * copied into a File that goes up through onValueChange. The submit button creates or updates
 * through placeState and stays disabled while the name form state has errors.
 */
package app.places.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.core.models.Category
import com.solnedex.jalvirix.core.tools.ImagePicker
import com.solnedex.jalvirix.core.tools.OptionsSection.renderOptions
import androidx.compose.ui.platform.LocalContext
import android.net.Uri
import files.copyToImageFile
import com.solnedex.jalvirix.modules.home.views.account.screens.place.states.CategoryFormState
import app.form.FormState
import app.form.ValidatedTextField
import java.io.File

@Composable
fun ColumnScope.CategoryEditorContent(
    category: Category?,
    onDismiss: () -> Unit,
    nameState: MutableState<FormState>,
    descriptionState: MutableState<Uri?>,
    onValueChange: (File?) -> Unit,
    placeState: CategoryFormState,
    imageFile: File?,
) {
    // The back action only calls onDismiss; this code saves nothing on back.
    renderOptions(
        title = if (category != null) "Editar Categoría" else "Crear Categoría",
        onBack = onDismiss
    )

    Column(modifier = Modifier.padding(10.dp)) {
        val context = LocalContext.current
        ValidatedTextField(formState = nameState, key = "name", label = "Nombre:")
        ImagePicker(
            modifier = Modifier.padding(10.dp),
            state = descriptionState,
            onImageSelected = { uri -> onValueChange(uri?.let { copyToImageFile(context, it) }) }
        )
        // This is read on each recomposition, so the button follows the name's validation as it
        // changes.
        val isCreateEnabled = nameState.value.hasNoErrors()
        Button(
            onClick = remember(category, placeState, imageFile) {
                {
                    // Sin categoría se crea una; con ella se guarda el nombre editado.
                    if (category == null) placeState.createCategory(nameState.value, imageFile)
                    else placeState.updateCategory(category, nameState.value, imageFile)
                }
            },
            modifier = Modifier
                .padding(vertical = 10.dp)
                .fillMaxWidth(),
            enabled = isCreateEnabled
        ) {
            Text("Crear")
        }
    }

}
