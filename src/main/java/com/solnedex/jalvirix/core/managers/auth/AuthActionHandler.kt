package com.solnedex.jalvirix.core.managers.auth

/**
 * Small fixed actions chosen by kind: 6 does nothing (a confirm dialog's action until one is set), 7
 * does nothing (a dialog that can't be dismissed); the other
 * kinds are the defaults of the app's composition locals, read only when no value was provided.
 */
class AuthActionHandler(val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            6, 7 -> Unit
            else -> error("No se proveyó un valor para el CompositionLocal ($kind)")
        }
    }
}
