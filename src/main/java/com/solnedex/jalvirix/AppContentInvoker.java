package com.solnedex.jalvirix;

import app.dispatch.CallbackDispatcher;
import app.home.screen.HomeComposableLambda;
import appstate.AppState;
import theme.ColorTint;

import android.view.View;

import androidx.compose.foundation.layout.j0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.E_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.z0_2;

import com.solnedex.jalvirix.core.setup.SetupViewModel;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Root content. It starts a setup effect, applies the color tint, then shows SentryScreen under a
 * modifier derived from the view's insets holder.
 */
public final class AppContentInvoker implements Function2 {
    public final AppState appState;
    public final androidx.compose.runtime.internal.a_2 content;
    public final SetupViewModel setupState;
    public final Modifier modifier;

    public AppContentInvoker(SetupViewModel setupViewModel, AppState appState, Modifier modifier, androidx.compose.runtime.internal.a_2 composableLambda) {
        this.setupState = setupViewModel;
        this.appState = appState;
        this.modifier = modifier;
        this.content = composableLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Same skip rule as elsewhere: low two bits equal 2 and the composer reports skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Unit unit = Unit.INSTANCE;
            composer.M(-546524750);
            // A new effect lambda is built when either check on setupState or appState is true, or
            // when the remembered slot holds j_2.a.
            boolean changed = composer.z(this.setupState) | composer.z(this.appState);
            SetupViewModel setupViewModel = this.setupState;
            AppState appState = this.appState;
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == androidx.compose.runtime.j_2.a) {
                rememberedValue = new AppKt$Ui$1$1$1(setupViewModel, appState, null);
                composer.updateRememberedValue(rememberedValue);
            }
            Function2 effect = (Function2) rememberedValue;
            composer.G();
            E_2.e(composer, unit, effect);
            ColorTint.apply(composer, 0);
            Modifier modifier = this.modifier;
            WeakHashMap weakHashMap = j0_2.u;
            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.f);
            WeakHashMap weakHashMap2 = j0_2.u;
            j0_2 windowInsetsHolder;
            // One insets holder per view, shared across compositions.
            synchronized (weakHashMap2) {
                Object obj3 = weakHashMap2.get(view);
                if (obj3 == null) {
                    obj3 = new j0_2(view);
                    weakHashMap2.put(view, obj3);
                }
                windowInsetsHolder = (j0_2) obj3;
            }
            // The dispatcher is rebuilt whenever the holder or the view check reports true.
            boolean changed2 = composer.z(windowInsetsHolder) | composer.z(view);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == androidx.compose.runtime.j_2.a) {
                rememberedValue2 = new CallbackDispatcher(11, windowInsetsHolder, view);
                composer.updateRememberedValue(rememberedValue2);
            }
            E_2.c(windowInsetsHolder, (Function1) rememberedValue2, composer);
            // Reads windowInsetsHolder.g, so the holder lookup above must run before this line.
            Modifier composed = androidx.compose.ui.j_2.a(modifier, z0_2.a, new HomeComposableLambda(windowInsetsHolder.g, 1));
            ScreenComposables.SentryScreen(composed, androidx.compose.runtime.internal.b_2.f(933732466, new ScopedContent(this.content, 1), composer), composer, 48, 0);
        }
        return Unit.INSTANCE;
    }
}
