/*
 * Click handler in which kind picks the PlaceState call: 0 starts a journey search, 1 selects the
 * address, and any other value deletes it.
 */
package app.home.screen

import com.solnedex.jalvirix.core.models.Address
import com.solnedex.jalvirix.modules.home.states.PlaceState

class AddressClickAction(
    val state: PlaceState,
    val address: Address,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Requires address.site to be non-null, because the !! throws NullPointerException
                // otherwise.
                state.onJourneySearch(address.site!!)
            }
            1 -> {
                state.selectAddress(address)
            }
            else -> {
                val id = address.id
                // The deleted list is replaced with only this id, which drops any ids set earlier,
                // before deleteAddresses() is called.
                state.state.value = state.getState().copy(deleted = listOf(id))
                state.deleteAddresses()
            }
        }
    }
}
