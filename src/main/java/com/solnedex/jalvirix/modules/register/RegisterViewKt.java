/*
 * Builds the registration screen as a Compose function inside a restart group. It reads the
 * current RegisterData from the state object and keeps several values in remembered slots: an int
 * key with its setter, the form field values, the scroll position, a coroutine scope and a back
 * callback. While busy it shows a processing dialog, and it hands all of these to
 * RegisterFieldsColumn inside a scrolling, centered column. When the group ends with a scope, a
 * re-run of RegisterScreen with the same arguments is registered for recomposition.
 */
package com.solnedex.jalvirix.modules.register;

import app.form.FieldType;
import app.form.FormField;
import app.form.FormState;
import app.ui.compose.CallbackAction;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.solnedex.jalvirix.AppComposablesKt;
import com.solnedex.jalvirix.core.tools.dialog.ui.DialogComposablesKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public abstract class RegisterViewKt {
    /**
     * registerState must hold a RegisterData in its form state. function0 feeds both the
     * back-press action and RegisterFieldsColumn. i carries the caller's changed flags.
     */
    public static final void RegisterScreen(final RegisterState registerState, final Function0 function0, Composer composer, final int i) {
        int dirty;
        Composer composerImpl = composer.startRestartGroup(1095960723);
        // Two bits per parameter. registerState adds 4 if changedInstance reports a change, else 2.
        // function0 adds 32 or 16 in the same way. Both unchanged with i = 0 gives 2 | 16 = 18.
        dirty = (composerImpl.changedInstance(registerState) ? 4 : 2) | i | (composerImpl.changedInstance(function0) ? 32 : 16);
        // Mask 19 covers bits 1, 2 and 16. The body is skipped only when bits 2 and 16 are set,
        // bit 1 is clear, and getSkipping() returns true.
        if ((dirty & 19) != 18 || !composerImpl.getSkipping()) {
            composerImpl.startDefaults();
            // If bit 1 of i is set and getDefaultsInvalid() returns false, skipToGroupEnd() runs
            // before the body continues.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            // The value is read fresh on every non-skipped pass rather than remembered, so the
            // dialog below follows the latest RegisterData.
            RegisterData data = (RegisterData) registerState.getFormState().getValue();
            composerImpl.startReplaceGroup(2055772594);
            // Remembered slots follow one pattern: read rememberedValue(), and only when it equals
            // Composer.Companion.getEmpty() build the value and store it with updateRememberedValue(). Later passes reuse the stored value.
            Object intStateHolder = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (intStateHolder == empty) {
                intStateHolder = SnapshotIntStateKt.mutableIntStateOf(0);
                composerImpl.updateRememberedValue(intStateHolder);
            }
            // stateKey is the value as of this pass, so a write made later through
            // onStateKeyChange only shows up on the next pass.
            int stateKey = ((MutableIntState) intStateHolder).component1().intValue();
            Function1 onStateKeyChange = ((MutableIntState) intStateHolder).component2();
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(2055774336);
            Object formHolder = composerImpl.rememberedValue();
            if (formHolder == empty) {
                // Initial values of the registration form fields
                formHolder = SnapshotStateKt.mutableStateOf(new FormState(MapsKt.mapOf(new Pair("name", new FormField("", FieldType.TEXT)), new Pair("email", new FormField("", FieldType.EMAIL)), new Pair("password", new FormField("", FieldType.TEXT)), new Pair("password_confirmation", new FormField("", FieldType.TEXT)), new Pair("birthday", new FormField("2000-07-28", FieldType.TEXT)))), SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(formHolder);
            }
            // The same MutableState object survives recompositions, so values written into it are
            // kept between passes.
            final MutableState formFieldsState = (MutableState) formHolder;
            composerImpl.endReplaceGroup();
            // The scroll state starts at offset 0 and keeps its position across recompositions.
            ScrollState scrollState = ScrollKt.rememberScrollState(0, composerImpl, 0, 1);
            // This slot sits outside any replace group and the scope is built only once, so every
            // submit launched from this screen uses the same coroutine scope while the screen
            // stays in composition.
            Object scopeHolder = composerImpl.rememberedValue();
            if (scopeHolder == empty) {
                scopeHolder = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(scopeHolder);
            }
            final CoroutineScope coroutineScope = (CoroutineScope) scopeHolder;
            composerImpl.startReplaceGroup(2055779613);
            // This is true only when function0's two bits read 32, meaning changedInstance saw a
            // new callback. An unchanged callback with i = 0 gives 16, so the old CallbackAction
            // is reused.
            boolean callbackChanged = (dirty & 112) == 32;
            Object backAction = composerImpl.rememberedValue();
            if (callbackChanged || backAction == empty) {
                backAction = new CallbackAction(function0, 25);
                composerImpl.updateRememberedValue(backAction);
            }
            Function0 function02 = (Function0) backAction;
            composerImpl.endReplaceGroup();
            // Enabled is always true, so every system back press while this screen is shown goes
            // to the remembered action.
            BackHandlerKt.BackHandler(true, function02, composerImpl, 6, 0);
            composerImpl.startReplaceGroup(2055780277);
            if (data.processing) {
                // The dialog is shown only while data.processing is true; the replace group keeps
                // slot positions stable whether or not the dialog is emitted.
                DialogComposablesKt.ProcessingDialog("Registrando...", composerImpl, 6, 0);
            }
            composerImpl.endReplaceGroup();
            // Vertical scroll comes first in the modifier chain, followed by padding with the
            // arguments 0 and 20.
            Modifier modifier = app.compose.ComposeJava.padding(ScrollKt.verticalScroll(Modifier.Companion, scrollState, true, null, false), 0.0f, 20.0f);
            // A new RegisterFieldsColumn is built on each non-skipped pass with the current key,
            // so the composable lambda below draws the latest values.
            RegisterFieldsColumn fields = new RegisterFieldsColumn(formFieldsState, stateKey, onStateKeyChange, coroutineScope, registerState, function0);
            Function3 content = (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1089029269, true, (Function3<ColumnScope, Composer, Integer, Unit>) (s, c, f) -> { fields.Content(s, c, 0); return Unit.INSTANCE; }, composerImpl, 54);
            AppComposablesKt.AlignedColumn(modifier, null, Alignment.Companion.getCenterHorizontally(), content, composerImpl, 3456, 2);
        } else {
            // This branch is reached only when the skip test above holds, and the previous output
            // is kept as it is.
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Runs only when endRestartGroup() returns a non-null scope. It registers a recomposition
            // of RegisterScreen over the same registerState, function0 and i.
            scope.updateScope((c, changed) -> { RegisterScreen(registerState, function0, (Composer) c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
        }
    }
}
