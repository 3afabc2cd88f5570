package com.solnedex.jalvirix.modules.home.modals.route_suggestion;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.solnedex.jalvirix.core.managers.auth.AuthState;
import com.solnedex.jalvirix.core.tools.map.states.MapCameraHelper;

import format.IdTextFormatter;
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
        $composer.M(2070672978);
        RouteSuggestionViewModel sessionStore = new RouteSuggestionViewModel();

        MapCameraHelper cameraHelper = MapCameraComposables.rememberMapCameraHelper(null, $composer, 3);

        Context context = (Context) $composer.N(AndroidCompositionLocals_androidKt.b);

        ToastHelper toastHelper = IdTextFormatter.rememberToastHelper($composer);

        $composer.M(2141441749);

        // The state is built only when x() returns j_2.a, so later calls keep the first context,
        // authState, sessionStore and cameraHelper even if the arguments change.
        Object remembered = $composer.x();
        if (remembered == androidx.compose.runtime.j_2.a) {
            remembered =
                    new RouteSuggestionState(
                            context,
                            authState,
                            new RouteSuggestionStateKt$rememberRouteSuggestionState$1$1(
                                    sessionStore, toastHelper, null),
                            cameraHelper);
            $composer.q(remembered);
        }

        RouteSuggestionState routeState = (RouteSuggestionState) remembered;
        // The two G() calls match M(2141441749) and M(2070672978) in reverse order; every exit
        // path must keep them paired.
        $composer.G();
        $composer.G();
        return routeState;
    }
}
