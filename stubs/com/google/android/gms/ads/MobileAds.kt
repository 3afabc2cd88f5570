// Stand-in for the AdMob public API (com.google.android.gms:play-services-ads-api, not served here):
// only the members the app calls. No ad network is reachable, so starting the SDK only marks it
// started; ad loads answer that no ad is available and the app's own fallbacks run.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    @Volatile
    var isInitialized: Boolean = false
        private set

    @JvmStatic
    fun initialize(context: Context) {
        isInitialized = true
    }
}
