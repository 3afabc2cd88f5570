/*
 * Four shared instances of a composable body that emits nothing. The variant only picks a switch
 * branch, and all four branches run the same code, so idleSlot0 through idleSlot3 behave the same.
 * The holder classes in this package each wrap one instance in an untracked ComposableLambda under
 * its own key.
 */
package com.solnedex.jalvirix.core.tools;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContentLambda implements Function2 {

    public static final EmptyContentLambda idleSlot0 = new EmptyContentLambda(0);
    public static final EmptyContentLambda idleSlot1 = new EmptyContentLambda(1);
    public static final EmptyContentLambda idleSlot2 = new EmptyContentLambda(2);
    public static final EmptyContentLambda idleSlot3 = new EmptyContentLambda(3);

    public final int variant;

    public EmptyContentLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) p0;
                int intValue = (int) ((Number) p1).intValue();
                // A skip is tried only when the low two bits of the flags equal exactly 2 and the
                // composer reports that it is skipping. For example, flags 6 give 6 & 3 = 2 and
                // may skip, while flags 3 give 3 and fall through, which here also draws nothing.
                if ((intValue & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p0;
                int intValue = (int) ((Number) p1).intValue();
                if ((intValue & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p0;
                int intValue = (int) ((Number) p1).intValue();
                if ((intValue & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                int intValue = (int) ((Number) p1).intValue();
                if ((intValue & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
