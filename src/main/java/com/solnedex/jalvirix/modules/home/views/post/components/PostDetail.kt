/*
 * Shows one file of a post full-screen on black, with a zoomable image, left and right arrows that
 * step through the post's other files, and the author, title, body and actions pinned to the
 * bottom-left. Which file is shown lives in PostDetailState.selectedFile. The arrows replace it
 * through selectFileAt, and system back sets it to null. The FileAnimState created here is shared
 * by ZoomableImage and selectFileAt, which resets its zoom, rotation and pan before each switch.
 */
package com.solnedex.jalvirix.modules.home.views.post.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.core.models.File
import com.solnedex.jalvirix.modules.home.views.post.states.PostDetailState
import gallery.FileAnimState
import gallery.ZoomableImage
import kotlin.math.max
import kotlin.math.min

@Composable
fun PostDetail(
    file: File,
    postDetailState: PostDetailState
) {
    // Remembered, so zoom and pan survive recomposition. Switching files does not create a new
    // instance; selectFileAt resets this one.
    val animState = remember { FileAnimState() }
    val post = file.post
    var isExpanded by remember { mutableStateOf(false) }
    val toggleExpand = { isExpanded = !isExpanded }
    val scrollState = rememberScrollState()
    // BackHandler is always enabled, so while this is composed a back press lands here and only
    // clears selectedFile.
    val back = { postDetailState.selectedFile.value = null }
    BackHandler(true, back)
    Box(
        Modifier.background(Color.Black, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // With no url no image is drawn, but the arrows and text are still shown.
        file.url?.let {
            ZoomableImage(
                it,
                file.name,
                animState
            )
        }
        // Box stacks later children on top, so this full-size row puts the two arrows over the
        // image, spread evenly across its width.
        Row(
            Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            IconButton({ selectFileAt(file, animState, postDetailState, -1) }) {
                Icon(Icons.Default.KeyboardArrowLeft, null, tint = Color.White)
            }
            IconButton({ selectFileAt(file, animState, postDetailState, 1) }) {
                Icon(Icons.Default.KeyboardArrowRight, null, tint = Color.White)
            }
        }
        // Scrolls so that a long expanded body stays reachable from the bottom-left corner.
        Column(
            Modifier
                .align(Alignment.BottomStart)
                .padding(15.dp)
                .verticalScroll(scrollState)
        ) {
            Text(post.user.name, color = Color.White, fontWeight = FontWeight.Bold)
            post.title?.let {
                Text(it, color = Color.White)
            }
            // While collapsed this shows post.getSummary(), which must be non-null whenever body is
            // set, or it throws.
            post.body?.let { body ->
                Text(
                    if (isExpanded) body else post.getSummary()!!,
                    Modifier.clickable(onClick = toggleExpand),
                    color = Color.White
                )
            }
            PostActions(
                post,
                postDetailState
            )
        }
    }
}

// Moves by offset within the post's files, clamped to its bounds.
fun selectFileAt(
    file: File,
    animState: FileAnimState,
    state: PostDetailState,
    offset: Int
) {
    val postFiles = file.post.files
    val nextIndex = postFiles.indexOf(file) + offset
    // With three files, index 2 plus 1 gives 3, which is clamped to 2, and index 0 minus 1 gives
    // -1, which is clamped to 0. A file missing from the list has index -1, so either arrow lands
    // on the first file.
    val indexInBounds = max(
        0,
        min(nextIndex, postFiles.size - 1)
    )

    // Reset before switching so the next file opens unrotated, at scale 1 and centred.
    animState.rotation.floatValue = 0f
    animState.scale.floatValue = 1f
    animState.offsetX.floatValue = 0f
    animState.offsetY.floatValue = 0f
    state.selectedFile.value = postFiles[indexInBounds]
}
