package com.solnedex.jalvirix.modules.home.views.account.screens.suggestion;

import androidx.compose.runtime.MutableState;

import app.form.FormState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TemplateSelectedHandler implements Function1 {
    public final MutableState state;

    public TemplateSelectedHandler(MutableState state) {
        this.state = state;
    }

    @Override
    public Object invoke(Object obj) {
        // This replaces the whole "message" input rather than appending, so text already typed is
        // lost; hint "X" gives "Hola JalviRix, les cuento que X".
        int index = ((Number) obj).intValue();
        MutableState mutableState = state;
        mutableState.setValue(((FormState) mutableState.getValue()).withInput("message", "Hola JalviRix, les cuento que " + SuggestionComponentsKt.getCategoryHints().get(index)));
        return Unit.INSTANCE;
    }
}
