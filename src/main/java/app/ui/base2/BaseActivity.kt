/*
 * Serves as the shared parent for the app's screens. It sets up splash handling, endpoint and
 * header configuration, view models and notification channels, and routes the user between the
 * login and home screens. onCreate rebuilds ApiEndpointConfig.INSTANCE from private shared
 * preferences, so the static updateSession and the logged-in redirect rely on at least one
 * onCreate having run. Session changes go through updateSession, which stores or clears the token
 * and clears AppSession before navigateToHome or navigateToLogin starts the next activity and
 * finishes this one. onPostCreate registers channels and fetches the current header token, and
 * onResume enqueues a status request.
 */
package app.ui.base2

import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.callbacks.CallbackAdapter
import app.dispatch.ResultDispatcher
import app.journey.state.StateHolderViewModel
import com.google.android.gms.tasks.TaskExecutors
import com.solnedex.jalvirix.core.api.request.RequestBodies
import com.solnedex.jalvirix.core.managers.auth.AuthManager
import com.solnedex.jalvirix.core.managers.auth.AuthViewModel
import com.solnedex.jalvirix.modules.home.HomeActivity
import com.solnedex.jalvirix.modules.home.managers.category.CategoryManager
import com.solnedex.jalvirix.modules.login.LoginActivity
import com.solnedex.jalvirix.shared.api.ApiToken
import config.ApiEndpointConfig
import config.ApiHeaderConfig
import org.slf4j.helpers.f_2
import session.AppSession
import splash.SplashHelper
import splash31.SplashHelper31
import appstate.AnalyticsTracker

abstract class BaseActivity: AppCompatActivity() {
    @JvmField
    val authSession = AuthViewModel()
    @JvmField
    val analytics = AnalyticsTracker()
    /**
     * Gives navigateToLogin to the auth manager as its callback, so that manager can move the user
     * to the login screen after the stored token is cleared.
     */
    @JvmField
    val authStorage = AuthManager { navigateToLogin() }
    /**
     * Both view models are assigned in onCreate; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: StateHolderViewModel
    lateinit var categoryViewModel: CategoryManager

    /**
     * Open so subclasses can react differently to a social sign-in; by default the token is saved
     * and the home screen opens.
     */
    open fun onSocialAuthSuccess(token: ApiToken?) {
        navigateToHome(token)
    }

    fun navigateToHome(token: ApiToken?) {
        updateSession(token)
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    fun navigateToLogin() {
        updateSession(null)
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    companion object {

        @JvmStatic
        fun showServerErrorDialog(activity: BaseActivity) {
            // The two buttons get StoreOrExitClickListener instances that differ only in their
            // integer argument, and any dismissal goes through FinishOnDismissListener.
            val builder = AlertDialog.Builder(activity)
            builder.setTitle("Error de Conexión al Servidor")
            builder.setMessage("Por favor, inténtelo luego o actualice a la última versión disponible de JalviRix para continuar usándola.")
            builder.setPositiveButton("Actualizar", StoreOrExitClickListener(activity, 0))
            builder.setNegativeButton("No, Gracias", StoreOrExitClickListener(activity, 1))
            builder.setOnDismissListener(FinishOnDismissListener(activity, 0))
            val dialog = builder.create()
            dialog.show()
        }

        @JvmStatic
        fun updateSession(token: ApiToken?) {
            // A null token clears the saved one, which is how navigateToLogin logs out, while any
            // non-null token replaces the stored one.
            if (token != null) {
                ApiEndpointConfig.INSTANCE.saveToken(token)
            } else {
                ApiEndpointConfig.INSTANCE.clearToken()
            }

            // The !! throws NullPointerException if AppSession.instance has not been set yet.
            AppSession.instance!!.clear()
            f_2.f = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Devices on API level 31 (S) or later get SplashHelper31, older ones SplashHelper; either
        // is installed and given its keep-on-screen condition before super.onCreate.
        val splashScreen: SplashHelper = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SplashHelper31(this)
        } else {
            SplashHelper(this)
        }
        splashScreen.installSplashScreen()
        splashScreen.setKeepOnScreenCondition(CallbackAdapter(this, 1))

        super.onCreate(savedInstanceState)
        // Each onCreate replaces the shared instance with one backed by this app's private
        // preferences, while holding ApiEndpointConfig.lock.
        synchronized(ApiEndpointConfig.lock) {
            ApiEndpointConfig.INSTANCE = ApiEndpointConfig(
                getSharedPreferences("com.solnedex.jalvirix:prefs", MODE_PRIVATE)
            )
        }
        ApiHeaderConfig.initialize(this)
        this.viewModel = ViewModelProvider(this)[StateHolderViewModel::class.java]
        this.categoryViewModel = ViewModelProvider(this)[CategoryManager::class.java]

        // A logged-in user is sent straight to the home screen, keeping the notification id
        ApiEndpointConfig.INSTANCE.also {
            // The exact-class comparison stops HomeActivity from relaunching itself, though a
            // subclass of HomeActivity would still redirect; a missing notification_id extra is
            // copied as null.
            if (it.isLoggedIn() && this::class.java != HomeActivity::class.java) {
                val homeIntent = Intent(this, HomeActivity::class.java)
                if (intent != null) homeIntent.putExtra(
                    "notification_id",
                    intent.getStringExtra("notification_id")
                )
                startActivity(homeIntent)
                finish()
            }
        }
    }

    /**
     * This override and the ones below are final, so subclasses cannot drop these steps; the safe
     * call skips cancelling when no version check call exists.
     */
    final override fun onDestroy() {
        super.onDestroy()

        authStorage.checkAppVersionCall?.cancel()
    }

    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, getIntent would keep returning the launch intent instead of the
        // newest one.
        setIntent(intent)
    }

    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Registers the app's notification channels
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(NotificationManager::class.java) as NotificationManager
            notificationManager.createNotificationChannel(NotificationChannel("jalvirix_default_channel", "General", NotificationManager.IMPORTANCE_DEFAULT))
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel = NotificationChannel("transport_service", "Transport updates", NotificationManager.IMPORTANCE_LOW)
            notificationChannel.setSound(null, null)
            notificationChannel.enableVibration(false)
            notificationChannel.setShowBadge(false)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel("jalvirix_alarm_channel", "Alarmas", NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description = "Avisos de llegada a tu paradero"
            notificationChannel.setSound(
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM),
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build()
            )
            notificationChannel.enableVibration(true)
            // Read as a 0 ms delay, then 1000 ms of vibration, then a 1000 ms pause.
            notificationChannel.vibrationPattern = longArrayOf(0, 1000, 1000)
            notificationChannel.lockscreenVisibility = android.app.Notification.VISIBILITY_PUBLIC
            notificationChannel.setBypassDnd(true)

            (getSystemService(NotificationManager::class.java) as NotificationManager).createNotificationChannel(notificationChannel)
        }

        val headerConfig = ApiHeaderConfig.INSTANCE
        val tokenTask = ApiHeaderConfig.getCurrentToken()
        val tokenListener = CallbackAdapter(headerConfig, 2)
        // The listener runs on the main thread and only when the token task succeeds; failures get
        // no listener here.
        tokenTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, tokenListener)
    }

    final override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to the foreground enqueues a new status request.
        val dispatcher = ResultDispatcher(this, 3)
        RequestBodies.enqueueWithCallback(f_2.m().status(), dispatcher)
    }
}
