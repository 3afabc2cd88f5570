package app.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Shared route contents of the home NavHost.
 */
object NavHostContent {
    /**
     * /main draws nothing itself: the home module stays composed under every route and is shown
     * while /main is the current route.
     */
    @JvmField
    val mainState: ComposableLambda = composableLambdaInstance(-1120498467, false) { _: Composer, _: Int -> }
}
