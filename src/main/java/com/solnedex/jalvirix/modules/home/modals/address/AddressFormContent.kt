/*
 * Renders a place add-or-edit form inside a column: a header, a disabled place selector, name and
 * category fields, an icon grid and a save button. The fields write their values into formValue
 * under the keys name and category, and the button reads them back from there. Saving asks for
 * confirmation first. It then saves the category and, if that yields a result, fetches the
 * selected site's place.
 */
package com.solnedex.jalvirix.modules.home.modals.address

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.sharp.Done
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import firebase.messaging.bridge.CallbackAdapter
import com.solnedex.jalvirix.core.models.Category
import com.solnedex.jalvirix.core.tools.OptionsSection
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.states.JourneyState
import app.form.BaseTextField
import app.form.DropdownField
import app.form.ValidatedTextField
import app.form.FormState
import icons.AddressIconState
import places.PlacesHolder

/**
 * Everything the form needs arrives through the constructor, and Content is a ColumnScope
 * extension so its inner column can use weight.
 */
class AddressFormContent(
    private val site: Site?,
    private val onBack: () -> Unit,
    private val enabled: Boolean,
    private val formState: JourneyState,
    private val onItemSelected: (Boolean) -> Unit,
    private val formValue: MutableState<FormState>,
    private val categories: List<Category>,
    private val addressState: AddressFormState,
    private val nameInput: AddressIconState,
    private val listState: (AddressIconState) -> Unit
) {
    @Composable
    fun ColumnScope.Content() {
        // The header reads Editar Lugar when the site has an address, and Nuevo Lugar when either
        // the site or its address is null.
        OptionsSection.renderOptions(
            title = if (site?.address != null) "Editar Lugar" else "Nuevo Lugar",
            onBack = onBack
        )
        Column(modifier = Modifier.padding(10.dp)) {
            // The field is disabled, so changes come only through the click handler, which opens
            // section 0 via AddressToggleLambda.
            BaseTextField(
                value = site?.title ?: "Seleccione un lugar",
                onValueChange = {},
                modifier = Modifier.clickable(
                    onClick = AddressToggleLambda(
                        formState,
                        0,
                        onItemSelected,
                        enabled,
                    ) as () -> Unit
                ),
                enabled = false,
            )
            // The leading icon is drawn from nameInput, the same state that is passed to the icon
            // grid below.
            ValidatedTextField(
                formState = formValue,
                key = "name",
                label = "Nombre:",
                leadingIcon = { AddressIconContent(nameInput, 0).invoke(currentComposer, 0) },
            )
            // The options are the category names only, and the chosen value is read back under the
            // category key when saving.
            DropdownField(
                formState = formValue,
                key = "category",
                label = "Buscar o crear categoría",
                options = categories.map { it.name },
            )
            // weight(1f) lets the icon grid take the space left between the fields and the button.
            Column(modifier = Modifier.weight(1f).padding(top = 10.dp)) {
                Text("Ícono:")
                LazyVerticalGrid(
                    columns = GridCells.Fixed(5),
                    content = { AddressGridLambda(1, nameInput, listState).invoke(this) }
                )
            }
            // Both inputs are read when the button is clicked, before the dialog opens, so the
            // values saved are those at click time. The button is enabled only while the form
            // reports no errors.
            Button(
                onClick = {
                    val category = formValue.value.inputs["category"]!!.value
                    val name = formValue.value.inputs["name"]!!.value
                    addressState.requestDialogState.showRequest(
                        message = "¿Seguro de guardar lugar?",
                        {
                            addressState.requestDialogState.toggleVisibility()
                            addressState.categoryFormState.saveCategory(category, null) {
                                // A null result from saveCategory skips the place fetch, so
                                // nothing more happens for that save.
                                if (it != null) {
                                    // CallbackAdapter receives the form state, the saved category
                                    // result and the name read at click time.
                                    PlacesHolder.fetchPlace(
                                        addressState.siteState.getSite(),
                                        CallbackAdapter(addressState, it, name)
                                    )
                                }
                            }
                        }
                    )
                },
                modifier = Modifier.padding(vertical = 10.dp).fillMaxWidth(),
                content = { Icon(Icons.Sharp.Done, null) },
                enabled = formValue.value.hasNoErrors(),
            )
        }
    }
}
