/*
 * Captures the arguments of one StyledBox call, including the HomeStateHolder and the top and
 * bottom content slots, so the call can be re-run with a new Composer. invoke casts its first
 * argument to Composer, ignores the int, and passes every stored value back to StyledBox in
 * constructor order.
 */
package com.solnedex.jalvirix.core.tools;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import billing.connection.StyledBoxContent;

import com.solnedex.jalvirix.modules.home.states.HomeStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledBoxLambda implements Function2 {

    public final Modifier modifier;
    public final HomeStateHolder state;
    public final boolean enabled;
    public final float elevation;
    public final Function2 topContent;
    public final Function2 bottomContent;
    public final int changedFlags;

    public StyledBoxLambda(Modifier modifier, HomeStateHolder state, boolean enabled,
            float elevation,
            Function2 topContent,
            Function2 bottomContent,
            int changedFlags) {
        this.modifier = modifier;
        this.state = state;
        this.enabled = enabled;
        this.elevation = elevation;
        this.topContent = topContent;
        this.bottomContent = bottomContent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // Bit 0 is set on the saved flags before updateChangedFlags processes them; unlike the
        // other captured calls in this package, there are no default flags to forward.
        int resourceFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        StyledBoxContent.StyledBox(this.modifier, this.state, this.enabled, this.elevation,
                this.topContent, this.bottomContent, composer, resourceFlags);
        return Unit.INSTANCE;
    }
}
