package com.solnedex.jalvirix.modules.home.views.account.screens.about;

public abstract class AboutScreenComposables {
   public static final androidx.compose.runtime.internal.a_2 appBarContent;
   public static final androidx.compose.runtime.internal.a_2 contentLambda;
   public static final androidx.compose.runtime.internal.a_2 footerContent;
   public static final androidx.compose.runtime.internal.a_2 dialogContent;

   static {
      appBarContent = new androidx.compose.runtime.internal.a_2(638061292, AboutSectionLambdas.logoSection, false);
      contentLambda = new androidx.compose.runtime.internal.a_2(1388414699, AboutSectionLambdas.updateButton, false);
      footerContent = new androidx.compose.runtime.internal.a_2(-1433710643, AboutSectionLambdas.infoButton, false);
      dialogContent = new androidx.compose.runtime.internal.a_2(1026827894, AboutSectionLambdas.launcherButton, false);
   }
}
