/*
 * Wraps each of the four MapLambdaSlot instances once as a static, untracked ComposableLambda with
 * its own fixed key. Each one serves as map content that emits nothing and only follows the skip
 * rule.
 */
package com.solnedex.jalvirix.core.tools.map;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MapSlots {
    public static final ComposableLambda mapContent0 = ComposableLambdaKt.composableLambdaInstance(-676240866, false, MapLambdaSlot.INSTANCE0);
    public static final ComposableLambda mapContent1 = ComposableLambdaKt.composableLambdaInstance(347100944, false, MapLambdaSlot.INSTANCE1);
    public static final ComposableLambda mapContent2 = ComposableLambdaKt.composableLambdaInstance(-1310007313, false, MapLambdaSlot.INSTANCE2);
    public static final ComposableLambda mapContent3 = ComposableLambdaKt.composableLambdaInstance(1327851726, false, MapLambdaSlot.INSTANCE3);
}
