/*
 * Renders each site as a clickable list item that passes the tapped site back. All items are
 * composed at once, and an empty list gives an empty column.
 */
package com.solnedex.jalvirix.modules.home.views.main.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable

import com.solnedex.jalvirix.modules.home.managers.place.Site

@Composable
fun SiteList(sites: List<Site>, onSiteClick: (Site) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
    )
    {
        // SiteItemContent draws both lines: selector 1 for the main text and 0 for the secondary.
        sites.forEach { s ->
            ListItem(modifier = Modifier.clickable { onSiteClick(s) },
                secondaryText = { SiteItemContent(0, s) },
                text = { SiteItemContent(1, s) })
        }
    }
}
