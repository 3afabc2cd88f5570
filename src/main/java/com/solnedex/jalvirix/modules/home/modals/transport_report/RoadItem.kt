/*
 * Pairs a Road with the deleted flag that RoadItemsContent branches on.
 */
package com.solnedex.jalvirix.modules.home.modals.transport_report

import com.solnedex.jalvirix.core.models.Road

data class RoadItem(
    val road: Road,
    val deleted: Boolean
)
