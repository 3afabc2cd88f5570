/*
 * Only the fallback branch accepts a null firstCallback, by skipping it. Kinds 0 to 3 call it
 * through !!, so for those kinds it must be non-null. Kinds 1 and 2 pass the argument through
 * unchanged to both callbacks.
 */
package app.home.screen

import com.solnedex.jalvirix.modules.home.managers.place.Site

/**
 * Passes the argument to both callbacks in turn; [kind] selects the variant.
 */
class ChainedFunction1(
    val firstCallback: ((Any?) -> Unit)?,
    val secondCallback: (Any?) -> Unit,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            3 -> {
                // Kind 3 needs a Site argument, or the cast throws. The second callback then
                // receives false, not the site.
                val site = p1 as Site
                firstCallback!!.invoke(site)
                secondCallback(false)
            }
            2 -> {
                firstCallback!!.invoke(p1)
                secondCallback(p1)
            }
            0 -> {
                // Kind 0 needs a Boolean argument, and the cast throws on null or on any other
                // type.
                val boolVal = p1 as Boolean
                firstCallback!!.invoke(boolVal)
                secondCallback(boolVal)
            }
            1 -> {
                firstCallback!!.invoke(p1)
                secondCallback(p1)
            }
            else -> {
                firstCallback?.invoke(p1)
                secondCallback(p1)
            }
        }
    }
}
