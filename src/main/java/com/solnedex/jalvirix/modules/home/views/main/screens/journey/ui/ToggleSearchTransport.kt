package com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui

import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.SearchController

/**
 * Suspends for as long as the controller's toggleTransportRequest takes.
 */
private suspend fun toggleSearchTransport(
    searchController: SearchController
) = searchController.toggleTransportRequest()
