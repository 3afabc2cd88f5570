/*
 * Sets the content of the password reset activity. On a pass that is not skipped, it starts a
 * one-time effect that marks the reset as sent for the activity, then shows ResetContent inside
 * ProvideAppDependencies. The effect block lives in a remembered slot and is rebuilt only when the
 * activity instance changes or the slot is empty.
 */
package com.solnedex.jalvirix.modules.reset;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.EffectsKt;

import com.solnedex.jalvirix.AppComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ResetContentLambda implements Function2 {
    public final ResetActivity activity;
    public final String email;
    public final String code;
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The pass is skipped only when the low two bits of the flags equal 2 and the composer
        // reports that it is skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Unit unit = Unit.INSTANCE;
            composer.startReplaceGroup(1859130765);
            ResetActivity resetActivity = this.activity;
            boolean changed = composer.changedInstance(resetActivity);
            Object effect = composer.rememberedValue();
            if (changed || effect == Composer.Companion.getEmpty()) {
                effect = (Function2) (scope, continuation) -> { ResetActivityOnCreateActionKt.markResetSent(resetActivity); return Unit.INSTANCE; };
                composer.updateRememberedValue(effect);
            }
            composer.endReplaceGroup();
            // The effect is keyed on Unit, so markResetSent runs once when this content enters
            // composition rather than on each recomposition.
            EffectsKt.LaunchedEffect(unit, (Function2) effect, composer, 6);
            // email and code reach only ResetContent, which is built again on every pass
            // through this branch.
            AppComposablesKt.ProvideAppDependencies(null, null, null, null, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(962755013, true, (Function3<ColumnScope, Composer, Integer, Unit>) (scope, c, flags) -> { ResetLambdaKt.ResetContent(resetActivity, code, email, c, 0); return Unit.INSTANCE; }, composer, 54), composer, 24576, 15);
        }
        return Unit.INSTANCE;
    }

   /**
    * The second argument is stored as email and the third as code; ResetContent later receives
    * them in the order code, then email.
    */
   public ResetContentLambda(ResetActivity activity, String str, String str2) {
        this.activity = activity;
        this.email = str;
        this.code = str2;
    }
}
