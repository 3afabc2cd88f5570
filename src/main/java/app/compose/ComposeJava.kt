@file:JvmName("ComposeJava")

package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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

// material Icon(painter, contentDescription, modifier, tint); tint is the packed color value
@Composable fun icon(painter: Painter, contentDescription: String?, modifier: androidx.compose.ui.Modifier, tint: Long) = androidx.compose.material.Icon(painter, contentDescription, modifier, androidx.compose.ui.graphics.Color(tint.toULong()))

// Modifier.size(size.dp)
fun size(modifier: androidx.compose.ui.Modifier, size: Float) = modifier.size(size.dp)

// material Text(text)
@Composable fun text(text: String) = androidx.compose.material.Text(text)

// JourneyDetails (the journey bar) takes its bar height as Dp
@Composable fun journeyDetails(explorerState: com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState, dialogState: com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState, journeyMapState: com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.JourneyMapState, homeState: com.solnedex.jalvirix.modules.home.states.HomeStateHolder, currentJourney: com.solnedex.jalvirix.core.models.Journey, isEstimation: Boolean, barHeight: Float) =
    com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui.JourneyDetails(explorerState, dialogState, journeyMapState, homeState, currentJourney, isEstimation, barHeight.dp)

// material Icon(painter, contentDescription, modifier), with the default tint
@Composable fun icon(painter: Painter, contentDescription: String?, modifier: androidx.compose.ui.Modifier) = androidx.compose.material.Icon(painter, contentDescription, modifier)

// material Card(modifier) with its default shape, colors and elevation
@Composable fun card(modifier: androidx.compose.ui.Modifier, content: @Composable () -> Unit) = androidx.compose.material.Card(modifier, content = content)

// material AlertDialog(onDismissRequest, confirmButton, dismissButton, title) with its default shape and colors
@Composable fun alertDialog(onDismissRequest: () -> Unit, confirmButton: @Composable () -> Unit, dismissButton: @Composable () -> Unit, title: @Composable () -> Unit) =
    androidx.compose.material.AlertDialog(onDismissRequest, confirmButton, dismissButton = dismissButton, title = title)
