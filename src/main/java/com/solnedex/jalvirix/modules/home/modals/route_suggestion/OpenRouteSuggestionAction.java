package com.solnedex.jalvirix.modules.home.modals.route_suggestion;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

/**
 * Click action of the route suggestion modal: launches the modal's coroutine in the given scope
 * with the suggestion state and the visibility state.
 */
public final class OpenRouteSuggestionAction implements Function0 {

    public final MutableState visibleState;
    public final RouteSuggestionState suggestionState;
    public final CoroutineScope scope;

    /**
     * @param visibleState state handed to the launched coroutine
     * @param suggestionState the modal's observable state
     * @param scope coroutine scope the action is launched in
     */
    public OpenRouteSuggestionAction(
            MutableState visibleState,
            RouteSuggestionState suggestionState,
            CoroutineScope scope) {
        this.visibleState = visibleState;
        this.suggestionState = suggestionState;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        RouteSuggestionState suggestionState = this.suggestionState;
        MutableState visibleState = this.visibleState;
        // The block takes suggestionState before visibleState, the reverse of the constructor
        // order, and both are MutableState-like values, so a swap here would still compile.
        BuildersKt.launch(
                this.scope,
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (s, c) -> RouteSuggestionSendKt.sendRouteSuggestion(
                        suggestionState, visibleState, (Continuation) c));
        // Every call returns Unit regardless of the block, and nothing here checks whether an
        // earlier block from a previous click is still running.
        return Unit.INSTANCE;
    }
}
