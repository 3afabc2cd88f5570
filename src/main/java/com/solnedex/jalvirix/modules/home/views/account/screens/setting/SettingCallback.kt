/*
 * Gathers several unrelated callbacks into one function class, selected by an integer kind fixed
 * at construction. invoke casts the two captured values and its argument to the types that kind
 * expects, then acts on them.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.setting

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.Density
import com.solnedex.jalvirix.core.models.Step
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState
import geometry.PixelOffset
import http.HttpCookie
import http.RequestUrl
import io.ktor.utils.io.f_2
import mapview.MarkerHandle
import matching.CookieRules
import kotlin.math.roundToInt

// Shared callback implementation; [kind] selects which behaviour runs
class SettingCallback(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Any? {

    /**
     * Stores callback as first and mainState as second, the order the kind 1 branch reads them.
     */
    constructor(mainState: MainState, callback: (Boolean) -> Unit) : this(1, callback, mainState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Wrong argument types make the casts throw ClassCastException; kinds other than 0 to 4
        // run the last branch.
        when (kind) {
            0 -> {
                val onChange = first as (MaxDuration) -> Unit
                val maxDuration = second as MaxDuration
                // slider positions are reported as whole numbers
                onChange(maxDuration.copy((value as Float).roundToInt().toFloat()))
                return Unit
            }
            1 -> {
                val mainState = second as MainState
                val callback = first as (Boolean) -> Unit
                mainState.selectedPage.update(value as Int)
                callback(true)
                return Unit
            }
            2 -> {
                val onStepClick = first as (Step) -> Unit
                val step = second as Step
                value as MarkerHandle
                onStepClick(step)
                return Unit
            }
            3 -> {
                val cookie = first as HttpCookie
                val url = second as RequestUrl
                val entry = value as io.ktor.client.plugins.cookies.a_2
                val stored = entry.a
                // Returns true only if the stored cookie's name equals first's name and
                // CookieRules.matches accepts it for the url.
                return stored.name == cookie.name && CookieRules.matches(stored, url)
            }
            4 -> {
                val source = first as f_2
                val target = second as f_2
                val cause = value as Throwable?
                if (cause != null) {
                    source.c(cause)
                    target.c(cause)
                }
                return Unit
            }
            else -> {
                val offsetX = first as MutableFloatState
                val offsetY = second as MutableFloatState
                value as Density
                // x goes into the high 32 bits, y into the low 32 bits
                val packed = (offsetX.floatValue.roundToInt().toLong() shl 32) or
                    (offsetY.floatValue.roundToInt().toLong() and 0xffffffffL)
                return PixelOffset(packed)
            }
        }
    }
}
