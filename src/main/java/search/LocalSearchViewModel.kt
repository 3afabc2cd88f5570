package search

import androidx.compose.runtime.staticCompositionLocalOf
import app.journey.state.SearchViewModel

/**
 * La búsqueda de rutas de la sesión; la pantalla de inicio la provee.
 */
val LocalSearchViewModel = staticCompositionLocalOf<SearchViewModel> { throw IllegalStateException("No SearchViewModel provided") }
