/*
 * Maps three dialog button kinds to fixed label texts and exposes each one as a prebuilt
 * composable lambda for button content.
 */
package com.solnedex.jalvirix.modules.home.views.main.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

enum class DialogButtonLabel {
    okButton, cancelButton, continueButton;

    /**
     * As a RowScope extension, this can only be called inside row content, such as a Button's.
     * Inside it, this@DialogButtonLabel picks the enum constant, not the row.
     */
    @Composable
    fun RowScope.label() {
        when(this@DialogButtonLabel){
            okButton -> Text("OK")
            cancelButton -> Text("Cancelar")
            continueButton -> Text("CONTINUAR")
        }
    }

    companion object {
        // The labels as composable lambdas, for the holders that wrap them (ComposableSingletons*Kt).
        @JvmField val OK_BUTTON: @Composable RowScope.() -> Unit = { with(okButton) { label() } }
        @JvmField val CONTINUE_BUTTON: @Composable RowScope.() -> Unit = { with(continueButton) { label() } }
        @JvmField val CANCEL_BUTTON: @Composable RowScope.() -> Unit = { with(cancelButton) { label() } }
    }
}
