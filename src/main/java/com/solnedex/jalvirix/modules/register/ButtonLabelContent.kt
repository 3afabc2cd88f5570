/*
 * Supplies the register screen's two button labels as composable text, one shared instance per
 * label.
 */
package com.solnedex.jalvirix.modules.register

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class ButtonLabelContent(val kind: Int) {
	
	@Composable
	fun RowScope.Content() {
		// Only kind 0 gives the register label; every other value, including 1, gives the access
		// label.
		when (kind) {
			0 -> { Text("REGISTRARME") }
			else -> { Text("ACCEDER") }
		}
	}
	
	// The label as a composable lambda, for the wrappers in RegisterComposableSingletons.
	fun lambda(): @Composable RowScope.() -> Unit = { Content() }

	companion object {
		val registerButtonContent = ButtonLabelContent(0)
		val accessButtonContent = ButtonLabelContent(1)
	}
}
