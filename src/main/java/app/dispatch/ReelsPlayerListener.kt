/*
 * Drives a YouTube player for a list of short videos. When the player is ready, it is stored in
 * the shared PlayerState, a reels request is enqueued with a ResultDispatcher bound to that state,
 * and a hint toast is shown. When a video ends, playback advances to the next entry in
 * `pendingActions`.
 */
package app.dispatch

import android.widget.Toast
import com.solnedex.jalvirix.core.api.request.RequestBodies
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import app.toast.ToastHelper
import kotlin.math.min
import org.slf4j.helpers.ServiceLocator

class ReelsPlayerListener(
    val playerState: PlayerState,
    val toastHelper: ToastHelper
) : AbstractYouTubePlayerListener() {

    override fun onReady(youTubePlayer: YouTubePlayer) {
        playerState.player = youTubePlayer

        // The callback receives the same PlayerState, so results land where the swipe and end
        // handlers read them.
        val callback = ResultDispatcher(playerState, 0)

        RequestBodies.enqueueWithCallback(ServiceLocator.live().reels(), callback)

        Toast.makeText(toastHelper.context, "Deslice hacia arriba para un siguiente vídeo.", Toast.LENGTH_LONG).show()
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        with(playerState) {
            val data = pendingActions
            when (state) {
                PlayerConstants.PlayerState.ENDED -> {
                    // The clamp replays the last video when it ends. For example, with 3 items at
                    // position 2, min(2, 3) keeps position 2.
                    currentPosition = min(data.size - 1, currentPosition + 1)
                    player?.loadVideo(data[currentPosition], 0F)
                }

                else -> {}
            }
        }
    }
}
