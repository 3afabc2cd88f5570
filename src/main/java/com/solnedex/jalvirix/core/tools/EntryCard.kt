/*
 * Draws one clickable list entry: a Card whose row holds a 24 dp icon in its own colors, then a
 * title that takes the width left over, then the caller's actions. A long title ends in an
 * ellipsis rather than pushing the actions out of the row.
 */
package com.solnedex.jalvirix.core.tools

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * A tappable card row: the icon, the title taking the remaining width, then the trailing actions.
 * singleLine wins over maxLines.
 */
@Composable
fun EntryCard(
    title: String,
    titleColor: Color,
    singleLine: Boolean,
    maxLines: Int,
    containerColor: Color,
    icon: Int,
    onClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit,
) {
    // Padding comes before clickable, so the 2 dp gaps between cards are outside the tap area.
    Card(
        modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp).clickable { onClick() },
        backgroundColor = containerColor,
    ) {
        Row(Modifier.padding(horizontal = 10.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(icon), "", Modifier.size(24.dp), tint = Color.Unspecified)
            // With weight(1f) the title is measured after the icon and actions. For example,
            // singleLine true with maxLines 3 still shows one line.
            Text(
                title,
                Modifier.weight(1f).padding(horizontal = 8.dp),
                color = titleColor,
                maxLines = if (singleLine) 1 else maxLines,
                overflow = TextOverflow.Ellipsis,
            )
            // Actions run in the row's scope, so they may use weight or alignment themselves.
            actions()
        }
    }
}
