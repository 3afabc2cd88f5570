/*
 * Wraps three PostActionContent singletons (like, marker and Facebook buttons) in composable
 * lambdas once, during class initialization, so callers share the same instances. Each key equals
 * the numeric suffix of its field name. Reading any field first requires PostActionContent's
 * static instances to exist.
 */
package com.solnedex.jalvirix.modules.home.views.post.components;

public abstract class PostComponentLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda$264943849;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda$1673862733;
    public static final androidx.compose.runtime.internal.ComposableLambda lambda$582120461;

    static {
        PostActionContent likeButton = PostActionContent.likeButton;
        lambda$264943849 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(264943849, false, likeButton);
        PostActionContent markerButton = PostActionContent.markerButton;
        lambda$582120461 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(582120461, false, markerButton);
        PostActionContent facebookButton = PostActionContent.facebookButton;
        lambda$1673862733 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1673862733, false, facebookButton);
    }
}
