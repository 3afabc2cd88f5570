/*
 * A column content lambda that emits nothing, shared as one instance so callers need not allocate
 * their own.
 */
package com.solnedex.jalvirix.core.tools;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A column's content that draws nothing, shared as one instance.
 */
public final class EmptyColumnContent implements Function3 {

    public static final EmptyColumnContent INSTANCE = new EmptyColumnContent();

    @Override
    public final Object invoke(Object scope, Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Skips to the group's end when the changed flags pass this test and the composer allows
        // skipping. Either way, nothing is drawn.
        if ((((Number) p1).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
