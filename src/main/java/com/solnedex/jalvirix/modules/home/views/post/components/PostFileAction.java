/*
 * Turns one of two file-related clicks into a no-argument callback, and the meaning of target and
 * payload depends on kind. Kind 0 opens a URL through a view intent, and any other kind marks a
 * file as selected in the post detail state.
 */
package com.solnedex.jalvirix.modules.home.views.post.components;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.solnedex.jalvirix.core.models.File;
import com.solnedex.jalvirix.modules.home.views.post.states.PostDetailState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostFileAction implements Function0 {

    public final int kind;
    public final Object target;
    public final Object payload;

    public PostFileAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // For kind 0, target must be the URL string and payload a Context. If no app
                // handles the view intent, startActivity throws ActivityNotFoundException to the
                // caller.
                String url = (String) target;
                Context context = (Context) payload;
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return Unit.INSTANCE;
            default:
                // For other kinds, target must be the PostDetailState and payload the File to
                // select.
                PostDetailState state = (PostDetailState) target;
                File file = (File) payload;
                state.getSelectedFile().setValue(file);
                return Unit.INSTANCE;
        }
    }
}
