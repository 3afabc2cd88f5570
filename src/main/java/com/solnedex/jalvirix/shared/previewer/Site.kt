/*
 * Serializable open site that extends Coord with title, detail, an optional placeId and a self
 * flag; both secondary constructors run the primary one, then assign lat and lng.
 */
package com.solnedex.jalvirix.shared.previewer

import com.solnedex.jalvirix.shared.models.Coord

import kotlinx.serialization.Serializable

@Serializable
open class Site(
  open var title: String = "",
  open var detail: String = "",
  open var placeId: String? = null,
  open var isMySelf: Boolean = false,
) : Coord() {
  /**
   * The other fields keep their defaults: empty text, null placeId, isMySelf false.
   */
  constructor(lat: Double, lng: Double) : this() {
    this.lat = lat
    this.lng = lng
  }

  /**
   * Every field given, as SiteSerializer rebuilds a decoded site.
   */
  constructor(lat: Double, lng: Double, title: String, detail: String, placeId: String?, isMySelf: Boolean) :
    this(title, detail, placeId, isMySelf) {
    this.lat = lat
    this.lng = lng
  }
}
