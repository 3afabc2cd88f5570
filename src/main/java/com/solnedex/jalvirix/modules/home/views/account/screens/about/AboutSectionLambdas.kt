/*
 * Reusable composable lambdas for the About sections, stored as fields of a single object. Callers
 * such as AboutHeader and VersionContent pass these stored instances instead of building a new
 * lambda at each call. The logo block is column-scoped, and the three button contents are
 * row-scoped. Two of the button contents render TopBarTitle with a tint.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.about

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// ── Composable content blocks shared by the About screen sections. ──

internal object AboutSectionLambdas {

    /**
     * Stacks a 100.dp image, centered text from a string resource and a 160.dp image. It relies on
     * the caller's ColumnScope, and AboutColumn centers each of the three horizontally.
     */
    @JvmField
    val LogoSection: @Composable ColumnScope.() -> Unit = {
        Image(
            painter = painterResource(2131165643),
            contentDescription = "jalvirix",
            modifier = Modifier.size(100.dp),
        )
        Text(
            text = stringResource(2131820571),
            textAlign = TextAlign.Center,
        )
        Image(
            painter = painterResource(2131165468),
            contentDescription = "launcher",
            modifier = Modifier.size(160.dp),
        )
    }

    @JvmField
    val UpdateButton: @Composable RowScope.() -> Unit = { Text("ACTUALIZAR") }

    /**
     * It uses the same icon and color ids as the first share button in CommunityContent. It
     * differs from LauncherButton only in its icon and tint.
     */
    @JvmField
    val InfoButton: @Composable RowScope.() -> Unit = {
        TopBarTitle(
            icon = 2131165353,
            title = "JalviRix",
            tint = colorResource(2131034240),
        )
    }

    /**
     * The tint is built from 0–255 RGBA components with full alpha of 255, not from a color
     * resource.
     */
    @JvmField
    val LauncherButton: @Composable RowScope.() -> Unit = {
        TopBarTitle(
            icon = 2131165517,
            title = "JalviRix",
            tint = Color(193, 53, 132, 255),
        )
    }
}
