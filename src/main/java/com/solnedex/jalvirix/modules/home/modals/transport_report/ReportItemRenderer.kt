/*
 * Draws one entry of an untyped list in one of three forms chosen by `kind`: a filter chip, a
 * notification card or a tappable image. `state` carries whatever that form needs, such as the
 * selection holder, the notification callback or the post state. The chip form is used by the
 * transport report's chip row with `kind` 0.
 */
package com.solnedex.jalvirix.modules.home.modals.transport_report

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solnedex.jalvirix.core.models.File
import com.solnedex.jalvirix.modules.home.views.account.screens.notification.NotificationItem
import com.solnedex.jalvirix.modules.home.views.post.states.PostDetailState
import com.solnedex.jalvirix.shared.models.Notification

/**
 * `items` and `state` must hold the types the chosen kind casts to. Kind 0 needs Strings with a
 * `MutableState<String>`, kind 1 needs Notifications with a `(Notification) -> Unit`, and any
 * other kind needs Files with a `PostDetailState`; a mismatch throws `ClassCastException` inside
 * `invoke`.
 */
class ReportItemRenderer(
    val items: List<*>,
    val state: Any?,
    val kind: Int
) {
    @Suppress("UNCHECKED_CAST")
    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(index: Int) {
        when (kind) {
            // filter chip bound to the currently selected value
            0 -> {
                val selectedState = state as MutableState<String>
                val value = items[index] as String
                val selected = value == selectedState.value
                val onClick = remember(value) {
                    {
                        // Writing the shared state recomposes every chip reading it, so the
                        // previously selected chip loses its highlight.
                        selectedState.value = value
                    }
                }
                ChipButton(
                    text = value,
                    selected = selected,
                    onClick = onClick
                )
            }
            // notification entry
            1 -> {
                val notification = items[index] as Notification
                val onNotificationSelect = state as (Notification) -> Unit
                val modifier = Modifier.padding(bottom = 4.dp)
                // Keyed on both values, so a new callback or a different notification gets a fresh
                // click lambda.
                val onClick = remember(onNotificationSelect, notification) {
                    {
                        onNotificationSelect(notification)
                    }
                }
                androidx.compose.material.Card(onClick = onClick, modifier = modifier) {
                    NotificationItem(notification)
                }
            }
            // file thumbnail
            else -> {
                val post = state as PostDetailState
                val file = items[index] as File
                val imageUrl = file.url
                val description = file.name

                val onChooseImage = remember(post, file) {
                    {
                        // Tapping the thumbnail hands this file to the post state as the chosen
                        // file.
                        post.selectFile(file)
                    }
                }

                // The image stretches to the full width at a fixed 180dp height and loads from the
                // file's URL.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = description,
                    modifier = Modifier
                        .clickable(onClick = onChooseImage)
                        .height(180.dp)
                        .fillMaxWidth()
                )
            }
        }
    }
}
