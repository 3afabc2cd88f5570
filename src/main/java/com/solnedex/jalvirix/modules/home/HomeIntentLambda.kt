/*
 * Serves as two different callbacks, chosen by kind, which each constructor sets together with the
 * fields first to fourth. Kind 0 handles a lifecycle event: on ON_RESUME it reads the activity's
 * intent and routes it. A shared map link goes to searchLinkPreview, other shared text goes to the
 * publisher when the user can publish, and a /go view link goes to openSlug for non-guest users.
 * Kind 1 handles a selected Site: with search enabled it calls the stored callback, flips
 * mainState.selectionToggle and launches TransportSubmit. In every case it stores the site in
 * authViewModel.currentSite.
 */
package com.solnedex.jalvirix.modules.home

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import apistatus.ApiViewModel
import com.solnedex.jalvirix.core.managers.auth.AuthViewModel
import com.solnedex.jalvirix.core.models.User
import com.solnedex.jalvirix.core.setup.SetupViewModel
import com.solnedex.jalvirix.findActivity
import com.solnedex.jalvirix.modules.home.controller.TransportReportController
import com.solnedex.jalvirix.modules.home.managers.place.Site
import com.solnedex.jalvirix.modules.home.states.JourneyState
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HomeIntentLambda : Function1<Any, Any> {
  /**
   * This is 0 from the first constructor and 1 from the second. invoke casts first to fourth
   * according to this value, so each field holds a different type in the two cases.
   */
  @JvmField val kind: Int
  @JvmField val first: Any
  @JvmField val scope: CoroutineScope
  @JvmField val second: Any
  @JvmField val third: Any
  @JvmField val mainState: MainState
  @JvmField val fourth: Any

  constructor(
    context: Context,
    scope: CoroutineScope,
    user: User,
    apiViewModel: ApiViewModel,
    mainState: MainState,
    homeState: JourneyState,
  ) {
    kind = 0
    first = context
    this.scope = scope
    second = user
    third = apiViewModel
    this.mainState = mainState
    fourth = homeState
  }

  override fun invoke(lifecycleEvent: Any): Any {
    when (kind) {
      0 -> {
        val context = first as Context
        val user = second as User
        val apiViewModel = third as ApiViewModel
        val homeState = fourth as JourneyState
        val event = lifecycleEvent as Lifecycle.Event
        if (event == Lifecycle.Event.ON_RESUME) {
          val intent = context.findActivity()?.intent
          if (intent != null) {
            val action = intent.action
            val type = intent.type
            val uri = intent.data
            if (Intent.ACTION_SEND == action && type != null) {
              val text = intent.getStringExtra(Intent.EXTRA_TEXT)
              // For text "see http x", httpIndex is 4 and link becomes "http x"; null text, or
              // text without "http", gives null.
              val httpIndex = text?.indexOf("http") ?: -1
              val link = if (text != null && httpIndex != -1) {
                text.substring(httpIndex)
              } else {
                null
              }
              // Shared map links are resolved here; any other shared text goes to publishing.
              if (link != null && (link.contains("goo.gl/maps") || link.contains("maps.app.goo.gl"))) {
                // The text extra is removed before the preview is launched, so this intent no
                // longer holds the link on later resumes.
                intent.removeExtra(Intent.EXTRA_TEXT)
                scope.launch { searchLinkPreview(link, scope, mainState) }
              } else {
                // The extra is replaced with the cut link, or with null when none was found,
                // before the whole intent is handed to publish.
                intent.putExtra(Intent.EXTRA_TEXT, link)
                if (user.canPublish()) {
                  apiViewModel.publisher.publish(intent)
                }
              }
            } else if (Intent.ACTION_VIEW == action) {
              val journeyId = uri?.lastPathSegment
              val path = uri?.path.orEmpty()
              // A path like "/go/ab12" yields journeyId "ab12"; guests and other paths leave the
              // intent untouched.
              if (journeyId != null && !user.isGuest && path.startsWith("/go")) {
                intent.data = null
                scope.launch { openSlug(homeState, mainState, journeyId) }
              }
            }
          }
        }
        return Unit
      }
      else -> {
        val setupViewModel = first as SetupViewModel
        val authViewModel = second as AuthViewModel
        val onSiteSelected = third as MutableState<(Site) -> Unit>
        val controller = fourth as TransportReportController
        val selectedSite = lifecycleEvent as Site
        if (setupViewModel.isSearchEnabled()) {
          onSiteSelected.value.invoke(selectedSite)
          // Flips between 0 and 1: 0 becomes 1, and any other value becomes 0.
          val toggled = if (mainState.selectionToggle.intValue == 0) 1 else 0
          mainState.selectionToggle.intValue = toggled
          scope.launch { TransportSubmit(controller, selectedSite) }
        }
        // This runs whether or not search is enabled.
        authViewModel.currentSite.value = selectedSite
        return Unit
      }
    }
  }

  constructor(
    setupViewModel: SetupViewModel,
    mainState: MainState,
    scope: CoroutineScope,
    authViewModel: AuthViewModel,
    onSiteSelected: MutableState<*>,
    controller: TransportReportController,
  ) {
    kind = 1
    first = setupViewModel
    this.mainState = mainState
    this.scope = scope
    second = authViewModel
    third = onSiteSelected
    fourth = controller
  }
}
