/*
 * Holds the loading flag for categories and works on the category list kept in the manager's
 * `categories` holder. `load()` fetches the list through `CategoryRequest`, links each category's
 * addresses, publishes the list and clears `isLoading` whether the request succeeds or fails.
 * `attachAddress` and `removeAddresses` change the published categories in place and then write
 * the same list back to the holder. `getCategories()` expects the holder to have a value already,
 * which in the code here only `load()` provides.
 */
package com.solnedex.jalvirix.modules.home.managers.category

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.solnedex.jalvirix.core.api.ResponseHandler
import com.solnedex.jalvirix.core.api.request.CategoryRequest
import com.solnedex.jalvirix.core.models.Address
import com.solnedex.jalvirix.core.models.Category

class CategoryState(
    val categoriesViewModel: CategoryManager,
) {

    /**
     * Starts true and is set to false by both the success and the error callback of `load()`.
     */
    val isLoading: MutableState<Boolean> = mutableStateOf(true)
    internal var categories: List<Category> = emptyList<Category>()

    fun attachAddress(address: Address) {
        // When the holder has no value yet, the address is dropped without effect.
        categoriesViewModel.categories.value?.let { liveCat ->
            liveCat.forEach { cat ->
                if (address.categoryId == cat.id) {
                    // The address is added to each category whose id equals its `categoryId`, not
                    // only to the first match.
                    cat.addAddress(address)
                }
            }
            categoriesViewModel.categories.value = liveCat
        }
    }

    /**
     * Throws `NullPointerException` while the holder's value is null, for example before `load()`
     * has finished.
     */
    fun getCategories(): List<Category> = categoriesViewModel.categories.value!!

    suspend fun load() {
        CategoryRequest.read(ResponseHandler(
            onError = {
                categoriesViewModel.categories.value = emptyList()
                isLoading.value = false
            },
            onSuccess = { data ->
                data.forEach {
                    // Addresses are linked before the list is published, so readers never see
                    // unlinked categories.
                    it.linkAddresses()
                }
                categoriesViewModel.categories.value = data
                isLoading.value = false
            }
        ));
    }

    /**
     * Drops the given (deleted) addresses from every category and publishes the list again.
     */
    fun removeAddresses(addresses: List<Address>) {
        // Matching is by address id, so any object with the same id removes the stored entry.
        val ids = addresses.map { it.id }
        val list = categoriesViewModel.categories.value ?: return
        list.forEach { category -> category.addresses.removeAll { it.id in ids } }
        categoriesViewModel.categories.value = list
    }
}
