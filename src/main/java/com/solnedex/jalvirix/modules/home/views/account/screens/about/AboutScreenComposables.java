/*
 * Holds four composable lambda instances for the about screen. The static initializer creates each
 * one once from an AboutSectionLambdas body, and every composition that reads a field shares the
 * same instance.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.about;

public abstract class AboutScreenComposables {
   public static final androidx.compose.runtime.internal.ComposableLambda appBarContent;
   public static final androidx.compose.runtime.internal.ComposableLambda contentLambda;
   public static final androidx.compose.runtime.internal.ComposableLambda footerContent;
   public static final androidx.compose.runtime.internal.ComposableLambda dialogContent;

   static {
      // The first argument is the constant key each instance carries; keeping these values fixed
      // keeps the identity of each lambda stable.
      appBarContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(638061292, false, AboutSectionLambdas.LogoSection);
      contentLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1388414699, false, AboutSectionLambdas.UpdateButton);
      footerContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1433710643, false, AboutSectionLambdas.InfoButton);
      dialogContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1026827894, false, AboutSectionLambdas.LauncherButton);
   }
}
