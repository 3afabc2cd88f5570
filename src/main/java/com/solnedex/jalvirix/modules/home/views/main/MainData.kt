/*
 * Holds the main view's display flags together with the selected journey and search progress.
 */
package com.solnedex.jalvirix.modules.home.views.main

import com.solnedex.jalvirix.core.models.Journey

data class MainData(
    val showPosts: Boolean,
    val selectedJourney: Journey? = null,
    val searchStatus: String? = null,
    val searchNumber: Int = 0,
    val transportTaken: Boolean = false
) {
    /**
     * Equality checks only showPosts, searchStatus and searchNumber, so two instances that differ
     * in selectedJourney or transportTaken compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is MainData)
            if (showPosts == other.showPosts && searchStatus == other.searchStatus && searchNumber == other.searchNumber)
                return true
        return false
    }

    /**
     * Hashes showPosts, searchStatus (0 when null), searchNumber and transportTaken with the
     * 31-multiplier scheme.
     */
    override fun hashCode(): Int {
        var result = 31 * showPosts.hashCode()
        result = 31 * result + (searchStatus?.hashCode() ?: 0)
        result = 31 * result + searchNumber.hashCode()
        result = 31 * result + transportTaken.hashCode()
        return result
    }
}
