/*
 * Stores everything the post form screen takes as input, a user, a name string, form state, two
 * mutable flags and a dismiss callback. A later invoke with a composer can then call
 * PostFormScreen again with the same values.
 */
package com.solnedex.jalvirix.modules.home.views.post.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solnedex.jalvirix.core.models.User;
import com.solnedex.jalvirix.modules.home.views.post.states.PostFormState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls PostFormScreen again with the same captured user, form state, editing and
 * processing flags, and dismiss callback.
 */
public final class UserPostContent implements Function2 {
    public final User user;
    /**
     * Passed as the second argument of PostFormScreen, unchanged.
     */
    public final String name;
    public final PostFormState state;
    public final MutableState isEditing;
    public final MutableState isProcessing;
    public final Function0 onDismiss;

    public UserPostContent(User user, String name, PostFormState state, MutableState isEditing, MutableState isProcessing, Function0 onDismiss, int i) {
        this.user = user;
        this.name = name;
        this.state = state;
        this.isEditing = isEditing;
        this.isProcessing = isProcessing;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object param2) {
        Composer composer = (Composer) composerArg;
        // The changed value is built from the constant 1, not from param2, so every invoke passes
        // the same flags with the lowest bit set.
        PostFormScreenKt.PostFormScreen(user, name, state, isEditing, isProcessing, onDismiss, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
