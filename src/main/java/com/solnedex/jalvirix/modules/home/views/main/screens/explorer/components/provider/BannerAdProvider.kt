package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.provider

import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.l_2

/**
 * A banner that can be added to a list scope or built as a View. loadAd may return null.
 */
interface BannerAdProvider {
    fun addToList(listScope: l_2)
    fun createView(context: Context): View
    fun loadAd(): Unit?
}
