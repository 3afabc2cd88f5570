package actions

/**
 * Click of an entry built from item. Kind 9, an entry of a dropdown of texts: the text goes to
 * target, then owner (the menu's visibility setter) gets false and the menu closes. Other kinds
 * hand the item to target only.
 */
class AddressLongPressAction(
    val target: Any?,
    val kind: Int,
    val owner: Any?,
    val item: Any?
) : () -> Unit {
    override fun invoke() {
        (target as (Any?) -> Unit)(item)
        if (kind == 9) (owner as (Any?) -> Unit)(false)
    }
}
