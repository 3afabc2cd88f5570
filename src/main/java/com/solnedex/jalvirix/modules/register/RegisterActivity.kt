/*
 * Activity whose onCreate sets its Compose content to the register UI that RegisterContentLambda
 * builds for this activity.
 */
package com.solnedex.jalvirix.modules.register

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.ui.base2.BaseActivity

class RegisterActivity: BaseActivity() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContent{ RegisterContentLambda(this).invoke(currentComposer, 0) }
    }
}
