/*
 * Exposes the shared setup composition local, cast to carry SetupViewModel.
 */
package com.solnedex.jalvirix.core.setup

import androidx.compose.runtime.ProvidableCompositionLocal

@Suppress("UNCHECKED_CAST")
val LocalSetupViewModel get() = SetupComposables.setupComposable as ProvidableCompositionLocal<SetupViewModel>
