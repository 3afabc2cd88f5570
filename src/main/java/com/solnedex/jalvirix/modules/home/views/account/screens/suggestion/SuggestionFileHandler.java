/*
 * Updates the suggestion form by writing a modified copy of the captured SuggestionData into the
 * state. Action 0 replaces the first copy field with a Boolean; any other action replaces the
 * media file.
 */
package com.solnedex.jalvirix.modules.home.views.account.screens.suggestion;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuggestionFileHandler implements Function1<Object, Unit> {
    public final int action;
    public final SuggestionData options;
    public final SuggestionState state;

    public SuggestionFileHandler(SuggestionState suggestionState, SuggestionData suggestionData, int i) {
        this.action = i;
        this.state = suggestionState;
        this.options = suggestionData;
    }

    @Override
    public Unit invoke(Object obj) {
        switch (this.action) {
            case 0:
                boolean e2e = ((Boolean) obj).booleanValue();
                // Copies start from the data captured at construction, not from the state's
                // current value.
                SuggestionData a = this.options.copy(e2e, this.options.getGuest(), this.options.getMediaFile());
                state.getSuggestionData().setValue(a);
                return Unit.INSTANCE;

            default:
                File file = (File) obj;
                // A null file leaves the state as it is, and no copy is written.
                if (file != null) {
                    SuggestionData a2 = this.options.copy(this.options.getAttaching(), this.options.getGuest(), file);
                    state.getSuggestionData().setValue(a2);
                }
                return Unit.INSTANCE;
        }
    }
}
