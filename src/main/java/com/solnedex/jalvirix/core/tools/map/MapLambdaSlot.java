/*
 * Four shared composable bodies that emit nothing; each only skips its group when the changed bits
 * show no change and the composer allows skipping. MapSlots wraps these instances as composable
 * lambdas.
 */
package com.solnedex.jalvirix.core.tools.map;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapLambdaSlot implements Function2 {
    /**
     * Shared instances avoid allocating a new body per use; the index only tells them apart.
     */
    public static final MapLambdaSlot INSTANCE0 = new MapLambdaSlot(0);
    public static final MapLambdaSlot INSTANCE1 = new MapLambdaSlot(1);
    public static final MapLambdaSlot INSTANCE2 = new MapLambdaSlot(2);
    public static final MapLambdaSlot INSTANCE3 = new MapLambdaSlot(3);

    /**
     * Any value other than 0, 1 or 2 takes the default branch; example: 3 or 7.
     */
    public final int index;

    public MapLambdaSlot(final int index) {
        this.index = index;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // All branches run the same check and emit nothing, so the result never depends on index.
        switch (this.index) {
            case 0: {
                final Composer composer = (Composer) o;
                // Low two bits equal to 2 mean no input changed; skipping then leaves the empty
                // group as it was.
                if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                break;
            }
            case 1: {
                final Composer composer2 = (Composer) o;
                if ((((Number) o2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                break;
            }
            case 2: {
                final Composer composer3 = (Composer) o;
                if ((((Number) o2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                break;
            }
            default: {
                final Composer composer4 = (Composer) o;
                if ((((Number) o2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
