/*
 * Builds the route suggestion modal's state once per composition slot and returns that same
 * instance on later recompositions. Each call first gathers what the state needs: a new
 * RouteSuggestionViewModel, a camera helper from rememberMapCameraHelper, the Android Context read
 * from LocalContext, and a toast helper. These are combined only when the remembered slot is
 * empty. Because the state is built with no keys, later changes to authState, context or
 * cameraHelper do not replace the stored instance.
 */
package com.solnedex.jalvirix.modules.home.modals.route_suggestion;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.solnedex.jalvirix.core.managers.auth.AuthState;
import com.solnedex.jalvirix.core.tools.map.states.MapCameraHelper;

import maps.MapCameraComposables;
import app.toast.ToastHelper;

/**
 * Factory for the route suggestion modal's observable state.
 */
public abstract class RouteSuggestionStateKt {

    /**
     * Creates the {@link RouteSuggestionState} on first composition and returns the remembered
     * instance afterwards.
     */
    public static final RouteSuggestionState rememberRouteSuggestionState(
            AuthState authState, Composer $composer) {
        // The outer group opened here is closed by the second endReplaceGroup. The inner group at
        // the next startReplaceGroup is closed by the first one, so the two calls must stay in
        // that nesting order.
        $composer.startReplaceGroup(2070672978);
        // A fresh view model is made on every recomposition. Only the one made when the slot is
        // empty reaches the state's lambda; later ones are discarded.
        RouteSuggestionViewModel sessionStore = new RouteSuggestionViewModel();

        MapCameraHelper cameraHelper = MapCameraComposables.rememberMapCameraHelper(null, $composer, 0, 1);

        Context context = (Context) $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());

        ToastHelper toastHelper = ui.ToastStatesKt.rememberToastState($composer, 0);

        $composer.startReplaceGroup(2141441749);

        Object remembered = $composer.rememberedValue();
        // Composer.Companion.getEmpty() is the value rememberedValue returns when nothing has been
        // stored yet. This branch therefore runs on the first composition only.
        if (remembered == Composer.Companion.getEmpty()) {
            remembered =
                    new RouteSuggestionState(
                            context,
                            authState,
                            new RouteSuggestionStateKt$rememberRouteSuggestionState$1$1(
                                    sessionStore, toastHelper, null),
                            cameraHelper);
            // Storing the new state here is what makes later calls skip construction and reuse
            // this instance.
            $composer.updateRememberedValue(remembered);
        }

        RouteSuggestionState routeState = (RouteSuggestionState) remembered;
        $composer.endReplaceGroup();
        $composer.endReplaceGroup();
        return routeState;
    }
}
