package com.solnedex.jalvirix.core.tools;

/**
 * Both fields wrap shared empty lambdas and are built once at class initialization, each with its
 * own instance and key.
 */
public abstract class SlotContentHolderSet {
    public static final androidx.compose.runtime.internal.a_2 slotContentA;
    public static final androidx.compose.runtime.internal.a_2 slotContentB;
    static {
        EmptyContentLambda s0 = EmptyContentLambda.idleSlot2;
        slotContentA = new androidx.compose.runtime.internal.a_2(-428535602, s0, false);

        EmptyContentLambda s1 = EmptyContentLambda.idleSlot3;
        slotContentB = new androidx.compose.runtime.internal.a_2(1674359534, s1, false);

        // This wrapper is built for EmptyColumnContent but not kept in a field.
        EmptyColumnContent s2 = EmptyColumnContent.INSTANCE;
        new androidx.compose.runtime.internal.a_2(1778971919, s2, false);
    }
}
