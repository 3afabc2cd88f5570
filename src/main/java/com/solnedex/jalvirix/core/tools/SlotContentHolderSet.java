/*
 * Builds two shared untracked ComposableLambdas at class load: slotContentA over
 * EmptyContentLambda.idleSlot2 and slotContentB over idleSlot3. Both slots compose nothing.
 */
package com.solnedex.jalvirix.core.tools;

public abstract class SlotContentHolderSet {
    public static final androidx.compose.runtime.internal.ComposableLambda slotContentA;
    public static final androidx.compose.runtime.internal.ComposableLambda slotContentB;
    static {
        EmptyContentLambda s0 = EmptyContentLambda.idleSlot2;
        // The two keys differ, so each slot gets its own ComposableLambda even though both bodies
        // are identical and empty.
        slotContentA = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-428535602, false, s0);

        EmptyContentLambda s1 = EmptyContentLambda.idleSlot3;
        slotContentB = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1674359534, false, s1);

        EmptyColumnContent s2 = EmptyColumnContent.INSTANCE;
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1778971919, false, s2);
    }
}
