/*
 * Compose restart lambda for the account view. It captures every argument AccountView needs plus
 * the caller's change flags, and each invoke composes AccountView again with those same arguments
 * and the composer the runtime supplies. The runtime's own changedArg is ignored in favour of the
 * captured flags, so a restart never sees new inputs. Any change to AccountView's parameter list
 * must be mirrored in the fields, the constructor and the call in invoke.
 */
package com.solnedex.jalvirix.modules.home.views.account;

import androidx.compose.runtime.Composer;

import com.solnedex.jalvirix.core.controllers.UserController;
import com.solnedex.jalvirix.core.managers.auth.AuthState;
import com.solnedex.jalvirix.modules.home.components.navigation.NavController;
import com.solnedex.jalvirix.modules.home.managers.category.CategoryState;
import com.solnedex.jalvirix.modules.home.states.JourneyState;
import com.solnedex.jalvirix.modules.home.viewmodel.NotificationViewModel;
import com.solnedex.jalvirix.modules.home.views.account.screens.setting.SettingState;
import com.solnedex.jalvirix.modules.home.views.main.screens.explorer.states.MainState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.journey.state.StateHolderViewModel;

public final class AccountScreenContent implements Function2 {
   public final AuthState authManager;
   public final CategoryState categoryManager;
   public final MainState explorerState;
   public final JourneyState homeState;
   public final NavController navigation;
   public final SettingState settingsState;
   public final StateHolderViewModel theme;
   public final NotificationViewModel viewModel;
   public final UserController controller;
   /**
    * Change bitmask from the first AccountView call, reused unchanged on every restart.
    */
   public final int changed;

   public AccountScreenContent(MainState explorerState, JourneyState homeState, NavController navigation, AuthState authManager, CategoryState categoryManager, StateHolderViewModel theme, NotificationViewModel viewModel, SettingState settingsState, UserController controller, int changed) {
      this.explorerState = explorerState;
      this.homeState = homeState;
      this.navigation = navigation;
      this.authManager = authManager;
      this.categoryManager = categoryManager;
      this.theme = theme;
      this.viewModel = viewModel;
      this.settingsState = settingsState;
      this.controller = controller;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // OR-ing in bit 0 marks this as a forced recomposition, and updateChangedFlags adjusts the
      // captured per-argument bits before they are passed on.
      AccountViewKt.AccountView(this.explorerState, this.homeState, this.navigation, this.authManager, this.categoryManager, this.theme, this.viewModel, this.settingsState, this.controller, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
