/*
 * Holds which file the detail view shows and a loading flag, and sends a post to the map journey.
 * go sets the post as homeState's destination. If the post has a point, go suspends while the
 * camera animates there at zoom 15, then switches to tab 2. Without a point the tab switches at
 * once.
 */
package com.solnedex.jalvirix.modules.home.views.post.states

import androidx.compose.runtime.mutableStateOf
import com.solnedex.jalvirix.core.models.File
import com.solnedex.jalvirix.core.models.Post
import com.solnedex.jalvirix.core.tools.map.states.MapCameraHelper
import com.solnedex.jalvirix.modules.home.states.JourneyState
import app.core.CallbackHandler

class PostDetailState(
    val homeState: JourneyState,
    val cameraPositionState: MapCameraHelper,
    val mapState: CallbackHandler?,
    val onPostUpdated: (Post) -> Unit
) {
    val selectedFile = mutableStateOf<File?>(null)
    val isLoading = mutableStateOf(false)
    fun selectFile(file: File) {
        selectedFile.value = file
    }

    suspend fun go(post: Post) {
        homeState.destination.value = post
        post.point?.let {
            cameraPositionState.animateTo(
                it.toLatLng(),
                15f
            )
        }
        homeState.selectTab(2)
    }
}
