/*
 * Restart lambda for the about screen's top bar title. It captures the index, title, id and change
 * flags, and each time Compose invokes it, it calls TopBarTitle again with them.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.about;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AboutItemContent implements Function2 {
   public final long id;
   public final int index;
   public final int changed;
   public final String title;

   public AboutItemContent(int index, int changed, long id, String title) {
      this.index = index;
      this.title = title;
      this.id = id;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Bit 0 added to the captured flags forces the title to recompose, and the runtime's
      // changedArg is unused.
      AboutComposablesKt.TopBarTitle(this.index, this.title, this.id, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
