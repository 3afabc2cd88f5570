/*
 * Stacks the header, community, version and about sections in a vertically scrollable, padded,
 * horizontally centered column. Every section except the header receives the shared screen state.
 * The caller supplies the scroll state, so the scroll position lives outside this function.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.about

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun AboutScreenContent(scrollState: ScrollState, aboutState: AboutScreenState) {
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .padding(all = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AboutHeader()
        CommunityContent(aboutState)
        VersionContent(aboutState)
        AboutContent(aboutState)
    }
}
