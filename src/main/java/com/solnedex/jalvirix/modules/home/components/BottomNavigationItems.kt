package com.solnedex.jalvirix.modules.home.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class BottomNavigationItems(
    private val items: ArrayList<MenuBarItem>,
    private val selectedIndex: Int,
    private val onSelect: (MenuBarItem) -> Unit
) {
    @Composable
    fun invoke(scope: RowScope) {
        for (item in items) {
            val selected = selectedIndex == item.view
            val onClick = remember(onSelect, item) { { onSelect(item) } }
            scope.BottomNavigationItem(
                selected = selected,
                onClick = onClick,
                icon = {
                    Icon(
                        painter = item.icon,
                        contentDescription = null,
                        tint = if (selected) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface
                    )
                },
                alwaysShowLabel = false,
            )
        }
    }
}
