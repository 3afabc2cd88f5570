package com.solnedex.jalvirix.shared.previewer

import com.solnedex.jalvirix.shared.models.Coord

import kotlinx.serialization.Serializable

@Serializable
open class Site(
  var title: String = "",
  var detail: String = "",
  var placeId: String? = null,
  var isMySelf: Boolean = false,
) : Coord() {
  /**
   * Other fields keep their defaults; only the inherited coordinates are set.
   */
  constructor(lat: Double, lng: Double) : this() {
    this.lat = lat
    this.lng = lng
  }
}
