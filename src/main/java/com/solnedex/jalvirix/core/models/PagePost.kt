/*
 * Holds one page of post results with paging numbers; getNextPage adds one to currentPage, and
 * hasNextPage is true whenever currentPage differs from lastPage.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PagePost(
    @Json(name = "current_page")
    val currentPage: Int = 0,
    @Json(name = "last_page")
    val lastPage: Int = 0,
    val total: Int = 0,
    @Json(name = "data")
    val posts: MutableList<Post> = mutableListOf()
) {
    fun getNextPage() = currentPage + 1
    fun hasFirstPage() = currentPage == 1
    fun hasNextPage() = currentPage != lastPage

}
