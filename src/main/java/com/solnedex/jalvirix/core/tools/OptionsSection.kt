/*
 * Renders a top bar with a centred bold title, an optional back button on the left and a row of
 * option icon buttons on the right. In selection mode a thin accent strip is added under the bar.
 * The back button runs onBack and appears only when onBack is non-null. Each RightButtonOption
 * supplies its icon through ActionContent and its click handler through onAction.
 */
package com.solnedex.jalvirix.core.tools

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

object OptionsSection {

    @Composable
    fun renderOptions(
        title: String,
        isSelection: Boolean = false,
        onBack: (() -> Unit)?,
        options: List<RightButtonOption> = emptyList()
    ) {
        val isSelection_ = isSelection
        val accent = colorResource(id = 2131034222)
        // selection mode swaps bar and content colors
        val barColor = if (isSelection_) Color.White else accent
        val contentColor = if (isSelection_) accent else Color.White
        // both side slots are 60dp per option, at least one
        val sideWidth = maxOf(options.size, 1) * 60
        Column {
            Row(
                modifier = Modifier
                    .background(barColor)
                    .zIndex(1f)
                    .defaultMinSize(minHeight = 48.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The left slot takes the right slot's width even when it is empty, so the
                // weight(1f) title stays centred in the bar.
                Row(modifier = Modifier.width(sideWidth.dp)) {
                    if (onBack != null) {
                        TextButton(onClick = onBack) {
                            BackIconContent(contentColor)
                        }
                    }
                }
                Text(
                    title,
                    modifier = Modifier.weight(1f).padding(6.dp),
                    color = contentColor,
                    fontSize = 21.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Row(
                    modifier = Modifier.width(sideWidth.dp).height(36.dp),
                    horizontalArrangement = Arrangement.End
                ) {
                    // Each option becomes a TextButton with no padding that runs opt.onAction, and
                    // ActionContent with kind 0 draws opt's icon in contentColor.
                    options.forEach { opt ->
                        TextButton(onClick = opt.onAction, contentPadding = PaddingValues(0.dp)) {
                            ActionContent(0, opt, contentColor)
                        }
                    }
                }
            }
            // In selection mode the bar is white, so this 3dp accent strip marks its lower edge.
            if (isSelection_) {
                Spacer(modifier = Modifier.fillMaxWidth().height(3.dp).background(accent))
            }
        }
    }
}
