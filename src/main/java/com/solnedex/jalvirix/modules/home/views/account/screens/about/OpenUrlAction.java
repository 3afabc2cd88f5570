/*
 * Click callback that opens a page URL from AboutData by starting an ACTION_VIEW activity from the
 * host's context. Kind 0 uses getFbPage and any other kind uses getIgPage. The two branches differ
 * only in which getter supplies the URL.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.about;

import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenUrlAction implements Function0<Unit> {
   public final int kind;
   public final AboutScreenState host;
   public final AboutData aboutData;

   public OpenUrlAction(AboutScreenState host, AboutData aboutData, int kind) {
      this.kind = kind;
      this.host = host;
      this.aboutData = aboutData;
   }

   @Override
   public final Unit invoke() {
      Intent browserIntent;
      switch (this.kind) {
         case 0:
            // A VIEW intent carrying the page URI lets the system choose an app that can display
            // it.
            browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(this.aboutData.getFbPage()));
            browserIntent.addFlags(268435456);
            this.host.getContext().startActivity(browserIntent);
            return Unit.INSTANCE;
         default:
            browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(this.aboutData.getIgPage()));
            browserIntent.addFlags(268435456);
            this.host.getContext().startActivity(browserIntent);
            return Unit.INSTANCE;
      }
   }
}
