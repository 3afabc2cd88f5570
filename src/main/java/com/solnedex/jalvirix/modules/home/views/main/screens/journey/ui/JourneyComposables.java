package com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui;

/**
 * Three wrappers with fixed keys. showPermissionPrompt passes them in this order, so reordering
 * them changes which slot each one fills.
 */
public abstract class JourneyComposables {
   public static final androidx.compose.runtime.internal.a_2 firstComposable;
   public static final androidx.compose.runtime.internal.a_2 secondComposable;
   public static final androidx.compose.runtime.internal.a_2 thirdComposable;

   static {
      JourneyPlaceholders firstLambda = JourneyPlaceholders.firstLambda;
      firstComposable = new androidx.compose.runtime.internal.a_2(-2136690242, firstLambda, false);
      JourneyPlaceholders secondLambda = JourneyPlaceholders.secondLambda;
      secondComposable = new androidx.compose.runtime.internal.a_2(-425411875, secondLambda, false);
      JourneyPlaceholders thirdLambda = JourneyPlaceholders.thirdLambda;
      thirdComposable = new androidx.compose.runtime.internal.a_2(1285866492, thirdLambda, false);
   }
}
