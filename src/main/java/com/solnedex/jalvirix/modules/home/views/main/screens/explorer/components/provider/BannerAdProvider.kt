/*
 * Declares how a banner ad source adds an entry to a list, builds its View and loads an ad.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.provider

import android.content.Context
import android.view.View

interface BannerAdProvider {
    fun addToList(listScope: (Any?) -> Unit)
    fun createView(context: Context): View
    fun loadAd(): Unit?
}
