package icons

/**
 * Registers the address icons into their map.
 */
object AddressIcons {
    /**
     * Puts under [key] the icon [id] drawn with [iconRes] and tinted with [tint].
     */
    fun add(key: Int, iconRes: Int, tint: Int, map: HashMap<Int, AddressIconState>, id: Int) {
        map[key] = AddressIconState(id, iconRes, tint)
    }
}
