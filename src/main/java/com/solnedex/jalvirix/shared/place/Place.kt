/*
 * Serializable location record; every property has a default, so decoding can omit any field.
 */
package com.solnedex.jalvirix.shared.place

import kotlinx.serialization.Serializable

@Serializable
data class Place(
  val id: Int = 0,
  val title: String = "",
  val detail: String = "",
  val lat: Double = 0.0,
  val lng: Double = 0.0,
)
