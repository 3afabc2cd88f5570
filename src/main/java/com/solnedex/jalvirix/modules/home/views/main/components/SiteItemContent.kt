package com.solnedex.jalvirix.modules.home.views.main.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.solnedex.jalvirix.modules.home.managers.place.Site

/**
 * Texto de un lugar en la lista: 1 su título, 0 su detalle.
 */
@Composable
fun SiteItemContent(kind: Int, site: Site) {
    Text(if (kind == 1) site.title else site.detail)
}
