package com.solnedex.jalvirix.modules.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.ui.base2.BaseActivity
import com.solnedex.jalvirix.core.managers.auth.AuthManager

class LoginActivity : BaseActivity(), AuthManager.OnSocialAuthManagerListener {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        /** Enviar el resultado del registro a los Managers de Autenticación Social  */
        if (resultCode == RESULT_OK) {
            // The flag is raised on any successful result, even when no provider is stored to
            // receive it.
            authSession.resultOk.value = true
            // Failed or cancelled results never reach the provider; with no provider set by
            // signInWith, they are dropped.
            authStorage.authProvider?.g(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            LoginScreenContent(this)
        }
    }
}
