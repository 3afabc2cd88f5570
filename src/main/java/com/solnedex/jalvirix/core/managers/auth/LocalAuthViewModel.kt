/*
 * Exposes the shared auth composition local, cast to carry AuthViewModel.
 */
package com.solnedex.jalvirix.core.managers.auth

import androidx.compose.runtime.ProvidableCompositionLocal

@Suppress("UNCHECKED_CAST")
val LocalAuthViewModel get() = AuthComposables.authComposable as ProvidableCompositionLocal<AuthViewModel>
