/*
 * Turns the shared IconLambdas instances into Compose lambda objects once, when the class is first
 * initialized. placeholderLambda holds the kind 0 icon body under a fixed key, with tracking off.
 */
package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.ui;

public abstract class MapComposables {
   public static final androidx.compose.runtime.internal.ComposableLambda placeholderLambda;

   static {
      IconLambdas iconLambda = IconLambdas.iconLambda;
      placeholderLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1484064398, false, iconLambda);
      IconLambdas fallbackLambda = IconLambdas.fallbackLambda;
      androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1693385845, false, fallbackLambda);
   }
}
