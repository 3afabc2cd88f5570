package com.solnedex.jalvirix.modules.home.managers.category

import androidx.compose.runtime.b_2
import androidx.compose.runtime.d0_2
import com.solnedex.jalvirix.core.api.ResponseHandler
import com.solnedex.jalvirix.core.api.request.RequestHolders
import com.solnedex.jalvirix.core.models.Address
import com.solnedex.jalvirix.core.models.Category

/**
 * Wraps the categories held by CategoryManager. isLoading starts true and is cleared by load() on
 * both success and error.
 */
class CategoryState(
    private val categoriesViewModel: CategoryManager,
) {

    private val isLoading: d0_2<Boolean> = b_2.k(true)
    private var categories: Any = emptyList<Category>()

    /**
     * Adds the address to every category whose id equals address.categoryId, then passes the same
     * mutated list back to j. Nothing happens if d() returns null.
     */
    fun attachAddress(address: Address) {
        categoriesViewModel.categories.d()?.let { liveCat ->
            liveCat.forEach { cat ->
                if (address.categoryId == cat.id) {
                    cat.addAddress(address)
                }
            }
            categoriesViewModel.categories.j(liveCat)
        }
    }

    /**
     * Throws if d() returns null.
     */
    fun getCategories(): List<Category> = categoriesViewModel.categories.d()!!

    suspend fun load() {
        RequestHolders.socialRequests.fetchCategories(ResponseHandler(
            onError = {
                categoriesViewModel.categories.j(emptyList())
                isLoading.value = false
            },
            onSuccess = { data ->
                data.forEach {
                    // Addresses are linked before the list is passed to j.
                    it.linkAddresses()
                }
                categoriesViewModel.categories.j(data)
                isLoading.value = false
            }
        ));
    }

}
