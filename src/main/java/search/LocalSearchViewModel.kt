package search

import app.journey.state.CompositionLocalDefaults

/**
 * La búsqueda de rutas de la sesión, que la columna de inicio provee.
 */
val LocalSearchViewModel get() = CompositionLocalDefaults.defaultValues
