/*
 * Renders the address form as a Compose screen: a text form for name and category, a row of
 * category buttons, and an icon grid bound to AddressFormState.icon. Pressing a category button
 * sets a local flag that replaces the whole screen with PlaceModal until one of its callbacks
 * clears the flag. Back presses go to onBack, and the request dialog owned by the form state is
 * drawn beside the form.
 */
@file:JvmName("AddressFormKt")

package com.solnedex.jalvirix.modules.home.modals.address

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.AlignedColumn
import com.solnedex.jalvirix.core.models.Category
import com.solnedex.jalvirix.core.tools.dialog.ui.RequestConfirmationDialog
import com.solnedex.jalvirix.modules.home.modals.place.PlaceModal
import com.solnedex.jalvirix.modules.home.states.JourneyState
import app.form.FieldType
import app.form.FormField
import app.form.FormState
import icons.AddressIconState
import sites.rememberSiteState

@Composable
fun AddressFormContent(
    journeyState: JourneyState? = null,
    formState: AddressFormState,
    onBack: () -> Unit,
    categories: List<Category>,
    defaultCategoryName: String = "",
    enabled: Boolean
) {
    val site = formState.siteState.getSite()
    val address = site?.address
    // remember keeps this FormState across recompositions, so the starting values are read only
    // once. They are the address alias or an empty name, and the address's category name or
    // defaultCategoryName.
    val form = remember {
        mutableStateOf(
            FormState(
                mapOf(
                    Pair(
                        "name",
                        FormField(
                            value = address?.alias ?: "",
                            FieldType.TEXT
                        )
                    ),
                    Pair(
                        "category",
                        FormField(
                            value = address?.category?.name ?: defaultCategoryName,
                            FieldType.TEXT
                        )
                    )
                )
            )
        )
    }

    // CATEGORY
    val (showCategories, setShowCategories) = remember { mutableStateOf(false) }

    // ICON
    val currentIconState = formState.icon
    // Delegating to formState.icon keeps the choice in the state object, so the grid and the
    // header both read the same selection.
    var icon by currentIconState
    val onIconSelected: (AddressIconState) -> Unit = { icon = it }

    // While the modal is open, the early return skips BackHandler, the dialog and the form. Either
    // modal callback sets the flag back to false, which brings the form back.
    if (showCategories) {

        PlaceModal.PlaceModalScreen(
            rememberSiteState(site),
            formState,
            null,
            { _ ->
                setShowCategories(false)
            }
        , {
            setShowCategories(false)
        }, currentComposer, 0)

        return
    }


    BackHandler(true) {
        onBack()
    }

    RequestConfirmationDialog(formState.requestDialogState)


    AlignedColumn {
        // El formulario del lugar: lugar, nombre, categoría, ícono y el botón que lo guarda.
        journeyState?.let {
            // The header is drawn only when a journeyState is supplied.
            with(AddressFormContent(site, onBack, enabled, it, setShowCategories, form, categories, formState, icon, onIconSelected)) { Content() }
        }

        // parseColor throws IllegalArgumentException if a category's hexColor is not a valid
        // colour string.
        categories.forEach {


            CategoryButton(
                isEnabled = enabled,
                title = it.name,
                icon = {
                       Icon(
                           imageVector = it.icon,
                           contentDescription = "categoryIcon${it.name}"
                       )  
                },
                accentColor = Color(
                    android.graphics.Color.parseColor(
                        it.hexColor
                    )
                )
            ) { _ ->
                setShowCategories(true)
            }


        }

        // Adaptive(48.dp) fits as many columns of at least 48dp as the width allows. Kind 1
        // selects the icon-grid branch of AddressGridLambda.
        LazyVerticalGrid(columns = GridCells.Adaptive(48.dp)) {
            AddressGridLambda(1, icon, onIconSelected).invoke(this)
        }

    }
}
