/*
 * Renders a post as a card: PostCard stacks PostHeader (avatar, author name, programmedText),
 * PostContent (title, body, link) and, only when a PostDetailState is given, PostActions.
 * PostContent cuts the body to 100 characters unless showFullBody is true, and a tap on the link
 * opens it through an ACTION_VIEW intent. PostActions checks postDetailState.isLoading and the
 * package manager on each recomposition to decide whether the share button appears. The thumbs-up
 * and share buttons get their handlers from PostActionHandler, built from an index, the post and
 * the state. The private Context extensions keep the package lookup and the intent launch
 * exceptions local.
 */
@file:JvmName("PostComponents")

package com.solnedex.jalvirix.modules.home.views.post.components

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solnedex.jalvirix.core.models.Post
import com.solnedex.jalvirix.modules.home.views.post.states.PostDetailState
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PostCard(post: Post, postDetailState: PostDetailState?, onClick: (() -> Unit)?) {
    // onClick is nullable; with null the card stays clickable, but a tap does nothing.
    Card(
        onClick = { onClick?.invoke() },
        modifier = Modifier.padding(bottom = 4.dp)
    ) {
        Column {
            PostHeader(post = post)
            PostContent(post = post, showFullBody = false)
            // A null postDetailState hides the whole action row.
            if (postDetailState != null) {
                PostActions(post = post, postDetailState = postDetailState)
            }
        }
    }
}

@Composable
fun PostHeader(post: Post) {
    val user = post.user
    Row {
        // Coil loads user.photo asynchronously; the 40dp image is cropped to fill its bounds, then
        // clipped to a circle.
        AsyncImage(
            model = user.photo,
            contentDescription = user.name,
            modifier = Modifier.size(40.dp).clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        Column(modifier = Modifier.padding(start = 5.dp)) {
            Text(text = post.user.name, fontWeight = FontWeight.Bold)
            Text(text = post.programmedText)
        }
    }
}

@Composable
fun PostContent(post: Post, showFullBody: Boolean) {
    val context = LocalContext.current

    Column(modifier = Modifier.padding(8.dp)) {
        post.title?.let { Text(text = it) }
        post.body?.let { body ->
            val maxChar = if (body.length > 100) "..." else ""
            Text(text = if (!showFullBody) (body.take(100) + maxChar) else body)
        }
        // One span from 0 to url.length colours the whole URL blue, and the click handler covers
        // the entire text.
        post.url?.let { url ->
            BasicText(
                text = AnnotatedString(
                    url,
                    listOf(AnnotatedString.Range(SpanStyle(color = Color.Blue), 0, url.length)),
                    emptyList()
                ),
                modifier = Modifier.clickable { context.openUrl(url) }
            )
        }
    }
}

@Composable
fun PostActions(post: Post, postDetailState: PostDetailState) {
    val context = LocalContext.current
    // The scope is tied to this composable, so coroutines launched from it are cancelled when
    // PostActions leaves the composition.
    val scope = rememberCoroutineScope()

    Row {
        // weight(1F) gives this group the leftover width, which pushes the share button to the
        // right end.
        Row(Modifier.weight(1F)) {
            IconButton(onClick = PostActionHandler(0, post, postDetailState)) {
                Icon(Icons.Filled.ThumbUp, contentDescription = null)
            }

            IconButton(onClick = { }) {
                Icon(Icons.Filled.Info, contentDescription = null)
            }

            // The place button appears only when the post has a point; its tap runs goPostDetail
            // inside a coroutine from scope.
            post.point?.let {
                IconButton(onClick = { scope.launch { goPostDetail(postDetailState, post) } }) {
                    Icon(Icons.Filled.Place, contentDescription = null)
                }
            }
        }

        // The share button is only offered when the Facebook app is installed
        if (!postDetailState.isLoading.value && context.isPackageInstalled("com.facebook.katana")) {
            Row {
                IconButton(
                    onClick = PostActionHandler(1, post, postDetailState)
                ) {
                    Icon(Icons.Filled.Share, contentDescription = null)
                }
            }
        }
    }
}

/**
 * Returns true when getPackageInfo finds the package and false when it throws
 * NameNotFoundException. API 33 and later use the PackageInfoFlags overload; older versions fall
 * back to the int-flag overload.
 */
private fun Context.isPackageInstalled(packageName: String): Boolean {
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L))
        } else {
            @Suppress("DEPRECATION")
            packageManager.getPackageInfo(packageName, 0)
        }
    } catch (e: PackageManager.NameNotFoundException) {
        return false
    }
    return true
}

private fun Context.openUrl(url: String) {
    // If no installed app handles the URI, startActivity throws ActivityNotFoundException, which
    // is caught here, so the tap does nothing.
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
    }
}
