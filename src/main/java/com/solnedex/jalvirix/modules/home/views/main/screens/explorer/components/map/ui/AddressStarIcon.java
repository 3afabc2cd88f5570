/*
 * Draws a 20-unit icon for one address as a composable body. Both the drawable and the tint come
 * from the address's AddressIconState, with fixed resources used when the address or its icon is
 * null.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.android.libraries.places.R;
import com.solnedex.jalvirix.core.models.Address;

import icons.AddressIconState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.ColorResources_androidKt;

public final class AddressStarIcon implements Function2 {
   /**
    * May be null; both lookups in invoke handle that case.
    */
   public final Address address;

   public AddressStarIcon(Address address) {
      this.address = address;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // The body is skipped only when the low two bits of the change flags equal 2 and the
      // composer is skipping: flags 2 skip, and flags 3 redraw.
      if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         Address address = this.address;
         AddressIconState icon;
         int iconRes;
         // A null address and a null getIcon() both lead to the fixed drawable id, so
         // painterResource always gets an id.
         if (address != null && (icon = address.getIcon()) != null) {
            iconRes = icon.iconRes;
         } else {
            iconRes = 2131165631;
         }
         androidx.compose.ui.graphics.painter.Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(iconRes, composer, 0);
         Modifier modifier = app.compose.ComposeJava.size(Modifier.Companion, 20);
         AddressIconState tintIcon;
         int colorRes;
         // Uses the same null checks as the drawable: with no icon state the tint is
         // quantum_black_100, so the fallback drawable and the fallback color always go together.
         if (address != null && (tintIcon = address.getIcon()) != null) {
            colorRes = tintIcon.tint;
         } else {
            colorRes = R.color.quantum_black_100;
         }
         app.compose.ComposeJava.icon(
               painter,
               "Star",
               modifier,
               ColorResources_androidKt.colorResource(colorRes, composer, 0),
               composer,
               0
            );
      }
      return Unit.INSTANCE;
   }
}
