package androidx.compose.foundation.text

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.dispatch.PlayerState
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * The app's own pointer handler (the shrinker put it in this package). Kind 3: on the reels
 * player, the vertical drag callback of MultiLambda's kind 0 (swipe up for the next video, down
 * for the one before).
 */
class PointerInputLambda(private val target: Any, private val kind: Int) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        when (kind) {
            3 -> {
                val state = target as PlayerState
                // Each drag step: a move under 20 arms `duration` (0 to 1), and the next larger move,
                // while armed, disarms it and goes one video up (swipe up) or back (swipe down),
                // then reloads the current video; so one long swipe moves at most one video.
                detectVerticalDragGestures { _, dragAmount ->
                    when {
                        abs(dragAmount) < 20f -> if (state.duration == 0) state.duration = 1
                        state.duration == 1 -> {
                            state.duration = 0
                            if (dragAmount < -20f) {
                                state.currentPosition = max(0, min(state.pendingActions.size - 1, state.currentPosition + 1))
                            } else if (dragAmount > 20f) {
                                state.currentPosition = max(0, state.currentPosition - 1)
                            }
                            state.player?.loadVideo(state.pendingActions[state.currentPosition], 0f)
                        }
                    }
                }
            }
        }
    }
}
