/*
 * Serves as three different callbacks, chosen by kind, with first and second holding the captured
 * objects that each branch casts back. Kind 1 passes a Site to the function held in a
 * MutableState, but only when SetupViewModel reports search enabled. Kind 0 passes the captured
 * Subscription to HomeAdsState.onSubscriptionChanged. Any other kind handles a lifecycle event
 * and, on ON_RESUME, requests the post named by a /posts deep link in the activity's intent.
 */
package com.solnedex.jalvirix.modules.home

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import callbacks.PostFeedCallback
import com.solnedex.jalvirix.core.api.request.RequestBodies
import com.solnedex.jalvirix.core.models.Subscription
import com.solnedex.jalvirix.core.setup.SetupViewModel
import com.solnedex.jalvirix.findActivity
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.states.HomeAdsState
import com.solnedex.jalvirix.modules.home.views.post.states.PostFeedController

internal class HomeEffectLambda(
  @JvmField val kind: Int,
  @JvmField val first: Any,
  @JvmField val second: Any,
) : Function1<Any, Any> {
  /**
   * The argument's type depends on kind: it is a Site for 1 and a Lifecycle.Event for any kind
   * other than 0, while kind 0 ignores it.
   */
  override fun invoke(disposableValue: Any): Any {
    when (kind) {
      1 -> {
        val setupViewModel = first as SetupViewModel
        val setupState = second as MutableState<(Site) -> Unit>
        val site = disposableValue as Site
        if (setupViewModel.isSearchEnabled()) {
          setupState.value.invoke(site)
        }
        return Unit
      }
      0 -> {
        val adLoaderState = first as HomeAdsState
        adLoaderState.onSubscriptionChanged(second as Subscription)
        // Nothing to undo when the subscription changes again or the screen leaves.
        return object : DisposableEffectResult { override fun dispose() {} }
      }
      else -> {
        val context = first as Context
        val postFeedController = second as PostFeedController
        val event = disposableValue as Lifecycle.Event
        if (event == Lifecycle.Event.ON_RESUME) {
          // When no activity is found or the intent has no data, path is empty and nothing is
          // requested.
          val intent = context.findActivity()?.intent
          val uri = intent?.data
          val path = uri?.path.orEmpty()
          // Opens the post of a deep link once and clears the link from the intent.
          if (path.startsWith("/posts") && uri != null) {
            // For a path such as "/posts/15", lastPathSegment gives "15" as the postId.
            val postId = uri.lastPathSegment
            if (postId != null) {
              intent?.data = null
              val callback = PostFeedCallback(postFeedController, 2)
              RequestBodies.enqueueWithCallback(org.slf4j.helpers.f_2.m().post(postId), callback)
            }
          }
        }
        return Unit
      }
    }
  }
}
