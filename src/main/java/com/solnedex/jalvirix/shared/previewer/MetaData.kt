/*
 * Serializable record in which title and description default to empty, and site, url and imageUrl
 * default to null.
 */
package com.solnedex.jalvirix.shared.previewer

import kotlinx.serialization.Serializable

@Serializable
data class MetaData(
  val title: String = "",
  val description: String = "",
  val site: Site? = null,
  val url: String? = null,
  val imageUrl: String? = null,
)
