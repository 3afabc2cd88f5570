/*
 * Models a JSON status payload with empty-string defaults and checks app versions against its
 * major version.
 */
package com.solnedex.jalvirix.core.models.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiStatus(
    val lastVersion: String = "",
    val fbPage: String = "",
    val igPage: String = "",
    val adminEmail: String = ""
)
{
    /**
     * Only the text before the first dot counts, so "3.1" against "2.9" gives 2 >= 3, false; a
     * non-numeric lastVersion becomes 0.
     */
    fun support(currentVersion: String): Boolean {
        val lastVersionApp = lastVersion.split(".")[0].toIntOrNull() ?: 0
        val currentVersionApp = currentVersion.split(".")[0].toInt()
        return currentVersionApp >= lastVersionApp
    }
}
