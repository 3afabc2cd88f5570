/*
 * Fetches mobility data and fills parent back-references, so each line knows its company, each
 * road its line and each point its road.
 */
package com.solnedex.jalvirix.core.managers.mobility

import com.solnedex.jalvirix.core.models.Company
import com.solnedex.jalvirix.core.models.Road
import org.slf4j.helpers.f_2

class MobilityRepository {

    suspend fun companies(): List<Company> {
        return f_2.m().companies().onEach { company ->
            company.lines.forEach { line ->
                line.company = company
                line.roads.forEach { road ->
                    road.line = line
                }
            }
        }
    }

    suspend fun points(road: Road) {
        if (road.points.isEmpty()) {
            // Points load only while the list is empty, so an empty result makes a later call
            // fetch again.
            road.points = f_2.m().points(road.id, 0, 0).toMutableList().apply {
                forEach { point ->
                    point.road = road
                }
            }
        }
    }

}
