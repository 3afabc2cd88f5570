package com.google.android.gms.cloudmessaging

import android.content.Context
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.provider.BannerAdProvider

/**
 * The ad network's banner for an ad unit, used when the session has no banner ads of its own. The
 * listener hears true once the network has an ad for it.
 */
class k_2(private val adUnitId: String, private val height: Int) : BannerAdProvider {
    private var onLoaded: (Any?) -> Unit = {}
    private var adView: AdView? = null

    override fun addToList(listScope: (Any?) -> Unit) {
        onLoaded = listScope
    }

    override fun createView(context: Context): View = AdView(context).apply {
        adUnitId = this@k_2.adUnitId
        setAdSize(AdSize(AdSize.FULL_WIDTH, height))
        adListener = object : AdListener() {
            override fun onAdLoaded() = onLoaded(true)
        }
        adView = this
    }

    override fun loadAd(): Unit? = adView?.loadAd(AdRequest.Builder().build())
}
