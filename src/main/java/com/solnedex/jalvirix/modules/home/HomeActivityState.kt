package com.solnedex.jalvirix.modules.home

import androidx.compose.runtime.mutableStateOf
import com.solnedex.jalvirix.modules.home.states.InterstitialAdState

/**
 * State the home activity keeps for the signed-in session: the ads state, which log out clears.
 */
class HomeActivityState {
    val adState = mutableStateOf<InterstitialAdState?>(null)

    fun setAdState(state: InterstitialAdState?) {
        adState.value = state
    }
}
