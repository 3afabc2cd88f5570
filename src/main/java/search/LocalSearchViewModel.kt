package search

import app.journey.state.CompositionLocalDefaults

/**
 * La búsqueda de rutas de la sesión (CompositionLocalDefaults.defaultValues); la pantalla de inicio
 * la provee.
 */
val LocalSearchViewModel = CompositionLocalDefaults.defaultValues
