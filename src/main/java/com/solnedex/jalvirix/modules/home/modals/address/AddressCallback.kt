/*
 * Applies the result of an address save request to the shared form state. onComplete toggles and
 * then closes the request dialog. onSuccess casts the returned value to Address, attaches it to
 * the category state and passes it to onSavedAddress.
 */
package com.solnedex.jalvirix.modules.home.modals.address

import com.solnedex.jalvirix.core.models.api.ApiCallback
import com.solnedex.jalvirix.core.models.Address

class AddressCallback(
    val formState: AddressFormState,
    val kind: Int
) : ApiCallback() {
    override fun onComplete() {
        // Both branches run the same two dialog calls, so kind makes no difference here.
        when (kind) {
            0 -> {
                formState.requestDialogState.toggleVisibility()
                formState.requestDialogState.close()
            }
            else -> {
                formState.requestDialogState.toggleVisibility()
                formState.requestDialogState.close()
            }
        }
    }


    // kind 0 stores a new address; any other kind replaces the address being edited
    override fun onSuccess(value: Any?) {
        when (kind) {
            0 -> {
                value as Address
                // The assignment is skipped when getSite() returns null, but the attach and the
                // callback still run.
                formState.siteState.getSite()?.address = value
                formState.categoryFormState.categoryState.attachAddress(value)
                formState.onSavedAddress(value)
            }
            else -> {
                value as Address
                formState.categoryFormState.categoryState.run {
                    // Edit mode needs formState.address to be set, or the !! throws. The old entry
                    // is removed first so that its category keeps only the replacement.
                    val oldAddress = formState.address!!
                    oldAddress.category?.addresses?.remove(oldAddress)
                    attachAddress(value)
                }
                formState.onSavedAddress(value)
            }
        }
    }
}
