/*
 * Core map coordinate passing its mutable lat and lng to the shared base, adding straight-line
 * interpolation and conversion to the Maps LatLng type.
 */
package com.solnedex.jalvirix.core.models

import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
open class Coord(override var lat: Double = 0.0, override var lng: Double = 0.0)
	: com.solnedex.jalvirix.shared.models.Coord(lat, lng), Serializable {

	/**
	 * Blends each axis separately, so lat 10 to 20 at fraction 0.25 gives 12.5; the fraction is
	 * not clamped.
	 */
	fun interpolateLinear(p2: Coord, fraction: Double): Coord {
		val x = lat + (p2.lat - lat) * fraction
		val y = lng + (p2.lng - lng) * fraction
		return Coord(x, y)
	}

	fun toLatLng(): LatLng {
		return LatLng(lat, lng)
	}

	override fun toString(): String {
		return "Coord{lat=$lat, lng=$lng}"
	}
}
