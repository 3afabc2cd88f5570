/*
 * Shows a small badge in a BoxScope with the size of the given list, shifted 10dp left and 8dp
 * down from its place.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.Badge
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun BoxScope.BadgeContent(items: List<Any>) {
    // An empty list draws nothing, so a zero count never shows.
    if (items.isNotEmpty()) {
        Badge(modifier = Modifier.size(16.dp).offset(x = (-10).dp, y = 8.dp)) {
            Text(text = items.size.toString(), fontSize = 8.sp)
        }
    }
}
