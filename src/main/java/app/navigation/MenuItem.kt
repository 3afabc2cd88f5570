/*
 * One menu entry: route, label, icon, and flags controlling visibility and click handling.
 */
package app.navigation

import androidx.annotation.DrawableRes

data class MenuItem(
    val route: String,
    val text: String,
    @DrawableRes val icon: Int,
    val auth: Boolean = false,
    val guest: Boolean = false,
    val event: Boolean = false
)
