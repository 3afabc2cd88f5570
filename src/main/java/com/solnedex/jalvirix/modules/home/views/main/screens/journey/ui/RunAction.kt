package com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui

/**
 * Calls action once on the caller's coroutine; action itself cannot suspend.
 */
internal suspend fun runAction(
    action: () -> Unit,
) = action()
