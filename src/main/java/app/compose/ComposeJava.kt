@file:JvmName("ComposeJava")

package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.painter.Painter

// Forwarders for Java call sites of library composables whose JVM names are mangled.

// material Icon(painter, contentDescription)
@Composable fun icon(painter: Painter, contentDescription: String?) = androidx.compose.material.Icon(painter, contentDescription)

// foundation Modifier.background(color, shape); color is the packed value colorResource answers
fun background(modifier: androidx.compose.ui.Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape) = modifier.background(androidx.compose.ui.graphics.Color(color.toULong()), shape)

// ui-graphics Color.Black as the packed value background() takes
fun black(): Long = androidx.compose.ui.graphics.Color.Black.value.toLong()

// foundation-layout Modifier.padding(horizontal, vertical), in dp
fun padding(modifier: androidx.compose.ui.Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)

// material Icon(painter, contentDescription, tint); tint is the packed color value
@Composable fun icon(painter: Painter, contentDescription: String?, tint: Long) = androidx.compose.material.Icon(painter, contentDescription, tint = androidx.compose.ui.graphics.Color(tint.toULong()))

// material Surface with its default shape, colors and elevation
@Composable fun surface(content: @Composable () -> Unit) = androidx.compose.material.Surface(content = content)

// material Text(text)
@Composable fun text(text: String) = androidx.compose.material.Text(text)
