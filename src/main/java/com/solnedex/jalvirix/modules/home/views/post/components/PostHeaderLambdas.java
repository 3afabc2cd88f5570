/*
 * Creates a single shared composable lambda around the PostActionContent publish button, once at
 * class initialization and under a fixed key.
 */
package com.solnedex.jalvirix.modules.home.views.post.components;

public abstract class PostHeaderLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda publishButtonLambda;

    static {
        PostActionContent publishButton = PostActionContent.publishButton;
        publishButtonLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1812294475, false, publishButton);
    }
}
