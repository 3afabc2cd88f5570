/*
 * Compose UI for the settings screen. SettingsContent shows a toolbar screen around the scrollable
 * SettingsBody, plus a status text bound to the state's processing dialog and a confirmation
 * dialog. The toolbar's done button runs the callback built by SaveSettingsAction. IconSetting
 * draws a tinted icon and label above any content. DurationSetting drives a 0-to-5 slider and
 * shows its position as minutes using the same position*5+5 rule that SettingState.save uses.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.setting

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.R
import com.solnedex.jalvirix.core.tools.RightButtonOption
import com.solnedex.jalvirix.core.tools.dialog.ui.StatusText
import com.solnedex.jalvirix.core.tools.dialog.ui.RequestConfirmationDialog
import dialog.rememberRequestDialogState
import scaffold.ToolbarScreen

@Composable
fun SettingsContent(
    state: SettingState,
    onBack: () -> Unit
) {
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    val requestDialogState = rememberRequestDialogState()
    val userState = state.authState.userState
    StatusText(state.processingState)
    RequestConfirmationDialog(requestDialogState)
    val modifier = Modifier
        .background(Color.White)
        .verticalScroll(scrollState)
        .padding(8.dp)
    // Remembered under these four keys, so recomposition reuses one callback and builds a new one
    // only when a key changes. The cast needs SaveSettingsAction to return a no-argument function.
    val confirmEvent: () -> Unit =
        remember(userState, scope, state, requestDialogState) { SaveSettingsAction(scope, requestDialogState, userState, state) as () -> Unit }
    ToolbarScreen(
        "Ajustes",
        modifier,
        onBack,
        listOf(RightButtonOption(R.drawable.done, confirmEvent)),
        null,
        null
    ) {
        SettingsBody(state)
    }
}

/**
 * index is a drawable resource id, and icon is the slot drawn under the header row.
 */
@Composable
fun IconSetting(index: Int, label: String, icon: @Composable () -> Unit) {
    // One resource color tints both the icon and the label.
    val color = colorResource(2131034221)
    Column(modifier = Modifier.fillMaxWidth().padding(10.dp, 6.dp)) {
        Row(modifier = Modifier.padding(bottom = 5.dp)) {
            Icon(painter = painterResource(index), contentDescription = "icon", tint = color)
            Text(text = label, color = color)
        }
        icon()
    }
}

@Composable
fun DurationSetting(index: Int, label: String, maxDuration: MaxDuration, onDurationChange: (MaxDuration) -> Unit) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The label truncates the slider value before converting: 3.0 reads "20 min." and 3.7
            // reads the same.
            Text(text = "$label: ${(maxDuration.value.toInt() * 5f + 5f).toInt()} min.", modifier = Modifier.weight(1f))
            Image(painter = painterResource(index), contentDescription = "up")
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "5 min", modifier = Modifier.padding(horizontal = 8.dp))
            // The slider is controlled, so it only moves when the caller writes the emitted
            // MaxDuration back into the state it passes in. steps = 4 gives six stops, 0 through
            // 5, so the "5 min" and "30 min" labels match the ends of the range.
            Slider(
                value = maxDuration.value,
                onValueChange = { onDurationChange(MaxDuration(it)) },
                modifier = Modifier.weight(1f),
                valueRange = 0f..5f,
                steps = 4
            )
            Text(text = "30 min", modifier = Modifier.padding(horizontal = 8.dp))
        }
    }
}
