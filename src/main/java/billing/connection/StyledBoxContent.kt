/*
 * Draws bottomContent full-screen and layers a white box with topContent over it. The box is moved
 * vertically by the swipeable state stored in the home session, so its position outlives this
 * composable; lockState only disables dragging.
 */
package billing.connection

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.modules.home.states.CustomBottomSheetScaffold
import com.solnedex.jalvirix.modules.home.states.HomeStateHolder
import kotlin.math.roundToInt

/**
 * Hoja inferior del inicio: bottomContent ocupa la pantalla y topContent se desliza encima,
 * asomando sliderProgress dp mientras está comprimida.
 */
object StyledBoxContent {
    /** El círculo relleno de los indicadores de capacidad, armado una sola vez. */
    @JvmStatic
    var circle: ImageVector? = null

    @JvmStatic
    @Composable
    fun StyledBox(
        modifier: Modifier?,
        sessionState: HomeStateHolder,
        lockState: Boolean,
        sliderProgress: Float,
        topContent: @Composable () -> Unit,
        bottomContent: @Composable () -> Unit,
    ) {
        val swipeableState = sessionState.homeSession.swipeableState
        BoxWithConstraints((modifier ?: Modifier).fillMaxSize()) {
            val height = constraints.maxHeight.toFloat()
            // sliderProgress is in dp; converting to pixels keeps the peek the same physical size
            // on any density.
            val peek = with(LocalDensity.current) { sliderProgress.dp.toPx() }
            // Collapsed sits at height minus peek: a 2000 px screen with a 100 px peek collapses
            // at 1900 px, leaving 100 px visible. Expanded at offset 0 covers the screen.
            val anchors = mapOf(height - peek to CustomBottomSheetScaffold.Collapsed, 0f to CustomBottomSheetScaffold.Expanded)
            // Drawn first so the top box paints over it.
            bottomContent()
            // The offset is read inside the lambda, so drags move the box during layout without
            // recomposing.
            Box(
                Modifier
                    .offset { IntOffset(0, swipeableState.offset.value.roundToInt()) }
                    .swipeable(swipeableState, anchors, Orientation.Vertical, enabled = !lockState)
                    .fillMaxSize()
                    .background(Color.White)
            ) {
                topContent()
            }
        }
    }
}
