package com.google.maps.android.compose.streetview

import com.google.maps.android.compose.MapNode
import app.maps.StreetViewWrapper

class g(val d: StreetViewWrapper) : androidx.appcompat.view.menu.e_2(i_2.a) {
    override fun b(
        from: Int,
        to: Int,
        count: Int,
    ) {}

    override fun c(
        index: Int,
        count: Int,
    ) {}

    override fun d(
        index: Int,
        instance: Any,
    ) {
        val node = instance as MapNode
    }

    /**
     * Only this callback acts on a node. A non-MapNode instance throws ClassCastException, and a
     * MapNode gets its a() called.
     */
    override fun g(
        index: Int,
        instance: Any,
    ) {
        val node = instance as MapNode
        node.a()
    }

    override fun o() {}
}
