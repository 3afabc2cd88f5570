/*
 * Click handler that passes its category to the callback. Kind 0 requires a non-null category, and
 * any other kind passes it through, null included.
 */
package app.home.screen

import com.solnedex.jalvirix.core.models.Category

class CategoryClickAction(
    val callback: (Category?) -> Unit,
    val category: Category?,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                callback(category!!)
            }
            else -> {
                callback(category)
            }
        }
    }
}
