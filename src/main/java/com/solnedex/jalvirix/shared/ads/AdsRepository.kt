package com.solnedex.jalvirix.shared.ads

import com.solnedex.jalvirix.shared.actions.Ad
import com.solnedex.jalvirix.shared.api.ApiClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.isSuccess

/**
 * Anuncios propios de la app: la lista de Ad que da el servidor (banners y anuncios en diálogo).
 */
class AdsRepository {
    var ads: List<Ad> = emptyList()

    /**
     * Los descarga del servidor; si la descarga falla se devuelve la lista que hubiera.
     */
    suspend fun load(): List<Ad> {
        val api = ApiClient.INSTANCE
        try {
            val response = api.httpClient.get(api.buildUrl("/ads"))
            if (response.status.isSuccess()) {
                ads = response.body<List<Ad>>()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ads
    }
}
