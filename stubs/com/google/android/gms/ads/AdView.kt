// Stand-in for the AdMob banner API (com.google.android.gms:play-services-ads-api, not served here):
// only the members the app calls. No ad network is reachable, so a load finds no ad and the banner
// stays empty; its listener is never told of a loaded ad.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

open class AdListener {
    open fun onAdLoaded() {}
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        const val FULL_WIDTH = -1
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""
    var adListener: AdListener = AdListener()
    private var adSize: AdSize? = null

    fun setAdSize(size: AdSize) {
        adSize = size
    }

    fun loadAd(request: AdRequest) {
        // No network here: with no ad to show, nothing is added and onAdLoaded is not called.
    }
}
