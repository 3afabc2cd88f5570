package com.solnedex.jalvirix.shared.place

import com.solnedex.jalvirix.shared.api.ApiClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.isSuccess

/**
 * Lugares con nombre de la ciudad, para las sugerencias locales del buscador.
 */
class PlaceRepository {
    var places: List<Place> = listOf()

    /**
     * La primera vez (lista vacía) los descarga del servidor; después devuelve los ya cargados.
     * Si la descarga falla se devuelve la lista que hubiera.
     */
    suspend fun loadPlaces(): List<Place> {
        if (places.isEmpty()) {
            val api = ApiClient.INSTANCE
            try {
                val response = api.httpClient.get(api.buildUrl("/places"))
                if (response.status.isSuccess()) {
                    places = response.body<List<Place>>()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return places
    }
}
