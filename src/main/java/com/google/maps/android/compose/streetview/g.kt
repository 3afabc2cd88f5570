/*
 * Applies composition changes to street view nodes, starting from StreetViewPanoramaNodeRoot. Only
 * bottom-up insertion does anything, by attaching the node. Top-down insertion, moves, removals
 * and clearing are empty here, so these overrides keep no child list.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.google.maps.android.compose.streetview

import androidx.compose.runtime.AbstractApplier
import com.google.maps.android.compose.MapNode
import app.maps.StreetViewWrapper

class g(val d: StreetViewWrapper) : AbstractApplier<MapNode>(StreetViewPanoramaNodeRoot) {
    override fun move(
        from: Int,
        to: Int,
        count: Int,
    ) {}

    override fun remove(
        index: Int,
        count: Int,
    ) {}

    override fun insertTopDown(
        index: Int,
        instance: MapNode,
    ) {
        val node = instance as MapNode
    }

    override fun insertBottomUp(
        index: Int,
        instance: MapNode,
    ) {
        val node = instance as MapNode
        // Bottom-up insertion comes after the node's own children are inserted, so onAttached
        // fires once its subtree is built.
        node.onAttached()
    }

    override fun onClear() {}
}
