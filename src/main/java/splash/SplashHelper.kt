package splash

import android.app.Activity
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

/**
 * Installs the splash screen of an activity (core-splashscreen) and keeps it while the condition
 * holds. installSplashScreen must run before the activity's super.onCreate.
 */
open class SplashHelper(val activity: Activity) {
    var splashScreen: SplashScreen? = null

    open fun installSplashScreen() {
        splashScreen = activity.installSplashScreen()
    }

    fun setKeepOnScreenCondition(condition: SplashScreen.KeepOnScreenCondition) {
        splashScreen?.setKeepOnScreenCondition(condition)
    }
}
