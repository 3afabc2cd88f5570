/*
 * Fills the enclosing row with a white "Compartir" title through TopBarTitle, passing the
 * background value along unchanged.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.about

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun RowScope.ShareButtonContent(background: Int) {
    TopBarTitle(background, "Compartir", Color.White)
}
