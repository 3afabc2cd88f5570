package gallery

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * Rotation, zoom and pan of the file shown full screen; the detail resets them when it moves to
 * another file.
 */
class FileAnimState {
    val rotation = mutableFloatStateOf(0f)
    val scale = mutableFloatStateOf(1f)
    val offsetX = mutableFloatStateOf(0f)
    val offsetY = mutableFloatStateOf(0f)
}

/**
 * The file's image filling the screen; pinch zooms (1x to 5x), two fingers rotate and drag pans.
 */
@Composable
fun ZoomableImage(url: String, name: String?, state: FileAnimState) {
    AsyncImage(
        model = url,
        contentDescription = name,
        contentScale = ContentScale.Fit,
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                detectTransformGestures { _, pan, zoom, rotation ->
                    state.scale.floatValue = (state.scale.floatValue * zoom).coerceIn(1f, 5f)
                    state.rotation.floatValue += rotation
                    state.offsetX.floatValue += pan.x
                    state.offsetY.floatValue += pan.y
                }
            }
            .graphicsLayer {
                scaleX = state.scale.floatValue
                scaleY = state.scale.floatValue
                rotationZ = state.rotation.floatValue
                translationX = state.offsetX.floatValue
                translationY = state.offsetY.floatValue
            }
    )
}
