package app.dialog

import c2.i_2
import app.ui.base.a_2
import app.ui.base.b_2

import com.google.android.gms.internal.ads.A8

/**
 * Load callback for the interstitial ad: keeps the loaded ad on [owner] and then
 * runs [onLoaded], or clears it when loading fails.
 */
class InterstitialCallback(
    val owner: AdLoader,
    val onLoaded: () -> Unit
) : b_2<a_2>() {

    /**
     * A failed load drops any earlier ad, so a stale one is not kept.
     */
    override fun b(error: i_2) {
        owner.interstitialAd = null
    }

    /**
     * The ad is stored before onLoaded runs, so the callback can read it from owner.
     */
    override fun d(interstitialAd: a_2) {
        owner.interstitialAd = interstitialAd as A8
        onLoaded()
    }
}
