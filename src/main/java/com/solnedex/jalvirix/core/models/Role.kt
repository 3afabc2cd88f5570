/*
 * Holds a role's id, name and granted permission codes, with named constants for the codes the app
 * checks.
 */
package com.solnedex.jalvirix.core.models

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Role(
    val id: Int = 0,
    val name: String = "role",
    val permissions: List<Int> = emptyList()
) : Serializable {

    companion object {
        const val PERMISSION_NEWS_POST = 1
        const val PERMISSION_COMMUNITY_POST = 2
        const val PERMISSION_NOTICE_POST = 3
        const val PERMISSION_JOURNEY_TAKING = 7
        const val PERMISSION_TRANSPORT_DRIVING = 9
    }

    /**
     * Returns true if any one of the given codes is granted, not all of them; with no arguments it
     * returns false.
     */
    fun hasPermissions(vararg perms: Int): Boolean {
        perms.forEach { if (permissions.contains(it)) return true }
        return false
    }
}
