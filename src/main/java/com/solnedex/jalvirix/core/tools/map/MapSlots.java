package com.solnedex.jalvirix.core.tools.map;

import androidx.compose.runtime.internal.a_2;

/**
 * Each slot wraps the MapLambdaSlot with the matching index under its own fixed key, so every slot
 * draws nothing.
 */
public abstract class MapSlots {
    public static final a_2 mapContent0 = new a_2(-676240866, MapLambdaSlot.INSTANCE0, false);
    public static final a_2 mapContent1 = new a_2(347100944, MapLambdaSlot.INSTANCE1, false);
    public static final a_2 mapContent2 = new a_2(-1310007313, MapLambdaSlot.INSTANCE2, false);
    public static final a_2 mapContent3 = new a_2(1327851726, MapLambdaSlot.INSTANCE3, false);
}
