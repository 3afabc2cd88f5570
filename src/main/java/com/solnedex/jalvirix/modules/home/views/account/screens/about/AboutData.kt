/*
 * An immutable holder for the version label, two page names and the admin email read by the about
 * screen.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.about

data class AboutData(
    val newVersion: String,
    val fbPage: String,
    val igPage: String,
    val adminEmail: String
)
