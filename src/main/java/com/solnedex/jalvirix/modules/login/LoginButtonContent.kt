/*
 * Maps integer button ids to their label text for the login screens. content wraps Label in a
 * composable lambda that can be passed as a button's content slot. Label picks the text with a
 * when over the ids.
 */
package com.solnedex.jalvirix.modules.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal object LoginButtonContent {
    /**
     * These ids are the values callers pass to content, and each one maps to a label branch below.
     */
    const val SEND_BUTTON = 0
    const val CANCEL_BUTTON = 1
    const val LOGIN_BUTTON = 2
    const val FACEBOOK_BUTTON = 3
    const val GOOGLE_BUTTON = 4
    const val REGISTER_BUTTON = 5
    const val GUEST_BUTTON = 6
    /**
     * FORGOT_PASSWORD_BUTTON has no branch of its own and falls through to the else label.
     */
    const val FORGOT_PASSWORD_BUTTON = 7

    // The label as a composable lambda, for the wrappers in LoginScreenLambdas and LoginFieldLambdas.
    @JvmStatic
    fun content(variant: Int): @Composable RowScope.() -> Unit = { Label(variant) }

    @Composable
    fun RowScope.Label(variant: Int) {
                            when (variant) {
                                SEND_BUTTON -> {
                                    Text("Enviar")
                                }
                                CANCEL_BUTTON -> {
                                    Text("Cancelar")
                                }
                                LOGIN_BUTTON -> {
                                    Text("INGRESAR")
                                }
                                FACEBOOK_BUTTON -> {
                                    Text("FACEBOOK")
                                }
                                GOOGLE_BUTTON -> {
                                    Text("GOOGLE")
                                }
                                REGISTER_BUTTON -> {
                                    // Only the register and guest labels use SemiBold weight; the
                                    // rest use the default Text weight.
                                    Text("Registrarme", fontWeight = FontWeight.SemiBold)
                                }
                                GUEST_BUTTON -> {
                                    Text("Invitado", fontWeight = FontWeight.SemiBold)
                                }
                                else -> {
                                    // Id 7 reaches this branch, and so does any unknown id, so an
                                    // out-of-range value still shows the forgot-password text
                                    // instead of failing.
                                    Text("¿Olvidaste tu contraseña?")
                                }
                            }
                        }
}
