package com.solnedex.jalvirix.account

import android.content.Context
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.core.CallbackHandler
import app.journey.state.SearchViewModel
import app.journey.state.StateHolderViewModel
import app.toast.ToastHelper
import appstate.AppState
import com.google.maps.android.compose.CameraPositionState
import com.solnedex.jalvirix.core.controllers.UserController
import com.solnedex.jalvirix.core.managers.auth.AuthManager
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.core.managers.auth.AuthViewModel
import com.solnedex.jalvirix.core.managers.mobility.MobilityViewModel
import com.solnedex.jalvirix.core.models.User
import com.solnedex.jalvirix.core.setup.SetupComposables
import com.solnedex.jalvirix.core.setup.SetupViewModel
import com.solnedex.jalvirix.core.tools.CheckboxOption
import com.solnedex.jalvirix.core.tools.RadioButtonOption
import com.solnedex.jalvirix.core.tools.dialog.states.DialogVisibilityState
import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState
import com.solnedex.jalvirix.core.tools.map.states.MapCameraHelper
import com.solnedex.jalvirix.modules.home.components.navigation.NavController
import com.solnedex.jalvirix.modules.home.managers.category.CategoryManager
import com.solnedex.jalvirix.modules.home.managers.category.CategoryState
import com.solnedex.jalvirix.modules.home.modals.route_suggestion.RouteSuggestionState
import com.solnedex.jalvirix.modules.home.states.HomeAdsState
import com.solnedex.jalvirix.modules.home.states.JourneyState
import com.solnedex.jalvirix.modules.home.viewmodel.NotificationViewModel
import com.solnedex.jalvirix.modules.home.views.account.AccountView
import com.solnedex.jalvirix.modules.home.views.account.screens.setting.MaxDuration
import com.solnedex.jalvirix.modules.home.views.account.screens.setting.SettingData
import com.solnedex.jalvirix.modules.home.views.account.screens.setting.SettingState
import com.solnedex.jalvirix.modules.home.views.main.MainData
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.MobilityCallbacks
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState
import com.solnedex.jalvirix.shared.FileStorageManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import android.os.Looper
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.solnedex.jalvirix.SignedInBackend

