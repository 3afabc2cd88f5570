/*
 * Holds one snapshot-backed string that starts as null; with structural equality, setting an equal
 * string does not count as a change.
 */
package com.solnedex.jalvirix.core.tools.dialog.states;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class DialogVisibilityState {
    public final MutableState<String> visible = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
}
