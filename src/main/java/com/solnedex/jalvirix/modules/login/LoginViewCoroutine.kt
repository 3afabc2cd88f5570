/*
 * Suspending wrapper that runs the controller's login on the given form state and adds no steps of
 * its own.
 */
package com.solnedex.jalvirix.modules.login

import androidx.compose.runtime.MutableState
import app.form.FormState
import com.solnedex.jalvirix.modules.login.states.LoginController

internal suspend fun LoginController.runLogin(formState: MutableState<FormState>) {
                                                                login(formState)
                                                            }
