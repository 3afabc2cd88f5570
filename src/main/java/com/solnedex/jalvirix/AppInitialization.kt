/*
 * Prepares the app at startup. It installs a shared ApiClient built from the endpoint and header
 * configs, then calls the setup view model's fetch and the app state's repository refresh, in that
 * order.
 */
package com.solnedex.jalvirix

import com.solnedex.jalvirix.core.setup.SetupViewModel
import com.solnedex.jalvirix.shared.api.ApiClient
import appstate.AppState
import kotlinx.coroutines.coroutineScope
import config.ApiEndpointConfig
import config.ApiHeaderConfig

suspend fun initializeApp(setupViewModel: SetupViewModel, configViewModel: AppState): Unit = coroutineScope {
    ApiClient.INSTANCE = ApiClient(
        endpointConfig = ApiEndpointConfig.INSTANCE,
        headerConfig = ApiHeaderConfig.INSTANCE,
    )

    setupViewModel.fetch()

    configViewModel.repository.refresh()
}