/** The account tab (AccountView) and the drawer's screens against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp-xhdpi")
class AccountViewTest {
    @get:Rule val compose = createComposeRule()
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before fun setUp() = SignedInBackend.signIn()

    private val server get() = SignedInBackend.server

    companion object {
        @JvmStatic @BeforeClass fun startServer() = SignedInBackend.start()

        @JvmStatic @AfterClass fun stopServer() = SignedInBackend.stop()
    }

    private fun signedIn(provider: String = "jalvirix") =
        AuthState(AuthViewModel(), AuthManager(), SearchViewModel(FileStorageManager(context)), {}, {}, {}).also {
            it.updateUser(User(id = 1, name = "Lucía", email = "lucia@jalvirix.pe", provider = provider))
        }

    /** Composes the account tab as HomeView does, on a fresh home navigation. */
    private fun showAccount(auth: AuthState): JourneyState {
        val journey = JourneyState(context, ScaffoldState(DrawerState(DrawerValue.Closed), SnackbarHostState()),
            NavController(), MobilityViewModel(), auth, AppState())
        val main = MainState(MainData(false), auth, journey, mutableStateOf(null), emptyMap(),
            HomeAdsState(context, auth, RequestDialogState()), ToastHelper(context),
            RouteSuggestionState(context, auth, {}, MapCameraHelper(CameraPositionState(), context.resources.displayMetrics)),
            CallbackHandler(context, 20), MobilityCallbacks(MobilityViewModel(), 0))
        val settingData = SettingData(listOf(1, 2, 3),
            listOf(CheckboxOption(1, "Micro"), CheckboxOption(2, "Combi"), CheckboxOption(3, "Colectivo")),
            listOf(RadioButtonOption(10, "Trayecto más Rápido"), RadioButtonOption(40, "Menor caminata"),
                RadioButtonOption(20, "Menor caminata al Transporte"), RadioButtonOption(30, "Menor caminata al Destino")),
            MaxDuration(0f), MaxDuration(4f), 10)
        val settings = SettingState(settingData, context, main, auth, ToastHelper(context), DialogVisibilityState()) {}
        @Suppress("UNCHECKED_CAST")
        val setup = SetupComposables.setupComposable as ProvidableCompositionLocal<Any>
        compose.setContent {
            CompositionLocalProvider(setup provides SetupViewModel()) {
                AccountView(main, journey, journey.navController, auth, CategoryState(CategoryManager()),
                    StateHolderViewModel(), NotificationViewModel(), settings,
                    UserController(AuthManager(), auth.searchQuery, null))
            }
        }
        return journey
    }

    @Test fun settingsChosenFromTheMenuAreSavedOnTheServer() {
        val auth = signedIn()
        showAccount(auth)
        compose.onNodeWithText("Ajustes").performClick()
        compose.onNodeWithText("Menor caminata").performClick()
        compose.onNodeWithContentDescription("icon right").performClick()

        compose.waitUntil(15_000) { auth.user.value.setting.search.filter == 40 }
        assertEquals(40, server.city.user(1).setting.search.filter)
    }

    @Test fun changedNameIsOnTheServerAndInTheHeader() {
        val auth = signedIn(provider = "google")
        val journey = showAccount(auth)
        compose.onNodeWithText("Lucía").performClick()
        compose.onNode(hasSetTextAction() and hasText("Lucía")).performTextReplacement("Lucía Ramos")
        compose.onNodeWithText("GUARDAR").performClick()
        compose.onNodeWithText("Sí").performClick()

        val lucia = server.city.users.first { it.email == "lucia@jalvirix.pe" }
        try {
            // The answer is handed to the main looper while the processing dialog animates.
            compose.waitUntil(30_000) {
                shadowOf(Looper.getMainLooper()).idle()
                journey.navController.currentRoute == "/main" &&
                    compose.onAllNodes(hasText("Lucía Ramos")).fetchSemanticsNodes().isNotEmpty()
            }
            assertEquals("Lucía Ramos", lucia.name)
        } finally {
            lucia.name = "Lucía"
        }
    }

    @Test fun wrongCurrentPasswordShowsTheServersError() {
        showAccount(signedIn())
        compose.onNodeWithText("Lucía").performClick()
        compose.onNodeWithText("SEGURIDAD").performClick()
        compose.onNode(hasSetTextAction() and hasText("Contraseña Actual:")).performTextReplacement("equivocada")
        compose.onNode(hasSetTextAction() and hasText("Nueva Contraseña:")).performTextReplacement("secreto456")
        compose.onNode(hasSetTextAction() and hasText("Repetir Contraseña:")).performTextReplacement("secreto456")
        compose.onNodeWithText("Guardar").performClick()
        compose.onNodeWithText("Sí").performClick()

        compose.waitUntil(15_000) {
            compose.onAllNodes(hasText("La contraseña actual no es correcta.")).fetchSemanticsNodes().isNotEmpty()
        }
        assertEquals("secreto123", server.city.user(1).password)
    }

    @Test fun aboutShowsTheServersAdminEmail() {
        showAccount(signedIn())
        compose.onNodeWithText("Información").performClick()
        compose.waitUntil(15_000) {
            compose.onAllNodes(hasText("soporte@jalvirix.pe")).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test fun suggestionReachesTheServer() {
        showAccount(signedIn())
        compose.onNodeWithText("Cuéntanos").performClick()
        compose.onNode(hasSetTextAction() and hasText("Mensaje:")).performTextReplacement("El paradero de la plaza no tiene techo.")
        compose.onNodeWithText("ENVIAR").performClick()
        compose.onNodeWithText("Sí").performClick()

        compose.waitUntil(15_000) { server.city.suggestions.any { "techo" in it["body"].toString() } }
    }
}
