/*
 * Composable wrappers that add tracing, theming, column layout, fade animation, lifecycle
 * observation and dependency provision around screen content. DefaultAlignedColumn fills the
 * screen and calls AlignedColumn, which wraps ColumnLayoutContent in ThemedContent. SentryScreen
 * reads LocalAppState and passes it into TracedBoxContent inside a Sentry trace.
 * ProvideAppDependencies installs LocalAppState and the auth and setup composition locals before
 * invoking AppContentInvoker, so only code composed beneath it sees those values.
 * Context.findActivity walks the context wrapper chain to reach an Activity.
 */
package com.solnedex.jalvirix

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import appstate.AnalyticsTracker
import appstate.AppState
import com.solnedex.jalvirix.core.managers.auth.AuthComposables
import com.solnedex.jalvirix.core.managers.auth.AuthViewModel
import com.solnedex.jalvirix.core.setup.SetupComposables
import com.solnedex.jalvirix.core.setup.SetupViewModel
import com.solnedex.jalvirix.modules.home.states.BottomSheetVisibilityState
import io.sentry.compose.SentryTraced
import locals.LocalAppState

/**
 * Root screen content wrapped in a Sentry trace tagged "UI".
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SentryScreen(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit = {}
) {
    // Evaluates to "RELEASE" and is used as the inner content's tag, separate from the outer "UI"
    // trace tag.
    val routeName = "release".uppercase()
    // Whatever AppState the nearest ProvideAppDependencies supplied is passed on as the config
    // view model.
    val analytics = LocalAppState.current
    SentryTraced(tag = "UI") {
        TracedBoxContent(
            tag = routeName,
            configViewModel = analytics,
            modifier = modifier,
            content = content
        )
    }
}

/**
 * Applies the app's Material theme: primary color from resources and the app font family.
 */
@Composable
fun ThemedContent(content: @Composable () -> Unit) {
    val primaryColor = colorResource(2131034221)
    val defaultRegular = Font(2131230722, FontWeight.Normal)
    val defaultMedium = Font(2131230721, FontWeight.Medium)
    val defaultSemiBold = Font(2131230720, FontWeight.SemiBold)

    // Styles choose from these three faces by their fontWeight, so h1 uses the SemiBold font, h2
    // the Medium font and body1 the Normal font.
    val appFont = FontFamily(defaultRegular, defaultMedium, defaultSemiBold)
    val headlineStyle = TextStyle(
        fontSize = 30.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = appFont
    )
    val titleStyle = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = appFont
    )
    val bodyStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = appFont
    )
    // Only h1, h2 and body1 are overridden; the other Typography styles keep their defaults but
    // take appFont through defaultFontFamily.
    val materialTypography = Typography(
        defaultFontFamily = appFont,
        h1 = headlineStyle,
        h2 = titleStyle,
        body1 = bodyStyle
    )

    // copy keeps every other color of the MaterialTheme already in scope, so a nested theme
    // inherits the outer palette and replaces only primary.
    MaterialTheme(
        colors = MaterialTheme.colors.copy(primary = primaryColor),
        typography = materialTypography
    ) {
        content()
    }
}

/**
 * Column laid out inside [ThemedContent].
 */
@Composable
fun AlignedColumn(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit
) {
    // Each AlignedColumn installs its own theme, so its content is themed even when no outer
    // ThemedContent exists.
    ThemedContent {
        ColumnLayoutContent(
            modifier = modifier,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
            content = content
        )
    }
}

/**
 * The fill-max-size modifier is applied first and the caller's modifier after it, so the caller's entries
 * come later in the chain.
 */
@Composable
fun DefaultAlignedColumn(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit
) =
    AlignedColumn(
        modifier = Modifier.fillMaxSize().then(modifier),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment
    ) {
        AppThemeColumnContent(
            content = content
        )
    }

/**
 * Calls [onEvent] for every lifecycle event of the current lifecycle owner.
 */
@Composable
fun LifecycleEventEffect(
    onEvent: (Lifecycle.Event) -> Unit
) {
    // Track the latest callback and owner so the observer never uses stale values
    val currentOnEvent by rememberUpdatedState(onEvent)
    val lifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)

    // Keying on the owner re-runs the effect when the owner changes, removing the old observer
    // before registering on the new lifecycle; a new callback alone does not re-register, because
    // currentOnEvent is read when each event arrives.
    DisposableEffect(lifecycleOwner) {
        val lifecycle = lifecycleOwner.lifecycle
        val observer = LifecycleEventObserver { _, event ->
            currentOnEvent(event)
        }
        // addObserver replays the events up to the current state, so an already resumed owner
        // delivers ON_CREATE, ON_START and ON_RESUME at once.
        lifecycle.addObserver(observer)
        // Removing the observer on dispose stops callbacks after the effect leaves composition and
        // lets the lifecycle drop its reference to the callback.
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}

/**
 * Fades content in and out from the state's visibleState and clears pendingValue only after the
 * content is fully hidden with no pending show.
 */
@Composable
fun AnimatedContentWrapper(
    animatedState: BottomSheetVisibilityState,
    content: @Composable () -> Unit
) {
    val visibleState = animatedState.visibleState
    // During a fade-out currentState is still true and targetState false, so the value is kept
    // while the exit animation runs; once currentState turns false as well, it is set to null.
    if (!visibleState.currentState && !visibleState.targetState) {
        // Fully hidden: drop the held item
        animatedState.pendingValue.value = null
    }

    AnimatedVisibility(
        visibleState = visibleState,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        content()
    }
}

/**
 * Fades content in and out from a plain Boolean, with no held value to clear.
 */
@Composable
fun AnimatedVisibilityBlock(
    visible: Boolean,
    content: @Composable () -> Unit
) {
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        content()
    }
}

/**
 * Each default argument builds a new instance when the caller passes none.
 */
@Composable
fun ProvideAppDependencies(
    modifier: Modifier = Modifier,
    authViewModel: AuthViewModel = AuthViewModel(),
    appState: AppState = AnalyticsTracker(),
    setupViewModel: SetupViewModel = SetupViewModel(),
    content: @Composable ColumnScope.() -> Unit
) {
    // All three locals are provided in one CompositionLocalProvider, so every reader beneath it
    // sees the same set of instances.
    val providedValues = arrayOf(
        LocalAppState provides appState,
        AuthComposables.authComposable provides authViewModel,
        SetupComposables.setupComposable provides setupViewModel
    )

    CompositionLocalProvider(*providedValues) {
        // setupViewModel and appState go to the invoker directly as well as through the locals.
        AppContentInvoker(
            setupViewModel,
            appState,
            modifier,
            content
        ).invoke(currentComposer, 0)
    }
}

/**
 * For example, an Application context unwraps to its base context, which is neither an Activity
 * nor a wrapper, so the result is null.
 */
fun Context.findActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}
