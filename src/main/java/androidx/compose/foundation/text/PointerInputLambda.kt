package androidx.compose.foundation.text

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.dispatch.PlayerState
import kotlin.math.min

/**
 * The app's own pointer handler (the shrinker put it in this package). Kind 3: on the reels
 * player, a swipe up loads the next video; at the last one it stays there.
 */
class PointerInputLambda(private val target: Any, private val kind: Int) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        when (kind) {
            3 -> {
                val state = target as PlayerState
                var dragged = 0f
                detectVerticalDragGestures(
                    onDragStart = { dragged = 0f },
                    onDragEnd = {
                        // Up is negative; a quarter of the height counts as a swipe.
                        if (dragged < -size.height / 4f && state.pendingActions.isNotEmpty()) {
                            state.currentPosition = min(state.pendingActions.size - 1, state.currentPosition + 1)
                            state.player?.loadVideo(state.pendingActions[state.currentPosition], 0f)
                        }
                    },
                ) { _, dragAmount -> dragged += dragAmount }
            }
        }
    }
}
