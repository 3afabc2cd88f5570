/*
 * Lays out an advertisement as a vertically scrolling column: an optional bold title, the message,
 * an optional image loaded asynchronously, then one SEGUIR button that invokes the caller's
 * handler.
 */
package com.solnedex.jalvirix.modules.home.views.main.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.solnedex.jalvirix.core.models.Advertisement

@Composable
fun AdvertisementCard(scrollState: ScrollState, advertisement: Advertisement, onClick: () -> Unit) {
    // The scroll state comes from the caller, so the caller owns the position and can reset it.
    // Padding is applied after verticalScroll, so it sits inside the scrolled content and moves
    // with it.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // Title
        advertisement.title?.let { title ->
            Text(
                title,
                fontWeight = FontWeight.Bold,
            )
        }

        // Message
        Text(advertisement.message)

        // Image
        advertisement.image?.let { src ->
            AsyncImage(
                model = src,
                "Image",
                modifier = Modifier
                    .padding(5.dp)
                    .height(256.dp)
                    .fillMaxWidth()
            )
        }

        // Buttons
        Row(modifier = Modifier.fillMaxWidth()) {
            // This is the only action on the card. The title and image are skipped when null, but
            // this button is always shown.
            Button(onClick = onClick) {
                Text("SEGUIR")
            }
        }
    }
}
