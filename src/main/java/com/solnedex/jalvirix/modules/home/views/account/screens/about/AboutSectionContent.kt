/*
 * Renders the follow-us label, a row of two buttons, the developer credit and the admin email from
 * the given data. Each button's click goes to an OpenUrlAction built from the shared state, the
 * data and a distinct code, 0 or 1.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun AboutSectionContent(about: AboutData, aboutState: AboutScreenState) {
    Text(text = "Síguenos en:")
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A fresh action object is built on each recomposition and serves directly as the click
        // callback, because OpenUrlAction is passed where a function is expected.
        Button(onClick = OpenUrlAction(aboutState, about, 0), content = AboutSectionLambdas.InfoButton)
        Button(onClick = OpenUrlAction(aboutState, about, 1), content = AboutSectionLambdas.LauncherButton)
    }
    Text(text = "Desarrollado por Acme Studio")
    // correo
    Text(text = about.adminEmail)
}
