/*
 * Lays the post feed and an overlay in one full-size box on the theme's background. The feed's
 * column fills the box, and the overlay, declared second, draws above it at the bottom-end corner.
 * One controller drives both layers.
 */
package postui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.modules.home.views.post.states.PostDetailState
import com.solnedex.jalvirix.modules.home.views.post.states.PostFeedController
import jalvirix.home.post.GuestSignInNotice
import jalvirix.home.post.PostsScreenContent

/**
 * The feed tabs (0, 1 and 3): the feed's posts over the map, and the button that opens the post
 * form for users who may publish.
 */
@Composable
fun PostActionButton(
    postFeedController: PostFeedController,
    authState: AuthState,
    postDetailState: PostDetailState,
    canPublish: Boolean,
) {
    // Remembered here, so the feed keeps its scroll position across recompositions.
    val listState = rememberLazyListState()
    Box(Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
        Column(Modifier.fillMaxSize()) {
            // The feed state is fetched from the controller on every recomposition rather than
            // remembered.
            PostsScreenContent(authState, postFeedController.getFeedState(), listState, postFeedController, postDetailState)
        }
        // Only end padding applies, so the overlay sits 16dp from the right edge and flush with
        // the bottom.
        Box(Modifier.align(Alignment.BottomEnd).padding(end = 16.dp)) {
            GuestSignInNotice(canPublish, authState, postFeedController)
        }
    }
}
