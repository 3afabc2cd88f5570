/*
 * Sets the content of the registration activity. On a pass that is not skipped, it starts a
 * one-time launched effect for the activity and then shows RegisterFormContent inside
 * ProvideAppDependencies. The effect block lives in a remembered slot, so a new block is built
 * only when the activity instance changes or the slot is empty.
 */
package com.solnedex.jalvirix.modules.register;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.EffectsKt;

import com.solnedex.jalvirix.AppComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RegisterContentLambda implements Function2 {
    public final RegisterActivity activity;
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Same skip rule as the icon lambdas: low two bits equal to 2 plus getSkipping() true means
        // only skipToGroupEnd() runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Unit unit = Unit.INSTANCE;
            composer.startReplaceGroup(60336687);
            RegisterActivity registerActivity = this.activity;
            boolean changed = composer.changedInstance(registerActivity);
            Object effect = composer.rememberedValue();
            if (changed || effect == Composer.Companion.getEmpty()) {
                // Each time it runs, the block builds a fresh RegisterActivityOnCreateLambda for
                // the captured activity and hands it the coroutine continuation.
                effect = (Function2) (scope, continuation) -> new RegisterActivityOnCreateLambda(registerActivity).invoke((kotlin.coroutines.Continuation) continuation);
                composer.updateRememberedValue(effect);
            }
            composer.endReplaceGroup();
            // The effect is keyed on Unit, so it starts once when this content enters composition;
            // replacing the remembered block on a later pass does not restart it.
            EffectsKt.LaunchedEffect(unit, (Function2) effect, composer, 6);
            // The form content is built again with the same activity on each pass through this
            // branch, always with changed flags 0.
            AppComposablesKt.ProvideAppDependencies(null, null, null, null, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(683262691, true, (Function3<ColumnScope, Composer, Integer, Unit>) (scope, c, flags) -> { new RegisterFormContent(registerActivity).Content(scope, c, 0); return Unit.INSTANCE; }, composer, 54), composer, 24576, 15);
        }
        return Unit.INSTANCE;
    }

   public RegisterContentLambda(RegisterActivity activity) {
        this.activity = activity;
    }
}
