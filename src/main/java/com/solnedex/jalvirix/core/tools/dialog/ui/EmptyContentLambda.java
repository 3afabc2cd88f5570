/*
 * Composable body that draws nothing: it skips its group when the changed bits show no change and
 * skipping is allowed, and otherwise returns without emitting anything.
 */
package com.solnedex.jalvirix.core.tools.dialog.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContentLambda implements Function2 {
    public static final EmptyContentLambda INSTANCE = new EmptyContentLambda();
    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
