package theme

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource

/**
 * Tint of the window around the app's screens.
 */
object ColorTint {
    /**
     * Gives the status bar of the activity showing this composition the app's primary colour.
     */
    @JvmStatic
    @Composable
    fun apply() {
        val color = colorResource(2131034221).toArgb()
        val activity = LocalActivity.current
        SideEffect { activity?.window?.statusBarColor = color }
    }

    /** The colour of an app colour resource, e.g. an icon tint. */
    @JvmStatic
    @Composable
    fun fromResource(id: Int) = colorResource(id)
}
