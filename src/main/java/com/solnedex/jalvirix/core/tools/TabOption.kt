/*
 * Pairs a tab title with the composable that TabPager shows for it.
 */
package com.solnedex.jalvirix.core.tools

import androidx.compose.runtime.Composable

data class TabOption(
    val title: String,
    val content: @Composable () -> Unit
)
