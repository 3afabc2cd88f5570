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
import androidx.compose.runtime.H0_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import firebase.messaging.bridge.CallbackAdapter
import com.solnedex.jalvirix.core.models.Category
import com.solnedex.jalvirix.core.tools.OptionsSection
import com.solnedex.jalvirix.core.tools.dialog.states.showRequest
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.states.JourneyState
import app.form.FormFields
import app.form.FormState
import icons.AddressIconState
import places.PlacesHolder

/**
 * Place form content, emitted through a ColumnScope extension so the icon section can use weight.
 */
class AddressFormContent(
    private val site: Site?,
    private val onBack: () -> Unit,
    private val enabled: Boolean,
    private val formState: JourneyState,
    private val onItemSelected: (Category?) -> Unit,
    private val formValue: MutableState<FormState>,
    private val categories: List<Category>,
    private val addressState: AddressFormState,
    private val nameInput: AddressIconState,
    private val listState: H0_2
) {
    @Composable
    fun ColumnScope.Content() {
        // The title switches to editing mode when the site already has an address.
        OptionsSection.renderOptions(
            title = if (site?.address != null) "Editar Lugar" else "Nuevo Lugar",
            onBack = onBack
        )
        Column(modifier = Modifier.padding(10.dp)) {
            // The field is disabled, so changes come only through the click handler, which opens
            // section 0 via ToggleSectionLambda.
            FormFields.BaseTextField(
                value = site?.title ?: "Seleccione un lugar",
                onValueChange = {},
                modifier = Modifier.clickable(
                    onClick = ToggleSectionLambda(
                        formState,
                        0,
                        onItemSelected,
                        enabled,
                    )
                ),
                enabled = false,
            )
            // The "name" and "category" keys must match the lookups in the save button, which use
            // !! and throw if a field is absent.
            FormFields.ValidatedTextField(
                state = formValue,
                name = "name",
                label = "Nombre:",
                leadingIcon = { AddressIconContent(nameInput) },
            )
            FormFields.DropdownField(
                state = formValue,
                name = "category",
                label = "Buscar o crear categoría",
                items = categories.map { it.name },
                readOnly = false,
            )
            // Weight lets the icon grid fill the space left above the button.
            Column(modifier = Modifier.weight(1f).padding(top = 10.dp)) {
                Text("Ícono:")
                LazyVerticalGrid(
                    columns = GridCells.Fixed(5),
                    content = AddressGridLambda(nameInput, listState)
                )
            }
            // Field values are read when the button is clicked, before the confirmation, so edits
            // made while the dialog is open are not saved.
            Button(
                onClick = {
                    val category = formValue.value.inputs["category"]!!.value
                    val name = formValue.value.inputs["name"]!!.value
                    addressState.requestDialog.showRequest(
                        message = "¿Seguro de guardar lugar?",
                        onAction = {
                            addressState.requestDialog.toggleVisibility()
                            addressState.categoryForm.saveCategory(category, null) {
                                // The place is fetched only when saving the category yields a
                                // non-null result. The dialog is already hidden by then.
                                if (it != null) {
                                    PlacesHolder.fetchPlace(
                                        addressState.siteState.currentSite(),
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
