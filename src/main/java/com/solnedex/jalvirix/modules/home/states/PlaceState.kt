/*
 * Holds the saved-places screen as one PlaceData value in Compose state and replaces it with a
 * copy on every change. In selection mode, markDeleted and restoreAddress edit the list of marked
 * ids. deleteAddresses and deleteCategories turn that list into a confirmation prompt and hand the
 * dialog an action that queues the delete request. Choosing an address or a category stores it and
 * opens its form.
 */
package com.solnedex.jalvirix.modules.home.states

import androidx.compose.runtime.mutableStateOf

import com.solnedex.jalvirix.core.api.ResponseHandler
import com.solnedex.jalvirix.core.api.request.CategoryRequest
import com.solnedex.jalvirix.core.api.request.RequestBodies
import com.solnedex.jalvirix.core.managers.auth.AuthResultHandler
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.models.Address
import com.solnedex.jalvirix.core.models.Category
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState
import com.solnedex.jalvirix.modules.home.managers.category.CategoryState

import okhttp3.ResponseBody

class PlaceState(
    initialState: PlaceData,
    val requestDialogState: RequestDialogState,
    val categoryState: CategoryState,
    val authState: AuthState,
    val onJourneySearch: (Site) -> Unit,
) {
    /**
     * Each method assigns a fresh copy here, because mutableStateOf notices reassignment rather
     * than edits inside the lists.
     */
    internal val state = mutableStateOf(initialState)

    fun getState() = state.value

    /**
     * Restaurar un lugar eliminado
     */
    fun restoreAddress(addressId: Int) {
        // Removes only one occurrence: with deleted [3, 5, 3], restoring 3 leaves [5, 3].
        state.value = getState().copy(
            deleted = getState().deleted.toMutableList().also {
                it.remove(addressId)
            }
        )
    }

    /**
     * Marcar un lugar guardado como eliminado
     */
    fun markDeleted(siteId: Int) {
        // There is no duplicate check, so marking an id twice stores it twice.
        state.value = getState().copy(
            deleted = getState().deleted.toMutableList().also {
                it.add(siteId)
            }
        )
    }

    /**
     * Seleccionar un lugar específico del listado
     */
    fun selectAddress(address: Address?) {
        // A null address clears the selection but still opens the address form.
        state.value =
            getState().copy(selectedAddress = address)
        setShowAddressForm(true)
    }

    /**
     * Seleccionar una categoría
     */
    fun selectCategory(category: Category?) {
        // The same holds for categories: null clears the selection and the category form still
        // opens.
        state.value =
            getState().copy(selectedCategory = category)
        setShowCategoryForm(true)
    }

    /**
     * Confirmar cuando se eliminará uno o varios lugares
     */
    fun deleteAddresses() {
        val deletedIds = getState().deleted

        // Obtener todos los addresses
        val addresses = mutableListOf<Address>()

        // An address held by two categories is collected once for each category.
        getState().categories.forEach {
            addresses.addAll(it.addresses)
        }

        // Obtener los addresses marcados para eliminar
        val addressListDeleted = addresses.filter { deletedIds.contains(it.id) }

        // Exactly one match is named by its alias, while zero or several matches get the general
        // question.
        val prompt = if (addressListDeleted.size == 1)
            "¿Seguro de eliminar el lugar ${addressListDeleted[0].alias}?"
        else
            "¿Seguro de eliminar lugares?"

        // This lambda is handed to the dialog as its action, and the handler gets this state and
        // the matched addresses.
        requestDialogState.showRequest(prompt, {
            val callback = AuthResultHandler(1, this@PlaceState, addressListDeleted)

            RequestBodies.enqueueWithCallback(org.slf4j.helpers.f_2.m().deleteAddresses(addressListDeleted.map { it.id }),
                callback)
        })
    }

    /**
     * Confirmar cuando se eliminará una o varias categorías
     */
    fun deleteCategories() {
        val deletedIds = getState().deleted

        val allCategories = getState().categories

        // Categories are matched by their own id against the same deleted list that addresses use.
        val categoryListDeleted = allCategories.filter { deletedIds.contains(it.id) }

        val prompt = if (categoryListDeleted.size == 1)
            "¿Seguro de eliminar la categoría ${categoryListDeleted[0].name}?"
        else
            "¿Seguro de eliminar categorías?"

        requestDialogState.showRequest(prompt, {
            requestDialogState.toggleVisibility()

            // This is the callback for CategoryRequest.delete, and it works on categoryListDeleted
            // as captured before the request.
            val callback = ResponseHandler<ResponseBody> {
                val viewModel = categoryState.categoriesViewModel

                viewModel.categories.value?.let { categoryList ->
                    viewModel.categories.setValue(
                        categoryList.filter { category ->
                            if (!categoryListDeleted.contains(category)) true
                            else {
                                // Each address of a deleted category has its site's address set to
                                // null and is filtered out of every category, including the kept
                                // ones.
                                val addressList = category.addresses

                                // Quitar los lugares de la categoría eliminada de todas las categorías
                                viewModel.categories.value?.let { currentCategories ->
                                    currentCategories.forEach { otherCategory ->
                                        otherCategory.addresses.forEach { address ->
                                            if (addressList.contains(address)) {
                                                address.site?.address = null
                                            }
                                        }
                                        otherCategory.addresses = otherCategory.addresses.filter { !addressList.contains(it) }.toMutableList()
                                    }
                                    // This inner write stores the edited list, and the outer
                                    // setValue then replaces it with the filtered one.
                                    viewModel.categories.setValue(currentCategories)
                                }

                                // Returning false drops the deleted category from the filtered
                                // list.
                                false
                            }
                        }
                    )
                }

                // Passing null resets detailedCategoryId to 0.
                setDetailedCategory(null)
            }

            CategoryRequest.delete(categoryListDeleted, callback)

            requestDialogState.toggleVisibility()
            requestDialogState.close()
            // This runs right after CategoryRequest.delete is called, and it also empties deleted.
            setSelectable(false)
        })
    }

    /**
     * Mostrar ventana para crear una nueva categoría
     */
    fun setShowCategoryForm(value: Boolean) {
        state.value = getState().copy(showCategoryForm = value)
    }

    /**
     * Mostrar ventana para crear o editar un lugar guardado
     */
    fun setShowAddressForm(value: Boolean) {
        state.value = getState().copy(showAddressForm = value)
    }

    /**
     * Definir la selección de lugares para confirmar una eliminación
     */
    fun setSelectable(value: Boolean) {
        // Every switch of selection mode clears the marked ids, so marks never carry over.
        state.value = getState().copy(selectable = value, deleted = emptyList())
    }

    /**
     * Mostrar lugares
     */
    fun setDetailedCategory(category: Category?) {
        // A null category is stored as 0.
        state.value = getState().copy(detailedCategoryId = category?.id ?: 0)
    }
}
