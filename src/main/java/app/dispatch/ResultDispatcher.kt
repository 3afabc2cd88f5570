package app.dispatch

import app.ui.base2.BaseActivity
import com.solnedex.jalvirix.core.models.Post
import com.solnedex.jalvirix.core.models.Reel
import com.solnedex.jalvirix.core.models.api.ApiCallback
import com.solnedex.jalvirix.core.models.api.ApiError
import com.solnedex.jalvirix.core.models.api.ApiStatus
import com.solnedex.jalvirix.modules.home.views.post.states.PostDetailState

/**
 * Hands a request's result to target; kind says what target is. 0: the reels player's PlayerState,
 * which queues the reels' video ids and plays the current one. 1: a PostDetailState, handed the
 * post the server answers a like with. 3: a BaseActivity checking the
 * server status on resume, which keeps the answer in its view model, or on error shows the
 * server-error dialog.
 */
class ResultDispatcher(val target: Any, val kind: Int) : ApiCallback() {

    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> with(target as PlayerState) {
                pendingActions.addAll((result as List<Reel>).map { it.videoId })
                pendingActions.getOrNull(currentPosition)?.let { player?.loadVideo(it, 0f) }
            }
            1 -> (target as PostDetailState).onPostUpdated(result as Post)
            3 -> with(target as BaseActivity) {
                viewModel.stateHolder.setValue(result as ApiStatus)
                // A server that no longer supports this version asks for the update.
                if (!result.support("12.5.17")) BaseActivity.showServerErrorDialog(this)
            }
        }
    }

    override fun onError(apiError: ApiError) {
        when (kind) {
            3 -> BaseActivity.showServerErrorDialog(target as BaseActivity)
        }
    }
}
