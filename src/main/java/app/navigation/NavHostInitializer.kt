/*
 * Registers the app's route table. An instance is passed as a function of NavigationRegistry, and
 * invoking it binds seven route strings to their screen content. Each route's lambda captures the
 * state holders given to the constructor, so every screen that references one of them shares that
 * same object. Most screens get navigation through homeState.navController. "/main" reuses the
 * content held in NavHostContent.mainState, while every other route is wrapped here with
 * composableLambdaInstance.
 */
package app.navigation

import androidx.compose.runtime.internal.composableLambdaInstance
import com.solnedex.jalvirix.core.managers.auth.AuthState
import com.solnedex.jalvirix.modules.home.components.navigation.NavigationRegistry
import com.solnedex.jalvirix.modules.home.managers.category.CategoryState
import com.solnedex.jalvirix.modules.home.states.JourneyState
import com.solnedex.jalvirix.modules.home.viewmodel.NotificationViewModel
import com.solnedex.jalvirix.modules.home.views.account.screens.profile.ProfileState
import com.solnedex.jalvirix.modules.home.views.account.screens.setting.SettingState
import app.journey.state.StateHolderViewModel
import androidx.compose.runtime.Composable
import com.solnedex.jalvirix.modules.home.views.account.screens.about.AboutModule
import com.solnedex.jalvirix.modules.home.views.account.screens.notification.NotificationContainer
import com.solnedex.jalvirix.modules.home.views.account.screens.place.PlaceContainer
import com.solnedex.jalvirix.modules.home.views.account.screens.setting.SettingsContent
import com.solnedex.jalvirix.modules.home.views.account.screens.suggestion.SuggestionScreen
import app.profile.ProfileScreens

/**
 * Implements (NavigationRegistry) -> Unit, so it can be handed over wherever a registration
 * callback of that type is expected. about is nullable but must be set before /about is shown.
 */
class NavHostInitializer(
    private val settings: SettingState,
    private val homeState: JourneyState,
    private val profile: ProfileState,
    private val categoryManager: CategoryState,
    private val authManager: AuthState,
    private val viewModel: NotificationViewModel,
    private val about: StateHolderViewModel?
) : (NavigationRegistry) -> Unit {

    /**
     * The screen lambdas are not called during registration. They read the captured fields
     * whenever the registry later composes them.
     */
    override fun invoke(it: NavigationRegistry) {
        it.registerRoute("/main", NavHostContent.mainState)
        // Settings and profile both receive an ActionInvoker built over homeState; they differ
        // only in the integer passed to it.
        it.registerRoute(
            "/settings",
            composableLambdaInstance(-567807318, true, @Composable { SettingsContent(settings, ActionInvoker(homeState, 0)) })
        )

        it.registerRoute(
            "/profile",
            composableLambdaInstance(633334025, true, @Composable { ProfileScreens.ProfileScreen(profile, ActionInvoker(homeState, 1)) })
        )

        // Places receives homeState twice, as itself and through its navController, and also gets
        // the category and auth holders.
        it.registerRoute(
            "/places",
            composableLambdaInstance(
                1834475368,
                true,
                @Composable { PlaceContainer(homeState, homeState.navController, categoryManager, authManager) }
            )
        )
        it.registerRoute(
            "/notifications",
            composableLambdaInstance(-1259350585, true, @Composable { NotificationContainer(homeState.navController, viewModel) })
        )
        // The nullable about is cast to StateHolderViewModel, so composing this route while about
        // is null throws.
        it.registerRoute(
            "/about",
            composableLambdaInstance(-58209242, true, @Composable { AboutModule(homeState.navController, about as StateHolderViewModel) })
        )
        // Suggestions shares the same authManager instance that the places screen receives.
        it.registerRoute(
            "/suggestions",
            composableLambdaInstance(1142932101, true, @Composable { SuggestionScreen(homeState.navController, authManager) })
        )
    }
}
