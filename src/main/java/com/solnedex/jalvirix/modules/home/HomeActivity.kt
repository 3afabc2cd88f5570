/*
 * Hosts the home screen: on creation it starts the Mobile Ads SDK before setting NavigationView as
 * the Compose content, and it holds three view-model objects built along with the activity.
 */
package com.solnedex.jalvirix.modules.home

import android.os.Bundle
import androidx.activity.compose.setContent
import app.ui.base2.BaseActivity
import com.google.android.gms.ads.MobileAds
import com.solnedex.jalvirix.core.managers.mobility.MobilityViewModel
import com.solnedex.jalvirix.modules.home.viewmodel.NotificationViewModel
import app.journey.state.ScopeViewModel

internal class HomeActivity : BaseActivity() {
    val scopeViewModel: ScopeViewModel = ScopeViewModel()

    val viewModel2 = NotificationViewModel()

    /**
     * startHome calls loadCompanies on this after the subscription request succeeds.
     */
    val mobilityManager: MobilityViewModel = MobilityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MobileAds.initialize(
            this@HomeActivity
        )

        setContent {
            NavigationView()
        }
    }

    /** Sin la suscripción no se puede abrir el inicio: vuelve al inicio de sesión. */
    fun onRequestError() = navigateToLogin()
}
