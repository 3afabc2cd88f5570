/*
 * Callable action that turns off tracking on the given JourneyState and then calls the payload
 * callback with false.
 */
package com.solnedex.jalvirix.modules.home.modals.address

import com.solnedex.jalvirix.modules.home.states.JourneyState

class AddressFormAction(
    private val owner: JourneyState,
    private val payload: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        with(owner) {
            isTracking.value = false
            payload(false)
        }
    }
}
