package com.solnedex.jalvirix.modules.home.views.main.screens.journey.ui;

/**
 * Builds three Compose lambda objects once, at class initialization, wrapping the three shared
 * JourneyPlaceholders instances under fixed keys with tracking off. showPermissionPrompt passes
 * them as the three content slots of PermissionsRequired, where each only runs the skip check and
 * emits nothing.
 */
public abstract class JourneyComposables {
   public static final androidx.compose.runtime.internal.ComposableLambda firstComposable;
   public static final androidx.compose.runtime.internal.ComposableLambda secondComposable;
   public static final androidx.compose.runtime.internal.ComposableLambda thirdComposable;

   static {
      JourneyPlaceholders firstLambda = JourneyPlaceholders.firstLambda;
      firstComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2136690242, false, firstLambda);
      JourneyPlaceholders secondLambda = JourneyPlaceholders.secondLambda;
      secondComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-425411875, false, secondLambda);
      JourneyPlaceholders thirdLambda = JourneyPlaceholders.thirdLambda;
      thirdComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1285866492, false, thirdLambda);
   }
}
