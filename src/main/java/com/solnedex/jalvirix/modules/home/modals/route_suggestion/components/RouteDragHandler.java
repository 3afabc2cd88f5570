/*
 * Adapts the route editor's drag logic to Compose pointer input. Each invoke reads the route state
 * and the two drag states into locals, then runs RouteDraggerKt.dragRoute inside
 * awaitPointerEventScope. It passes the suspension marker through unchanged.
 */
package com.solnedex.jalvirix.modules.home.modals.route_suggestion.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import com.solnedex.jalvirix.modules.home.modals.route_suggestion.RouteSuggestionState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * The pointer input handler of {@code RouteMapEditor}: runs the editor's drag block on the pointer
 * input scope with the route state and the two drag states.
 */
public final class RouteDragHandler implements PointerInputEventHandler {

    public final RouteSuggestionState routeState;
    public final MutableState isDragging;
    public final MutableState dragOffset;

    public RouteDragHandler(RouteSuggestionState routeState, MutableState isDragging, MutableState dragOffset) {
        this.routeState = routeState;
        this.isDragging = isDragging;
        this.dragOffset = dragOffset;
    }

    /**
     * Uses locals rather than fields inside the lambda, so the block captures the three values and
     * not this handler.
     */
    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        MutableState offset = dragOffset;
        RouteSuggestionState state = routeState;
        MutableState dragging = isDragging;
        Object result = pointerInputScope.awaitPointerEventScope(
                (scope, c) -> RouteDraggerKt.dragRoute(scope, state, dragging, offset, (Continuation) c), continuation);
        // If the pointer scope suspends, the COROUTINE_SUSPENDED marker must be returned as is so
        // the caller resumes later. Any completed result is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
