/*
 * Lays out the forgot-password body: an instruction text above a validated email field bound to
 * the shared form state. The field writes under the key "email", which is the key
 * ForgotPasswordAction later reads from the same FormState.
 */
package com.solnedex.jalvirix.modules.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.form.FormState
import app.form.ValidatedTextField

@Composable
fun ForgotPasswordContent(emailState: MutableState<FormState>) {
                    // Top arrangement and start alignment stack the text and the field from the
                    // top-left. The bare Modifier adds no size or padding.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                    ) {
                        Text("Enviaremos un enlace al siguiente correo para restablecer su contraseña:")

                        ValidatedTextField(
                            formState = emailState,
                            key = "email",
                            label = "Correo Electrónico:",
                            leadingIcon = { Icon(Icons.Default.Email, null) }
                        )
                    }
                }
