/*
 * Draws one trailing action whose form depends on kind_. With kind_ 0, data_ is read as a
 * RightButtonOption and its drawable icon is shown. Any other kind_ reads data_ as a (Boolean) ->
 * Unit callback and shows a white floating add button that calls it with true. Both branches tint
 * the icon with color.
 */
package com.solnedex.jalvirix.core.tools

import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

@Composable
fun ActionContent(kind_: Int, data_: Any?, color: Color) {
    when (kind_) {
        0 -> {
            // The caller must pair kind_ with the matching data_, because anything other than a
            // RightButtonOption fails this cast.
            val data = data_ as RightButtonOption
            Icon(
                painter = painterResource(id = data.icon),
                contentDescription = "icon right",
                tint = color
            )
        }
        else -> {
            val X = data_ as ((Boolean) -> Unit)
            FloatingActionButton(
                onClick = { X(true) },
                backgroundColor = Color.White
            ) {
                Icon(
                    imageVector = Icons.Filled.Add,
                    contentDescription = null,
                    tint = color
                )
            }
        }
    }
}
