/*
 * Composable body for the app's root content. Unless Compose can skip it, it remembers an effect
 * that runs app initialization with the setup view model and app state, and launches that effect.
 * It then applies the color tint, pads the caller's modifier by the system bars' insets, and
 * renders the stored content inside SentryScreen through a remembered composable lambda. Each pass
 * rebuilds the screen from the same four constructor values.
 */
package com.solnedex.jalvirix;

import appstate.AppState;
import theme.ColorTint;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Modifier;

import com.solnedex.jalvirix.core.setup.SetupViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppContentInvoker implements Function2 {
    public final AppState appState;
    public final Object content;
    public final SetupViewModel setupState;
    public final Modifier modifier;

    public AppContentInvoker(SetupViewModel setupViewModel, AppState appState, Modifier modifier, Object composableLambda) {
        this.setupState = setupViewModel;
        this.appState = appState;
        this.modifier = modifier;
        this.content = composableLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the flags equal 2 and the composer can skip, nothing has
        // changed, so the earlier output is kept and none of the steps below runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Unit unit = Unit.INSTANCE;
            // The replace group brackets the one remembered slot, so the slot lines up with this
            // lambda on each recomposition.
            composer.startReplaceGroup(-546524750);
            // A new effect lambda is built when either check on setupState or appState is true, or
            // when the remembered slot holds the empty marker.
            boolean changed = composer.changedInstance(this.setupState) | composer.changedInstance(this.appState);
            SetupViewModel setupViewModel = this.setupState;
            AppState appState = this.appState;
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function2) (scope, continuation) -> AppInitializationKt.initializeApp(setupViewModel, appState, (Continuation) continuation);
                composer.updateRememberedValue(rememberedValue);
            }
            Function2 effect = (Function2) rememberedValue;
            composer.endReplaceGroup();
            // Keyed on Unit, the effect starts once when this enters composition; a rebuilt lambda
            // is remembered but does not restart a running initialization.
            EffectsKt.LaunchedEffect(unit, effect, composer, 6);
            ColorTint.apply(composer, 0);
            // The content keeps clear of the system bars (the view's insets holder, shared across
            // compositions).
            Modifier composed = WindowInsetsPaddingKt.windowInsetsPadding(this.modifier, WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, composer, 6));
            // The stored content must be a three-argument function or this cast throws
            // ClassCastException.
            Function3 content = (Function3) this.content;
            // Remembering the wrapper lambda under a fixed key keeps one instance across
            // recompositions, and it forwards the scope to the content with flags of 0.
            AppComposablesKt.SentryScreen(composed, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(933732466, true, (Function3<Object, Composer, Integer, Unit>) (scope, c, flags) -> { new ScopedContent(content, 1).invoke(scope, c, 0); return Unit.INSTANCE; }, composer, 54), composer, 48, 0);
        }
        return Unit.INSTANCE;
    }
}
