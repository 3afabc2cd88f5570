package com.solnedex.jalvirix.modules.home.views.post.components;

/**
 * Holds shared wrappers around PostActionContent instances, each created once when the class loads
 * and reused afterwards. Each integer key matches its field name.
 */
public abstract class PostComponentLambdas {
    public static final androidx.compose.runtime.internal.a_2 lambda$264943849;
    public static final androidx.compose.runtime.internal.a_2 lambda$1673862733;
    public static final androidx.compose.runtime.internal.a_2 lambda$582120461;

    static {
        PostActionContent likeButton = PostActionContent.likeButton;
        lambda$264943849 = new androidx.compose.runtime.internal.a_2(264943849, likeButton, false);
        PostActionContent markerButton = PostActionContent.markerButton;
        lambda$582120461 = new androidx.compose.runtime.internal.a_2(582120461, markerButton, false);
        PostActionContent facebookButton = PostActionContent.facebookButton;
        lambda$1673862733 = new androidx.compose.runtime.internal.a_2(1673862733, facebookButton, false);
    }
}
