/*
 * Immutable pair of an email and a nullable processing text.
 */
package com.solnedex.jalvirix.modules.login

data class ForgotData(
    val processingText: String?,
    val email: String
)
