package com.solnedex.jalvirix.modules.home.views.main.screens.explorer.components.map.ui;

public abstract class MapComposables {
   /**
    * Built once from the shared kind-0 instance with a fixed key. Call sites reuse it rather than
    * creating their own.
    */
   public static final androidx.compose.runtime.internal.a_2 placeholderLambda;

   static {
      IconLambdas iconLambda = IconLambdas.iconLambda;
      placeholderLambda = new androidx.compose.runtime.internal.a_2(-1484064398, iconLambda, false);
      IconLambdas fallbackLambda = IconLambdas.fallbackLambda;
      new androidx.compose.runtime.internal.a_2(-1693385845, fallbackLambda, false);
   }
}
