/*
 * Holds click handlers for the map screen in one Function0 class and picks the behaviour by kind,
 * reading its four Object slots as different types per kind. Kind 0 swaps the sites of two
 * SelectedSiteHandler objects and then starts a route refresh in a coroutine. Any other kind gates
 * a favorite-adding callback behind a guest check. The slot types must match the kind, or the
 * casts in invoke throw ClassCastException.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.ui;

import com.solnedex.jalvirix.core.managers.auth.AuthState;
import com.solnedex.jalvirix.core.models.Address;
import com.solnedex.jalvirix.core.tools.dialog.states.RequestDialogState;
import com.solnedex.jalvirix.modules.home.managers.place.Site;
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.states.SelectedSiteHandler;
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.solnedex.jalvirix.modules.home.views.main.RefreshRoutesKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class MapEntryAction implements Function0 {
  public final int kind;
  /**
   * Slot meanings depend on kind. For 0 the slots are two handlers, a coroutine scope and a
   * MainState; otherwise they are AuthState, Address, a callback and RequestDialogState.
   */
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;

  public MapEntryAction(Object first, Object second, Object third, Object fourth, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }
  @Override
  public final Object invoke() {
    switch (kind) {
      case 0: {
        SelectedSiteHandler mapState = (SelectedSiteHandler) first;
        SelectedSiteHandler siteState = (SelectedSiteHandler) second;
        CoroutineScope scope = (CoroutineScope) third;
        MainState explorerState = (MainState) fourth;

        // Swap the sites held by the two handlers
        Site site = mapState.getSiteState().getSite();

        // The first site was read before this call overwrites it. With A in mapState and B in
        // siteState, the result is B and A; selecting without the saved copy would leave B in
        // both.
        mapState.select(siteState.getSiteState().getSite());
        siteState.select(site);

        // Started only after both selects have run, and invoke returns without waiting for the
        // refresh.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> RefreshRoutesKt.refreshRoutes(explorerState, (Continuation) c));

        return Unit.INSTANCE;
      }
      default: {
        AuthState authState = (AuthState) first;
        Address address = (Address) second;
        Function0 onAdd = (Function0) third;
        RequestDialogState dialogState = (RequestDialogState) fourth;
        // Guests get a sign-in request whose callback calls authState.onLogin(), and onAdd is not
        // run for them.
        if (authState.getUser().getValue().isGuest())
          dialogState.showRequest("Regístrese o inicie sesión para guardar sus lugares favoritos.", null, "Sí", c -> { authState.onLogin(); return Unit.INSTANCE; });
        else {
          // For a signed-in user, onAdd runs only when no address is attached; with an address the
          // click does nothing.
          if (address == null)
            onAdd.invoke();
          else
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
      }
    }
  }
}
