/*
 * Packs one of three post-card actions into a no-argument callback. The int kind picks stepping
 * backward through files, stepping forward, or a post-card footer task. The two Object fields
 * carry whatever that kind needs.
 */
package com.solnedex.jalvirix.modules.home.views.post.components;

import com.solnedex.jalvirix.core.models.File;
import com.solnedex.jalvirix.core.models.Post;
import com.solnedex.jalvirix.modules.home.views.post.states.PostDetailState;

import files.FileCollection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.C;
import kotlinx.coroutines.CoroutineScope;

public final class PostCardAction implements Function0 {

    public final int kind;
    public final Object scope;
    public final Object data;
    public final PostDetailState state;

    /**
     * Kind 0 steps with -1 and kind 1 with +1. This constructor stores the file in scope and the
     * collection in data.
     */
    public PostCardAction(File file, FileCollection files, PostDetailState state, int i) {
        this.kind = i;
        this.scope = file;
        this.data = files;
        this.state = state;
    }

    /**
     * Fixes kind at 2 so that invoke takes the default branch. There scope is read as a
     * CoroutineScope and data as a Post.
     */
    public PostCardAction(CoroutineScope coroutineScope, PostDetailState state, Post post) {
        this.kind = 2;
        this.scope = coroutineScope;
        this.state = state;
        this.data = post;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                PostDetailKt.selectFileAt((File) scope, (FileCollection) data, state, -1);
                return Unit.INSTANCE;
            case 1:
                PostDetailKt.selectFileAt((File) scope, (FileCollection) data, state, 1);
                return Unit.INSTANCE;
            default:
                CoroutineScope scope = (CoroutineScope) this.scope;
                Post data = (Post) this.data;
                C.t(scope, null, null, new PostCardKt$PostCardFooter$1$1$4$1$1(state, data, null), 3);
                return Unit.INSTANCE;
        }
    }
}
