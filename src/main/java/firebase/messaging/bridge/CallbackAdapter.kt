package firebase.messaging.bridge

import com.solnedex.jalvirix.core.api.request.RequestBodies
import com.solnedex.jalvirix.core.models.Category
import com.solnedex.jalvirix.modules.home.managers.place.`PlaceManager$OnRefreshCallback`
import com.solnedex.jalvirix.modules.home.modals.address.AddressCallback
import com.solnedex.jalvirix.modules.home.modals.address.AddressFormState
import icons.AddressIconState as IconOption
import org.slf4j.helpers.f_2

/**
 * The address form's callback once the site's place is fetched: target1 is the form's state,
 * target2 the category, target3 the alias. (The Remote Config, transport, messaging and Sentry
 * callbacks that the shrinker had merged in stay in those libraries.)
 */
class CallbackAdapter(
    val target1: Any?,
    val target2: Any?,
    val target3: Any?,
) : `PlaceManager$OnRefreshCallback` {

    /**
     * Saves the address from the form: updates the existing address when a site
     * is being edited, otherwise creates a new one.
     */
    override fun onRefresh() {
        // Targets must be, in order, the form state, the category and the new alias. Any other
        // order fails the cast here.
        val viewModel = target1 as AddressFormState
        val category = target2 as Category
        val name = target3 as String
        val site = viewModel.site
        val siteState = viewModel.siteState
        val iconState = viewModel.icon
        // A site that already has an address means that address is being edited. Otherwise a new
        // one is created from the selected site.
        if (viewModel.address != null) {
            val address = viewModel.address
            // The alias, icon and site are copied onto the address before the request is built, so
            // the update carries the edited values.
            if (address != null) {
                address.alias = name
                address.iconId = (iconState.value as IconOption).id
                address.site = siteState.site
            }

            // Mode 1 marks the update path and mode 0 the create path, so the callback can tell
            // them apart.
            val callback = AddressCallback(viewModel, 1)
            RequestBodies.enqueueWithCallback(
                f_2.m().updateAddress(
                    address!!.id,
                    address.alias,
                    address.placeId,
                    address.iconId,
                    category.id,
                ),
                callback,
            )
        } else {
            // Creating requires a selected site. The !! throws when none is set.
            val s = siteState.site!!
            val markerId = (iconState.value as IconOption).id
            val callback = AddressCallback(viewModel, 0)

            RequestBodies.enqueueWithCallback(
                f_2.m().createAddress(
                    category.id, s.title, name, s.lat, s.lng, s.placeId, markerId
                ), callback
            )
        }
    }
}
