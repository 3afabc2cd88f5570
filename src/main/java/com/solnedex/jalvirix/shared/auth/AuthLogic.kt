/*
 * Holds Compose-observable ad state for a session: initAuthenticatedState launches a main-scope
 * coroutine calling fetchAds, which loads ads from the repository, stores them, then sets loaded.
 */
package com.solnedex.jalvirix.shared.auth

import androidx.compose.runtime.mutableStateOf
import com.solnedex.jalvirix.shared.actions.Ad
import com.solnedex.jalvirix.shared.ads.AdsRepository
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class AuthLogic {
    val ads = mutableStateOf<List<Ad>>(emptyList())
    val loaded = mutableStateOf(false)
    val adsRepository = AdsRepository().apply {
        ads = emptyList()
    }

    /**
     * If load throws, neither state changes and the exception propagates.
     */
    suspend fun fetchAds(): List<Ad> {
        ads.value = adsRepository.load()
        loaded.value = true
        return ads.value
    }

    /** Loads the session's ads once the user is signed in. */
    fun initAuthenticatedState() {
        MainScope().launch { fetchAds() }
    }
}
