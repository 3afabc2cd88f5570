package app.dispatch

import android.content.Context
import android.view.View
import app.toast.ToastHelper
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * Builds the reels player's view. Kind 0: a YouTube player view started by hand with a
 * ReelsPlayerListener, which fills state once the player is ready.
 */
class PlayerViewFactory(
    private val kind: Int,
    private val state: PlayerState,
    private val toastHelper: ToastHelper,
) : (Context) -> View {

    override fun invoke(context: Context): View = YouTubePlayerView(context).apply {
        enableAutomaticInitialization = false
        initialize(ReelsPlayerListener(state, toastHelper))
    }
}
