package com.solnedex.jalvirix.modules.register;

import app.form.FieldType;
import app.form.FormField;
import app.form.FormState;
import app.ui.compose.CallbackAction;
import app.ui.compose.ComposeBlockLambda;

import androidx.compose.foundation.q0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.E_2;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.W_2;
import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.m0_2;
import androidx.compose.runtime.o_2;
import androidx.compose.ui.Modifier;

import com.solnedex.jalvirix.AppComposablesKt;
import com.solnedex.jalvirix.core.tools.dialog.ui.DialogComposablesKt;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public abstract class RegisterViewKt {
    public static final void RegisterScreen(final RegisterState registerState, final Function0 function0, Composer composer, final int i) {
        int dirty;
        o_2 composerImpl = composer.h(1095960723);
        // Two bits per parameter. registerState adds 4 if composerImpl.L reports a change, else 2.
        // function0 adds 32 or 16 in the same way. Both unchanged with i = 0 gives 2 | 16 = 18.
        dirty = (composerImpl.L(registerState) ? 4 : 2) | i | (composerImpl.z(function0) ? 32 : 16);
        // Mask 19 covers bits 1, 2 and 16. The body is skipped only when bits 2 and 16 are set,
        // bit 1 is clear, and composerImpl.i() returns true.
        if ((dirty & 19) != 18 || !composerImpl.i()) {
            composerImpl.v0();
            // If bit 1 of i is set and composerImpl.e0() returns false, composerImpl.E() runs
            // before the body continues.
            if ((i & 1) != 0 && !composerImpl.e0()) {
                composerImpl.E();
            }
            composerImpl.X();
            RegisterData data = (RegisterData) registerState.formState.getValue();
            composerImpl.M(2055772594);
            // Remembered slots follow one pattern: read x(), and only when it equals j_2.a build
            // the value and store it with q(). Later passes reuse the stored value.
            Object intStateHolder = composerImpl.x();
            W_2 empty = androidx.compose.runtime.j_2.a;
            if (intStateHolder == empty) {
                intStateHolder = new a0_2(0);
                composerImpl.q(intStateHolder);
            }
            // stateKey is 0 on first composition and keeps the stored value afterwards.
            int stateKey = ((Number) ((MutableIntState) intStateHolder).o()).intValue();
            Function1 onStateKeyChange = ((MutableIntState) intStateHolder).i();
            composerImpl.W(false);
            composerImpl.M(2055774336);
            Object formHolder = composerImpl.x();
            if (formHolder == empty) {
                // Initial values of the registration form fields
                formHolder = androidx.compose.runtime.b_2.k(new FormState(MapsKt.e0(new Pair("name", new FormField("", FieldType.TEXT, 12)), new Pair("email", new FormField("", FieldType.EMAIL, 12)), new Pair("password", new FormField("", FieldType.TEXT, 12)), new Pair("password_confirmation", new FormField("", FieldType.TEXT, 12)), new Pair("birthday", new FormField("2000-07-28", FieldType.TEXT, 12)))));
                // Stored only on first composition, so recomposition keeps edited field values
                // instead of resetting them to the initial ones.
                composerImpl.q(formHolder);
            }
            final MutableState formFieldsState = (MutableState) formHolder;
            composerImpl.W(false);
            q0_2 scrollState = androidx.compose.foundation.h_2.h(composerImpl);
            Object scopeHolder = composerImpl.x();
            if (scopeHolder == empty) {
                // The scope is created once and reused, so every RegisterFieldsColumn built later
                // gets the same scope instance.
                scopeHolder = E_2.h(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.q(scopeHolder);
            }
            final CoroutineScope coroutineScope = (CoroutineScope) scopeHolder;
            composerImpl.M(2055779613);
            // Mask 112 covers bits 16, 32 and 64. The result equals 32 only when function0 was
            // reported changed.
            boolean callbackChanged = (dirty & 112) == 32;
            Object backAction = composerImpl.x();
            if (callbackChanged || backAction == empty) {
                // Rebuilt when function0 changes, so the stored back action never holds an older
                // callback.
                backAction = new CallbackAction(function0, 25);
                composerImpl.q(backAction);
            }
            Function0 function02 = (Function0) backAction;
            composerImpl.W(false);
            androidx.activity.compose.d_2.a(true, function02, composerImpl, 6, 0);
            composerImpl.M(2055780277);
            // processing is read from formState on every pass, so the dialog appears and
            // disappears with that flag.
            if (data.processing) {
                DialogComposablesKt.ProcessingDialog("Registrando...", composerImpl, 6, 0);
            }
            composerImpl.W(false);
            Modifier modifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.h_2.i(androidx.compose.ui.l_2.a, scrollState, true), 0.0f, 20, 1);
            androidx.compose.runtime.internal.a_2 content = androidx.compose.runtime.internal.b_2.f(1089029269, new RegisterFieldsColumn(formFieldsState, stateKey, onStateKeyChange, coroutineScope, registerState, function0), composerImpl);
            AppComposablesKt.AlignedColumn(modifier, null, androidx.compose.ui.c_2.n, content, composerImpl, 3456, 2);
        } else {
            composerImpl.E();
        }
        m0_2 scope = composerImpl.Y();
        if (scope != null) {
            // Runs only when Y() returns a non-null scope. It stores a ComposeBlockLambda over the
            // same registerState, function0 and i.
            scope.d = new ComposeBlockLambda(registerState, function0, i, 25);
        }
    }
}
