// Stand-in for the app's ad source (an ad service, not rebuilt here): it holds the list it is given
// and serves it, so a session has no custom ads and the screens fall back as they do without any.
package com.solnedex.jalvirix.shared.ads

import com.solnedex.jalvirix.shared.actions.Ad

class AdsRepository {
    var ads: List<Ad> = emptyList()

    suspend fun load(): List<Ad> = ads
}
