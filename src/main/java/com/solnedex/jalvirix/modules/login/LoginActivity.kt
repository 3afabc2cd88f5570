package com.solnedex.jalvirix.modules.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.ui.base2.BaseActivity
import com.solnedex.jalvirix.core.managers.auth.OnSocialAuthManagerListener
import com.solnedex.jalvirix.shared.api.ApiToken

class LoginActivity : BaseActivity(), OnSocialAuthManagerListener {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        /** Enviar el resultado del registro a los Managers de Autenticación Social  */
        if (resultCode == RESULT_OK) {
            // The flag is raised on any successful result, even when no provider is stored to
            // receive it.
            authSession.isAuthenticating.value = true
            // Failed or cancelled results never reach the provider; with no provider set by
            // signInWith, they are dropped.
            authStorage.authProvider?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            LoginScreenContent(this, 0).invoke(currentComposer, 0)
        }
    }

    /**
     * A null token continues as guest: the stored token is cleared before home opens.
     */
    fun proceed(token: ApiToken?) {
        navigateToHome(token)
    }

    companion object {
        // Index of the screen shown first.
        const val DEFAULT_INDEX = 0
    }
}
