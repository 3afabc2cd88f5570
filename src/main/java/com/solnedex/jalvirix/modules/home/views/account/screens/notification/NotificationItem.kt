/*
 * Draws one notification as a column: title, an optional body, and the creation text aligned
 * right. All three lines use one color, chosen by whether the notification's read field is null.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.notification

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.android.libraries.places.R
import com.solnedex.jalvirix.shared.models.Notification

@Composable
fun NotificationItem(notification: Notification) {
    Column(modifier = Modifier.padding(4.dp)) {
        // Unread notifications use the darker text color
        val color = colorResource(
            if (notification.read == null) {
                // Used when read is null.
                R.color.quantum_black_100
            } else {
                R.color.quantum_black_hint_text
            }
        )
        Text(
            text = notification.title,
            color = color
        )
        // When body is null this line is left out, so the item shows only the title and the
        // creation text.
        notification.body?.let {
            Text(
                text = it,
                color = color
            )
        }
        // fillMaxWidth makes this Text as wide as the column, so TextAlign.Right places the
        // creation text at the item's right edge.
        Text(
            text = notification.created,
            modifier = Modifier.fillMaxWidth(),
            color = color,
            textAlign = TextAlign.Right
        )
    }
}
