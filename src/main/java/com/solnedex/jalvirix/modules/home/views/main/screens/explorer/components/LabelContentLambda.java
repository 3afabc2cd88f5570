/*
 * Rerun callback that calls BannerAdSection.BannerAd with the stored string, using flags built
 * from 1 alone and discarding the incoming integer.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelContentLambda implements Function2 {
    // Selects which of the grouped lambdas this instance runs
    public final int scopeUpdate;

    public final String current;

    /**
     * The middle int is ignored, and only the last argument is kept as the index.
     */
    public LabelContentLambda(String current, int i, int index) {
        this.scopeUpdate = index;
        this.current = current;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.scopeUpdate;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Both the 0 case and every other index make the same BannerAd call, so the stored index
        // does not change what is drawn.
        switch (index) {
            case 0:

                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.BannerAdSection.BannerAd(this.current, composer, i);
                break;
            default:

                int i1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.BannerAdSection.BannerAd(this.current, composer, i1);
                break;
        }
        return Unit.INSTANCE;
    }
}
