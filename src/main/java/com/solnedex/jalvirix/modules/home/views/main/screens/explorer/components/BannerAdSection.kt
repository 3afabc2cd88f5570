/*
 * Shows a banner ad slot once the session has loaded. Custom banner ads from the session are used
 * when there are any; otherwise k_2 is built from the ad unit id and the configured banner height.
 * The chosen provider goes to ComponentLambda together with a coroutine scope and a shared
 * adLoaded state. The column around the Android view stays 1dp tall until adLoaded becomes true,
 * and then grows to the banner height.
 */
@file:JvmName("BannerAdSection")

package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components

import adproviders.ListAdProvider
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import android.view.View
import com.google.android.gms.cloudmessaging.k_2
import com.solnedex.jalvirix.core.managers.auth.LocalAuthViewModel
import com.solnedex.jalvirix.core.setup.LocalSetupViewModel
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.provider.BannerAdProvider

@Composable
fun BannerAd(adUnitId: String) {
    val authViewModel = LocalAuthViewModel.current
    val setupViewModel = LocalSetupViewModel.current
    val scope = rememberCoroutineScope()
    // Typed Any? and starts as false. The height check compares it with true, so any value other
    // than true keeps the slot at 1dp.
    val adLoaded = remember { mutableStateOf<Any?>(false) }
    val bannerAdHeight = setupViewModel.setup.bannerAdHeight
    // Only session ads whose format is exactly "banner" count here. If none match, the fallback
    // provider is used.
    val ads = authViewModel.sessionState.ads.value.filter { it.format == "banner" }

    // Nothing is drawn and no provider is created until the session reports loaded.
    if (authViewModel.sessionState.loaded.value) {
        // Custom banner ads take precedence over the ad network banner
        val adProvider: BannerAdProvider = if (ads.isEmpty()) {
            k_2(adUnitId, bannerAdHeight)
        } else {
            ListAdProvider(ads, bannerAdHeight)
        }

        // Collapsed to 1dp until the ad has loaded
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(if (adLoaded.value == true) bannerAdHeight.dp else 1.dp)
        ) {
            // The factory runs when the view is first created and captures the provider, scope and
            // adLoaded state at that point. Its result must be a View or the cast throws.
            AndroidView(
                factory = { context -> ComponentLambda(adProvider, scope, adLoaded)(context) as View },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
