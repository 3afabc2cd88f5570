/*
 * Replays a stored ToolbarScreen call each time it is invoked with a composer. The incoming flags
 * are only null-checked, and the stored flags are used instead.
 */
package com.solnedex.jalvirix.core.tools;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.support.AddressCard;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Captures every argument of ToolbarScreen so it can be invoked later as a two-argument lambda.
 */
public final class ToolWrapper implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final Function0 onClick;
    public final List items;
    public final Function2 content;
    public final Function2 header;
    /**
     * Stored as a ComposableLambda but passed to ToolbarScreen as a Function3.
     */
    public final androidx.compose.runtime.internal.ComposableLambda style;
    /**
     * Bit 1 is added before use, so these flags reach ToolbarScreen with that bit always set.
     */
    public final int changedFlags;
    /**
     * Passed to ToolbarScreen unchanged as its last argument.
     */
    public final int defaultFlags;

    public ToolWrapper(String str, Modifier modifier2, Function0 function0, List list, Function2 function2, Function2 function22, androidx.compose.runtime.internal.ComposableLambda composableLambda, int changedFlags, int defaultFlags) {
        this.title = str;
        this.modifier = modifier2;
        this.onClick = function0;
        this.items = list;
        this.content = function2;
        this.header = function22;
        this.style = composableLambda;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example, stored flags 6 become 6 | 1 = 7 before updateChangedFlags.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        String str = this.title;
        Modifier modifier2 = this.modifier;
        Function0 function0 = this.onClick;
        scaffold.ScreensKt.ToolbarScreen(str, modifier2, function0, this.items, this.content, this.header, (kotlin.jvm.functions.Function3) this.style, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
