package com.solnedex.jalvirix.shared.auth

import androidx.compose.runtime.mutableStateOf
import com.solnedex.jalvirix.shared.ads.AdsRepository

internal class AuthLogic {
    private val ads = mutableStateOf<List<ResponseAds.AdsItem>>(emptyList())
    private val loaded = mutableStateOf(false)
    val adsRepository = AdsRepository().apply {
        ads = emptyList()
    }

    suspend fun fetchAds(): List<ResponseAds.AdsItem> {
        ads.value = adsRepository.load()
        // Reached only when load returns; a throw leaves loaded false and ads unchanged.
        loaded.value = true
        return ads.value
    }
}
