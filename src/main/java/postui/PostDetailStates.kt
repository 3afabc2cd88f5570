package postui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.core.CallbackHandler
import com.solnedex.jalvirix.core.models.Post
import com.solnedex.jalvirix.core.tools.map.states.MapCameraHelper
import com.solnedex.jalvirix.modules.home.states.JourneyState
import com.solnedex.jalvirix.modules.home.views.post.states.PostDetailState

/**
 * The post detail's state, kept across recompositions; its share goes through a handler on the
 * screen's context (kind 20).
 */
@Composable
fun rememberPostDetailState(
    homeState: JourneyState,
    cameraPositionState: MapCameraHelper,
    onPostUpdated: (Post) -> Unit = {},
): PostDetailState {
    val context = LocalContext.current
    return remember { PostDetailState(homeState, cameraPositionState, CallbackHandler(context, 20), onPostUpdated) }
}
