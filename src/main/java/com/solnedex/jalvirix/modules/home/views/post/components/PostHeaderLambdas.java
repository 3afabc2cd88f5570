package com.solnedex.jalvirix.modules.home.views.post.components;

public abstract class PostHeaderLambdas {
    /**
     * The one shared wrapper around PostActionContent.publishButton, created once when the class
     * loads.
     */
    public static final androidx.compose.runtime.internal.a_2 publishButtonLambda;

    static {
        PostActionContent publishButton = PostActionContent.publishButton;
        publishButtonLambda = new androidx.compose.runtime.internal.a_2(-1812294475, publishButton, false);
    }
}
