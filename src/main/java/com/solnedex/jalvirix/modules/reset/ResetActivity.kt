/*
 * Handles a reset link: the token is its last path segment and the email its "email" query
 * parameter, then it shows the reset form with app dependencies provided.
 */
package com.solnedex.jalvirix.modules.reset

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import app.ui.base2.BaseActivity
import com.solnedex.jalvirix.ProvideAppDependencies

class ResetActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intentUri = intent.data!!
        val token = intentUri.lastPathSegment!!
        val email = intentUri.getQueryParameter("email")!!

        setContent {
            // The Unit key runs this once, not on each recomposition.
            LaunchedEffect(Unit) { markResetSent() }
            ProvideAppDependencies { ResetContent(this@ResetActivity, token, email) }
        }
    }
}
