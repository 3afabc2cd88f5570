/*
 * Builds a tab strip over a horizontal pager, with both sharing one PagerState, so the selected
 * tab follows the current page. TabPager picks a scrollable or fixed tab row and renders each page
 * from the matching TabOption. Each change of the current page is reported through onPageChange.
 */
@file:JvmName("TabPagerKt")

package com.solnedex.jalvirix.core.tools

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TabList(pagerState: PagerState, tabs: List<TabOption>) {
    // The scope lives as long as this composable and is passed into each tab's click launcher.
    val scope = rememberCoroutineScope()
    tabs.forEachIndexed { i, t ->
        val selected = pagerState.currentPage == i
        // The click handler is remembered per scope, pager state and index, so it is rebuilt only
        // when one of them changes.
        Tab(
            selected = selected,
            onClick = remember(scope, pagerState, i) { TabScrollLauncher(i, pagerState, scope) as () -> Unit },
            text = { Text(t.title) }
        )
    }
}

// The tab's click: an animated scroll to its page.
internal suspend fun scrollToTab(pagerState: PagerState, page: Int) = pagerState.animateScrollToPage(page, animationSpec = tween())

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TabPager(
    modifier: Modifier = Modifier,
    tabs: List<TabOption>,
    pagerState: PagerState = rememberPagerState { tabs.size },
    enabled: Boolean = false,
    onPageChange: (Int) -> Unit = {}
) {

    // Keyed on the current page, this runs on first composition with the initial page and again
    // after each change, whether from a swipe or a tab tap.
    LaunchedEffect(pagerState.currentPage) {
        onPageChange(pagerState.currentPage)
    }

    Column(modifier) {
        // When enabled, the row scrolls, with a transparent background and no edge padding;
        // otherwise a fixed TabRow splits the width evenly.
        if (enabled) {
            ScrollableTabRow(
                selectedTabIndex = pagerState.currentPage,
                backgroundColor = Color.Transparent,
                // app color resource used for the tab text and indicator
                contentColor = colorResource(2131034221),
                edgePadding = 0.dp
            ) {
                TabList(pagerState, tabs)
            }
        } else {
            TabRow(
                selectedTabIndex = pagerState.currentPage
            ) {
                TabList(pagerState, tabs)
            }
        }

        HorizontalPager(
            state = pagerState
        ) { pageIndex ->
            Box(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
                // Pages index tabs directly, so the pager's page count must not exceed tabs.size;
                // each page scrolls vertically with its own state.
                tabs[pageIndex].content()
            }
        }
    }
}
