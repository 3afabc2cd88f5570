package splash31

import android.app.Activity
import splash.SplashHelper

/**
 * Android 12 and later draw the splash themselves; its view is removed as soon as it may exit, so
 * the first screen shows without an exit animation.
 */
class SplashHelper31(activity: Activity) : SplashHelper(activity) {
    override fun installSplashScreen() {
        super.installSplashScreen()
        splashScreen?.setOnExitAnimationListener { it.remove() }
    }
}
