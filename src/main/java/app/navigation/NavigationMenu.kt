/*
 * Builds the navigation menu. A fixed list of entries is filtered by a setup flag and by the
 * current user, then rendered as a scrolling column of icon-and-label rows. Each tap either
 * navigates or is reported to the caller. The MenuItem flags drive every decision: auth marks
 * session entries, guest decides who sees an entry, and event sends the click to the caller
 * instead of the nav controller. The row matching the current route is drawn in green.
 */
package app.navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solnedex.jalvirix.R
import com.solnedex.jalvirix.core.setup.SetupViewModel
import com.solnedex.jalvirix.core.setup.SetupComposables
import com.solnedex.jalvirix.modules.home.states.JourneyState

/**
 * The order here is the display order. Registered users see the five non-auth entries plus Cerrar
 * Sesión, while guests see only Información, Cuéntanos and Ingresar. The two session entries set
 * event, so their routes are handed to the caller rather than navigated.
 */
val menuItems = listOf(
    MenuItem(
        "/settings",
        "Ajustes",
        R.drawable.ic_launch,
        auth = false,
        guest = false,
        event = false
    ),
    MenuItem(
        "/places",
        "Mis Lugares",
        R.drawable.ic_journey,
        auth = false,
        guest = false,
        event = false
    ),
    MenuItem(
        "/notifications",
        "Notificaciones",
        R.drawable.ic_notifications,
        auth = false,
        guest = false,
        event = false
    ),
    MenuItem(
        "/about",
        "Información",
        R.drawable.ic_about,
        auth = false,
        guest = true,
        event = false
    ),
    MenuItem(
        "/suggestions",
        "Cuéntanos",
        R.drawable.ic_suggest,
        auth = false,
        guest = true,
        event = false
    ),
    MenuItem(
        "/login",
        "Ingresar",
        R.drawable.ic_login,
        auth = true,
        guest = true,
        event = true
    ),
    MenuItem(
        "/logout",
        "Cerrar Sesión",
        R.drawable.ic_logout,
        auth = true,
        guest = false,
        event = true
    ),
)

/**
 * A stateless row whose whole padded, full-width area is the tap target. Selection only switches
 * the tint of the icon and label between green and black.
 */
@Composable
fun MenuItemRow(item: MenuItem, selected: Boolean, onClick: () -> Unit) {
    // Color del elemento según si está seleccionado
    val color = if (selected) Color.Green else Color.Black
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = item.icon),
            contentDescription = "back",
            modifier = Modifier.size(50.dp),
            tint = color
        )
        Text(item.text, color = color, style = MaterialTheme.typography.h6)
    }
}

/**
 * state supplies the nav controller and the auth user; onClick receives the route of event entries
 * only. The setup composition local must hold a SetupViewModel, or the cast on the next line
 * fails.
 */
@Composable
fun NavigationMenu(state: JourneyState, onClick: (String) -> Unit) {
    // Configuración de la aplicación
    val setup = SetupComposables.setupComposable.current as SetupViewModel
    // Obtener la ruta actual de la navegación
    val navController = state.navController
    // Compared against each entry's route below. Only an exact string match marks a row as
    // selected.
    val currentRoute = navController.currentRoute
    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    // Usuario actual
    val user = state.authState.user
    // Filtrar elementos del menú según la configuración
    val filteredItems = menuItems.filter { item ->
        when {
            // When search is disabled, /places and /settings are dropped before the visibility
            // checks. For example, a registered user then sees four entries instead of six, while
            // a guest still sees three.
            item.route in listOf("/places", "/settings") && !setup.isSearchEnabled() -> false
            else -> true
        }
    }
    // Columna que contiene los elementos del menú
    Column(
        modifier = Modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top
    ) {
        // Iterar sobre los elementos del menú filtrados
        filteredItems.forEach { item ->
            val selected = currentRoute == item.route
            // Session entries: guest=true shows only to guests (Ingresar) and guest=false only to
            // registered users (Cerrar Sesión), so exactly one of the pair appears.
            if (item.auth) {
                // Elementos de sesión: solo para invitados o solo para usuarios registrados
                if (item.guest && user.value.isGuest || !item.guest && !user.value.isGuest) {
                    MenuItemRow(
                        item = item,
                        selected = selected,
                        onClick = {
                            // Los eventos se pasan al llamador, el resto se navega
                            if (item.event) onClick(item.route) else navController.navigate(item.route)
                        }
                    )
                }
            } else {
                // Ordinary entries: registered users see every one, and guests see only those with
                // guest=true. Unlike session entries, guest=true does not hide an entry from
                // registered users.
                if (item.guest && user.value.isGuest || !user.value.isGuest) {
                    MenuItemRow(
                        item = item,
                        selected = selected,
                        onClick = {
                            // Los eventos se pasan al llamador, el resto se navega
                            if (item.event) onClick(item.route) else navController.navigate(item.route)
                        }
                    )
                }
            }
        }
    }
}
