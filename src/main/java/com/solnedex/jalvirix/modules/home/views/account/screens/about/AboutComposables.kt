/*
 * Building blocks for the About screen. Each section wraps its children in the shared centered
 * column (AboutColumn). Sections read data from AboutScreenState.uiState and pass button clicks to
 * the state's onWhatsAppClick, onTelegramClick and onUpdateClick handlers. VersionContent compares
 * a fixed installed version string with the latest version held in the state. TopBarTitle emits an
 * icon and a label without a layout of its own, so its caller decides how they are arranged.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import scaffold.Screen

@Composable
fun InfoDialog(state: AboutScreenState, onDismiss: () -> Unit) {
    // The scroll state is remembered here, outside the content lambda, so it survives
    // recomposition before being handed to AboutScreenContent.
    val scrollState = rememberScrollState()
    // Back navigation from the screen calls onDismiss directly, and the dialog keeps no visibility
    // state of its own.
    Screen(
        title = "Información",
        content = { AboutScreenContent(scrollState, state) },
        onBack = onDismiss,
    )
}

@Composable
fun AboutColumn(content: @Composable ColumnScope.() -> Unit) {
    // fillMaxWidth together with CenterHorizontally centers every child across the whole width,
    // and callers get ColumnScope for column-specific modifiers.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        content()
    }
}

@Composable
fun AboutContent(state: AboutScreenState) {
    val data = state.uiState
    AboutColumn {
        AboutSectionContent(data, state)
    }
}

@Composable
@JvmName("TopBarTitle")
fun TopBarTitle(icon: Int, title: String, tint: Color) {
    Icon(
        painter = painterResource(icon),
        contentDescription = "back",
        tint = tint,
    )
    Text(
        text = title,
        modifier = Modifier.padding(start = 5.dp),
        color = tint,
    )
}

@Composable
fun ActionButton(colorRes: Int, iconRes: Int, onClick: () -> Unit) {
    // The background color comes from the given color resource id, while the icon is always white
    // and has a null content description.
    Button(
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(colorRes)),
    ) {
        Icon(painter = painterResource(iconRes), contentDescription = null, tint = Color.White)
    }
}

@Composable
fun CommunityContent(state: AboutScreenState) {
    AboutColumn {
        Text(
            text = "Haz que tus amigos sean parte de la Comunidad:",
            textAlign = TextAlign.Center,
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(25.dp),
        ) {
            // The two buttons are spaced 25.dp apart. Each click calls a handler on the state,
            // which runs an AboutActionHandler2 with its own action number.
            ActionButton(2131034240, 2131165353) { state.onWhatsAppClick() }
            ActionButton(2131034222, 2131165659) { state.onTelegramClick() }
        }
    }
}

@Composable
fun AboutHeader() {
    AboutColumn(AboutSectionLambdas.LogoSection)
}

@Composable
fun VersionContent(state: AboutScreenState) {
    val data = state.uiState
    AboutColumn {
        // Both LabeledValueRow calls use weight 1f, so each column gets half the row width.
        Row {
            LabeledValueRow(
                "Versión Instalada: ",
                "12.5.17"
            )
            LabeledValueRow(
                "Última Versión: ",
                data.newVersion
            )
        }
        // Offer an update when the latest published version differs from the installed one.
        if ("12.5.17" != state.uiState.newVersion) {
            // The check is plain string inequality, not a version ordering. A newVersion of
            // "12.5.18", or even an older "12.5.10", shows this button, while "12.5.17" hides it.
            Button(
                onClick = { state.onUpdateClick() },
                content = AboutSectionLambdas.UpdateButton,
            )
        }
    }
}

@Composable
fun RowScope.LabeledValueRow(label: String, value: String) {
    Column(
        modifier = Modifier.weight(1f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = label,
            fontWeight = FontWeight.SemiBold,
        )
        Text(text = value)
    }
}
