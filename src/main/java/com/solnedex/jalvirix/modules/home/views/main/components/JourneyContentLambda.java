/*
 * Rerun callback for JourneyComponentsKt.JourneyDetails: it stores a journey, an orientation flag
 * and two ints, then repeats the call with them.
 */
package com.solnedex.jalvirix.modules.home.views.main.components;

import androidx.compose.runtime.Composer;

import com.solnedex.jalvirix.core.models.Journey;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class JourneyContentLambda implements Function2 {
    public final int scopeUpdateJourney_;
    public final boolean isLandscape;
    public final Journey journey;
    public final int scopeUpdate;

    public JourneyContentLambda(Journey journey, boolean isLandscape, int scopeUpdate, int scopeUpdateJourney_) {
        this.journey = journey;
        this.isLandscape = isLandscape;
        this.scopeUpdate = scopeUpdate;
        this.scopeUpdateJourney_ = scopeUpdateJourney_;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing 1 sets the low bit before conversion, while scopeUpdateJourney_ is passed on
        // unchanged as the last argument.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.scopeUpdate | 1);
        com.solnedex.jalvirix.modules.home.views.main.components.JourneyComponentsKt.JourneyDetails(this.journey, this.isLandscape, composer, flags, this.scopeUpdateJourney_);
        return Unit.INSTANCE;
    }
}
