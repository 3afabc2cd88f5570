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
import app.ui.compose.ComposeContentLambda

/**
 * Called with a NavigationRegistry to register every screen route. Each route captures the states
 * passed in here.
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
     * /main reuses the shared NavHostContent.mainState rather than building content from these
     * states.
     */
    override fun invoke(it: NavigationRegistry) {
        it.registerRoute("/main", NavHostContent.mainState)
        it.registerRoute(
            "/settings",
            composableLambdaInstance(-567807318, true, ComposeContentLambda(3, settings, homeState))
        )

        // /profile has no entry in menuItems, so it is reached only by navigating to it directly.
        it.registerRoute(
            "/profile",
            composableLambdaInstance(633334025, true, ComposeContentLambda(4, profile, homeState))
        )

        it.registerRoute(
            "/places",
            composableLambdaInstance(
                1834475368,
                true,
                ScreenContentLambda(homeState, 0, categoryManager, authManager)
            )
        )
        it.registerRoute(
            "/notifications",
            composableLambdaInstance(-1259350585, true, ComposeContentLambda(5, homeState, viewModel))
        )
        // about may be null and is handed to the screen content unchanged.
        it.registerRoute(
            "/about",
            composableLambdaInstance(-58209242, true, ComposeContentLambda(6, homeState, about))
        )
        it.registerRoute(
            "/suggestions",
            composableLambdaInstance(1142932101, true, ComposeContentLambda(7, homeState, authManager))
        )
    }
}
