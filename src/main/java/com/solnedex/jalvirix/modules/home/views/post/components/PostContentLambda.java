/*
 * Packs a post, its detail state, a click callback and a changed-flag value. A later invoke with a
 * composer calls PostCard or PostDetailContent again with exactly these values.
 */
package com.solnedex.jalvirix.modules.home.views.post.components;

import androidx.compose.runtime.Composer;

import com.solnedex.jalvirix.core.models.Post;
import com.solnedex.jalvirix.modules.home.views.post.states.PostDetailState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls one of two composables again with the captured arguments. Kind 0 calls PostCard;
 * any other kind calls PostDetailContent.
 */
public final class PostContentLambda implements Function2 {

    public final int kind;
    public final Post post;
    public final PostDetailState state;
    public final Function0 onClick;
    /**
     * Changed-flag bits from the original call, reused on every invoke.
     */
    public final int flags;

    public PostContentLambda(Post post, PostDetailState state, Function0 onClick, int flags, int kind) {
        this.kind = kind;
        this.post = post;
        this.state = state;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object param2) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                // flags | 1 always has its lowest bit set. For flags 4, the value handed to
                // updateChangedFlags is 5, and param2 plays no part in it.
                PostComponents.PostCard(post, state, onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                PostDetailSection.PostDetailContent(post, state, onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
