package com.solnedex.jalvirix.modules.home.modals.address

import com.solnedex.jalvirix.core.models.Category
import firebase.messaging.bridge.CallbackAdapter
import places.PlacesHolder

/**
 * The address form's category is saved: the site's place is fetched, then the address is saved
 * under that category with the alias given.
 */
fun onCategorySelected(formState: AddressFormState, name: String, category: Category) {
    PlacesHolder.fetchPlace(formState.siteState.getSite(), CallbackAdapter(formState, category, name))
}
