/*
 * Composable lambda that renders one section of the about screen for an AboutScreenState. Kind 0
 * composes VersionContent, kind 1 composes AboutContent, and any other value composes
 * CommunityContent.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.about;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AboutScreenRenderer implements Function2 {
   // selects which section is composed
   public final int kind;
   public final AboutScreenState host;

   /**
    * The changed argument is not stored; instead every branch passes updateChangedFlags(1), which
    * forces the section to recompose.
    */
   public AboutScreenRenderer(AboutScreenState host, int changed, int kind) {
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer st = (Composer)composerArg;
      int status;
      switch (this.kind) {
         case 0:
            status = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
            AboutComposablesKt.VersionContent(this.host, st, status);
            break;
         case 1:
            status = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
            AboutComposablesKt.AboutContent(this.host, st, status);
            break;
         // Any kind other than 0 or 1, negative values included, falls through to the community
         // section.
         default:
            status = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
            AboutComposablesKt.CommunityContent(this.host, st, status);
      }

      return Unit.INSTANCE;
   }
}
