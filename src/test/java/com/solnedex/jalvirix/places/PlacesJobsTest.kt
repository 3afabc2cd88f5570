/*
 * Exercises the account tab's Mis Lugares screen with a compose rule, starting and signing in to
 * SignedInBackend before each test and stopping it after. openPlaces builds by hand the state
 * AccountView takes: an AuthState with a set user, a JourneyState, a MainState, a SettingState,
 * and a CategoryState already loaded from the server. It composes AccountView under a
 * SetupViewModel and clicks into Mis Lugares. Most tests then act on the UI and wait first on the
 * server's copy of lucia's categories, then on the screen. Two tests compose AddressFormContent
 * alone, and one parses an Address with Moshi.
 */
package com.solnedex.jalvirix.places

import android.content.Context
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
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
import com.solnedex.jalvirix.SignedInBackend
import com.solnedex.jalvirix.core.api.Api
import com.solnedex.jalvirix.core.models.Address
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
import kotlinx.coroutines.runBlocking
import address.rememberAddressState
import androidx.compose.foundation.draganddrop.H
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.modals.address.AddressFormContent
import sites.rememberSiteState
import com.solnedex.jalvirix.modules.home.HomeScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** "Mis Lugares" (the drawer's /places route of the account tab) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp-xhdpi")
class PlacesJobsTest {
    /**
     * Each test gets its own compose host, into which setContent places the screen.
     */
    @get:Rule val compose = createComposeRule()
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val server get() = SignedInBackend.server
    /**
     * A getter, so every read sees lucia as the server holds her at that moment, after any change
     * a test made.
     */
    private val lucia get() = server.city.users.first { it.email == "lucia@jalvirix.pe" }

    /**
     * The backend is started before each test and stopped in tearDown, so every test signs in
     * against a freshly started server.
     */
    @Before fun setUp() {
        SignedInBackend.start()
        SignedInBackend.signIn()
    }

    @After fun tearDown() = SignedInBackend.stop()

    /**
     * The three trailing callbacks are no-ops. updateUser gives the state a user with lucia's
     * email, which is the account these tests read back from the server.
     */
    private fun signedIn() = AuthState(AuthViewModel(), AuthManager(), SearchViewModel(FileStorageManager(context)), {}, {}, {})
        .also { it.updateUser(User(id = 1, name = "Lucía", email = "lucia@jalvirix.pe")) }

    /**
     * The drawer starts closed, and every collaborator is newly built for each call.
     */
    private fun journeyOf(auth: AuthState) = JourneyState(context, ScaffoldState(DrawerState(DrawerValue.Closed), SnackbarHostState()),
        NavController(), MobilityViewModel(), auth, AppState())

    /** Composes the account tab as HomeView does (categories loaded at start) and opens "Mis Lugares". */
    private fun openPlaces(): Pair<AuthState, JourneyState> {
        val auth = signedIn()
        val journey = journeyOf(auth)
        // MainState receives a null selection, an empty map and fixed helpers, which is enough to
        // compose the account tab here.
        val main = MainState(MainData(false), auth, journey, mutableStateOf(null), emptyMap(),
            HomeAdsState(context, auth, RequestDialogState()), ToastHelper(context),
            RouteSuggestionState(context, auth, {}, MapCameraHelper(CameraPositionState(), context.resources.displayMetrics)),
            CallbackHandler(context, 20), MobilityCallbacks(MobilityViewModel(), 0))
        // SettingState is built from one checkbox option, one radio option and fixed duration
        // bounds, because AccountView takes one.
        val settings = SettingState(SettingData(listOf(1), listOf(CheckboxOption(1, "Micro")),
            listOf(RadioButtonOption(10, "Trayecto más Rápido")), MaxDuration(0f), MaxDuration(4f), 10),
            context, main, auth, ToastHelper(context), DialogVisibilityState()) {}
        // load runs to completion before composing, so the categories are in place at first
        // composition, as the comment above describes for HomeView.
        val categories = CategoryState(CategoryManager()).also { runBlocking { it.load() } }
        // setupComposable is cast to a local of Any so that a SetupViewModel can be provided to
        // it. The cast is unchecked.
        @Suppress("UNCHECKED_CAST")
        val setup = SetupComposables.setupComposable as ProvidableCompositionLocal<Any>
        compose.setContent {
            CompositionLocalProvider(setup provides SetupViewModel()) {
                AccountView(main, journey, journey.navController, auth, categories, StateHolderViewModel(),
                    NotificationViewModel(), settings, UserController(AuthManager(), auth.searchQuery, null))
            }
        }
        // After the click, waitForIdle lets the navigation to the places route settle before the
        // states are returned.
        compose.onNodeWithText("Mis Lugares").performClick()
        compose.waitForIdle()
        return auth to journey
    }

    /**
     * Waits up to 5 s for any node showing this text. compose.waitUntil throws a timeout exception
     * if the text never shows.
     */
    private fun waitFor(text: String) = compose.waitUntil(5000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun placesListsTheCategoriesAndEveryPlace() {
        openPlaces()
        waitFor("Trabajo")
        compose.onNodeWithText("Casa").assertExists()
        compose.onNodeWithText("TODOS").performClick()
        waitFor("Oficina")
        compose.onNodeWithText("Mi casa").assertExists()
    }

    @Test fun newCategoryFromTheAddButtonIsOnTheServerAndListed() {
        openPlaces()
        waitFor("Trabajo")
        // The add button is picked by its position among clickable nodes. Any new clickable node
        // placed ahead of it would shift this index.
        compose.onAllNodes(hasClickAction())[1].performClick() // la barra: atrás, agregar, seleccionar
        compose.onNode(hasSetTextAction()).performTextReplacement("Gimnasio")
        compose.onNodeWithText("Crear").performClick()
        compose.onNodeWithText("¿Seguro de crear categoría?").assertExists()
        compose.onNodeWithText("Sí").performClick()
        // Waiting on the server first and on the screen second tells a failed request apart from a
        // list that never refreshes.
        compose.waitUntil(5000) { lucia.categories.any { it.name == "Gimnasio" } }
        waitFor("Gimnasio")
    }

    @Test fun renamedCategoryShowsItsNewNameAndIsOnTheServer() {
        openPlaces()
        waitFor("Trabajo")
        // The options menu is found by the content description that carries the category's name.
        compose.onNodeWithContentDescription("Opciones Trabajo").performClick()
        compose.onNodeWithText("Editar").performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("Oficinas")
        compose.onNodeWithText("Crear").performClick()
        compose.onNodeWithText("¿Seguro de guardar categoría?").assertExists()
        compose.onNodeWithText("Sí").performClick()
        compose.waitUntil(5000) { lucia.categories.any { it.name == "Oficinas" } }
        waitFor("Oficinas")
    }

    @Test fun twoMarkedCategoriesAreDeletedAfterTheConfirmation() {
        openPlaces()
        waitFor("Trabajo")
        // Index 2 is the select button in the bar, which puts toggles on the categories.
        compose.onAllNodes(hasClickAction())[2].performClick()
        // Marking the first two toggles makes the delete button read ELIMINAR (2).
        compose.onAllNodes(androidx.compose.ui.test.isToggleable())[0].performClick()
        compose.onAllNodes(androidx.compose.ui.test.isToggleable())[1].performClick()
        compose.onNodeWithText("ELIMINAR (2)").performClick()
        compose.onNodeWithText("¿Seguro de eliminar categorías?").assertExists()
        compose.onNodeWithText("Sí").performClick()
        // An empty list on the server means the two marked categories were all that lucia had.
        compose.waitUntil(5000) { lucia.categories.isEmpty() }
        waitFor("No hay categorías creadas.")
    }

    @Test fun tappedPlaceBecomesTheDestinationOnTheMapTab() {
        val (auth, journey) = openPlaces()
        // Tab 4 is selected first, so landing on tab 2 afterwards proves the tap on the place
        // changed the tab.
        journey.selectTab(4)
        compose.onNodeWithText("TODOS").performClick()
        waitFor("Oficina")
        compose.onNodeWithText("Oficina").performClick()
        compose.waitForIdle()
        // The tapped place must be set as the search target's address, matched by its alias.
        assertEquals("Oficina", (auth.searchQuery.target.value!!.address ?: error("sin lugar")).alias)
        assertEquals(2, journey.tabIndex.intValue)
    }

    @Test fun deletedPlaceIsGoneAfterTheConfirmation() {
        openPlaces()
        compose.onNodeWithText("TODOS").performClick()
        waitFor("Oficina")
        // The one clickable node inside Oficina's row opens that place's options.
        compose.onNode(hasClickAction() and hasAnyAncestor(hasText("Oficina"))).performClick()
        compose.onNodeWithText("Eliminar").performClick()
        compose.onNodeWithText("¿Seguro de eliminar el lugar Oficina?").assertExists()
        compose.onNodeWithText("Sí").performClick()
        compose.waitUntil(5000) { lucia.categories.none { cat -> cat.addresses.any { it.alias == "Oficina" } } }
        // The second wait covers the list catching up after the server has already dropped the
        // place.
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Oficina")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Mi casa").assertExists()
        // Once the server has answered, neither the prompt nor a progress dialog stays.
        compose.onNodeWithText("Procesando").assertDoesNotExist()
        compose.onNodeWithText("¿Seguro de eliminar el lugar Oficina?").assertDoesNotExist()
    }

    /** The address form's save button (an unlabelled "done" icon). */
    private val saveButton = SemanticsMatcher("save") {
        it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.config.getOrNull(SemanticsActions.OnClick) != null &&
            it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() && it.config.getOrNull(SemanticsProperties.ContentDescription).isNullOrEmpty()
    }

    private fun editOficina() {
        openPlaces()
        compose.onNodeWithText("TODOS").performClick()
        waitFor("Oficina")
        compose.onNode(hasClickAction() and hasAnyAncestor(hasText("Oficina"))).performClick()
        compose.onNodeWithText("Editar").performClick()
        waitFor("Editar Lugar")
    }

    @Test fun editedPlaceShowsItsNewAliasAndIsOnTheServer() {
        editOficina()
        // The alias field is found by its current text, Oficina.
        compose.onNode(hasSetTextAction() and hasText("Oficina")).performTextReplacement("Oficina central")
        // onLast takes the last match, because more than one unlabelled button can fit saveButton.
        compose.onAllNodes(saveButton).onLast().performClick()
        compose.onNodeWithText("¿Seguro de guardar lugar?").assertExists()
        compose.onNodeWithText("Sí").performClick()
        compose.waitUntil(5000) { lucia.categories.any { cat -> cat.addresses.any { it.alias == "Oficina central" } } }
        waitFor("Oficina central")
    }

    @Test fun placeWithoutAnAliasIsRefused() {
        editOficina()
        compose.onNode(hasSetTextAction() and hasText("Oficina")).performTextReplacement("")
        compose.onAllNodes(saveButton).onLast().performClick()
        // There is no server change to wait for here, so the test idles, gives any request half a
        // second and idles again before it checks.
        compose.onNodeWithText("Sí").performClick()
        compose.waitForIdle()
        Thread.sleep(500)
        compose.waitForIdle()
        // The old alias must still be on the server, and no place with an empty alias may have
        // been stored.
        assertTrue(lucia.categories.any { cat -> cat.addresses.any { it.alias == "Oficina" } })
        assertTrue(lucia.categories.none { cat -> cat.addresses.any { it.alias.isEmpty() } })
    }

    /** An address whose category comes as null reads as one without a category. */
    @Test fun anAddressWithANullCategoryReads() {
        // The adapter must accept a null category and still read the alias.
        val address = Api.moshi.adapter(Address::class.java).fromJson("""{"alias":"Casa","category":null}""")!!
        assertEquals("Casa", address.alias)
    }

    /** The form as the map's site panel opens it: a chosen place without an address, saved under "Casa". */
    @Test fun newPlaceSavedWithTheFormIsOnTheServerUnderItsCategory() {
        val auth = signedIn()
        val journey = journeyOf(auth)
        val categories = CategoryState(CategoryManager()).also { runBlocking { it.load() } }
        // The site is given a name and coordinates, but no address.
        val site = Site("Gimnasio Olímpico", -8.1102, -79.0301)
        compose.setContent {
            val categoryForm = rememberAddressState(null, categories)
            // The form is composed on its own, given the loaded categories, the category name Casa
            // and true, all as they stand.
            AddressFormContent(journey, H(categoryForm, rememberSiteState(site), auth) {}, {}, categories.getCategories(), "Casa", true)
        }
        // The one text field that is not showing Casa is taken as the alias field.
        compose.onNode(hasSetTextAction() and hasText("Casa").not()).performTextReplacement("Gimnasio")
        compose.onAllNodes(saveButton).onLast().performClick()
        compose.onNodeWithText("¿Seguro de guardar lugar?").assertExists()
        compose.onNodeWithText("Sí").performClick()
        // The wait is 15 s here, longer than the 5 s used elsewhere in this class.
        compose.waitUntil(15000) { lucia.categories.first { it.name == "Casa" }.addresses.any { it.alias == "Gimnasio" } }
        HomeScreen.step(20) // the server's answer reaches the form on the main looper
        // The CategoryState the form was given must itself now hold the new place, not only the
        // server.
        assertTrue(categories.getCategories().first { it.name == "Casa" }.addresses.any { it.alias == "Gimnasio" })
    }

    /** A new place's place field opens the place search; "Seleccionar" before any place is chosen leaves it open. */
    @Test fun selectingBeforeAPlaceIsChosenKeepsTheSearchOpen() {
        val auth = signedIn()
        val journey = journeyOf(auth)
        val categories = CategoryState(CategoryManager()).also { runBlocking { it.load() } }
        compose.setContent {
            AddressFormContent(journey, H(rememberAddressState(null, categories), rememberSiteState(null), auth) {}, {}, categories.getCategories(), "Casa", true)
        }
        // Tapping the empty place field opens the search. Pressing Seleccionar with nothing chosen
        // must leave the search on screen.
        compose.onNodeWithText("Seleccione un lugar").performClick()
        compose.onNodeWithText("Seleccionar").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Seleccionar").assertExists()
    }
}
