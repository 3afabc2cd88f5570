/*
 * Declares a suspending place search that returns a Serializable result.
 */
package com.solnedex.jalvirix.modules.home.managers.place.autocomplete

import java.io.Serializable

interface AutocompletePlaceManager {
    suspend fun find(query: String, limit: Int): Serializable
}
