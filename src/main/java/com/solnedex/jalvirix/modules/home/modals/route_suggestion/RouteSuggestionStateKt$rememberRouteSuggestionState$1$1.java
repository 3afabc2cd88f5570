package com.solnedex.jalvirix.modules.home.modals.route_suggestion;

import app.toast.ToastHelper;

import com.solnedex.jalvirix.core.models.Suggestion;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * What the route suggestion modal does with a built suggestion: submitSuggestion sends it through
 * the modal's view model and thanks the user with a toast.
 */
final class RouteSuggestionStateKt$rememberRouteSuggestionState$1$1 implements Function2<Suggestion, Continuation<? super kotlin.Unit>, Object> {
    private final RouteSuggestionViewModel viewModel;
    private final ToastHelper toastHelper;

    RouteSuggestionStateKt$rememberRouteSuggestionState$1$1(RouteSuggestionViewModel viewModel, ToastHelper toastHelper, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.toastHelper = toastHelper;
    }

    @Override
    public Object invoke(Suggestion suggestion, Continuation<? super kotlin.Unit> continuation) {
        return SubmitSuggestionKt.submitSuggestion(suggestion, viewModel, toastHelper, continuation);
    }
}
