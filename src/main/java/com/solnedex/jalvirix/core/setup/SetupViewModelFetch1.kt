/*
 * Suspends while the view model's setupStore performs its fetch.
 */
package com.solnedex.jalvirix.core.setup

suspend fun SetupViewModel.fetchSetup() {
    setupStore.fetch()
}
