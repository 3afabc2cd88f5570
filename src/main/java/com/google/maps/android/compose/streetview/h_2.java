package com.google.maps.android.compose.streetview;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click and long-click listener state, each starting as the shared INSTANCE of its default lambda.
 */
public final class h_2 {
    public final MutableState a;
    public final MutableState b;

    public h_2() {
        Function1<Object, Unit> streetViewPanoramaEventListeners$onClick$2 = orientation -> Unit.INSTANCE;
        this.a = SnapshotStateKt.mutableStateOf(streetViewPanoramaEventListeners$onClick$2, SnapshotStateKt.structuralEqualityPolicy());
        this.b = SnapshotStateKt.mutableStateOf((Function1<Object, Unit>) orientation -> Unit.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
