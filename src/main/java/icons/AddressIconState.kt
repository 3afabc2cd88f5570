package icons

import com.solnedex.jalvirix.core.models.IconMap

/**
 * One icon a saved address can show: its id, the drawable drawn and the colour it is tinted with.
 */
class AddressIconState(
    @JvmField val id: Int,
    @JvmField val iconRes: Int,
    @JvmField val tint: Int,
) {
    companion object {
        /**
         * Every address icon, keyed by its id (1 to 70).
         */
        @JvmField
        val all: IconMap = IconMap()
    }
}
