/*
 * Wraps ForgotData in observable Compose state alongside an onSent callback.
 */
package com.solnedex.jalvirix.modules.login.states

import androidx.compose.runtime.mutableStateOf
import com.solnedex.jalvirix.modules.login.ForgotData

class SentCodeState(
    forgotData: ForgotData,
    val onSent: () -> Unit
) {
    val state = mutableStateOf(forgotData)
}
